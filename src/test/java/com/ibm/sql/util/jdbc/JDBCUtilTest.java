/*
 * Checks connection testing and database listing against the test servers, including that a wrong
 * password makes the check throw.
 */
package com.ibm.sql.util.jdbc;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.conf.domain.datasource.IbmDataSource;
import com.ibm.sql.TestDatabases;
import org.junit.Test;

import java.util.Collections;

public class JDBCUtilTest {

	@Test
	public void checksConnectionOfMysqlAndPostgresqlTypes() throws Exception {
		JDBCUtil.checkoutJdbcConnection(TestDatabases.mariadb());
		JDBCUtil.checkoutJdbcConnection(TestDatabases.postgresql());
		IbmDataSource wrongPassword = TestDatabases.mariadb();
		wrongPassword.setSourcePassword("wrong");
		assertThrows(Exception.class, () -> JDBCUtil.checkoutJdbcConnection(wrongPassword));
	}

	@Test
	public void listsDatabasesOfMysqlType() throws Exception {
		// The SQL for the mysql type must return trend_bi_task among its rows, while asking for
		// postgresql throws.
		assertTrue(TestDatabases.query(TestDatabases.mariadb(), JDBCUtil.getAllDataBaseNameSql("mysql")).contains(Collections.singletonList("trend_bi_task")));
		assertThrows(Exception.class, () -> JDBCUtil.getAllDataBaseNameSql("postgresql"));
	}
}
