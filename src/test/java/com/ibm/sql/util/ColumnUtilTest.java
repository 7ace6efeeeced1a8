/*
 * Checks how ColumnUtil maps a database column type to a Java type name for each data source type,
 * and how it maps a Java type name to a short prefix.
 */
package com.ibm.sql.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ibm.conf.domain.datasource.IbmDataSource;
import com.ibm.sql.TestDatabases;
import org.junit.Test;

public class ColumnUtilTest {

	private static IbmDataSource ofType(String type) {
		// Only the type is set, since these lookups are given no driver or URL.
		return TestDatabases.dataSource(type, null, null);
	}

	@Test
	public void mapsColumnTypeByDataSourceType() throws Exception {
		// mysql matches substrings in branch order: DATETIME before DATE, VARCHAR before CHAR
		assertEquals("Timestamp", ColumnUtil.getColumnTypeReflect(ofType("mysql"), "datetime"));
		assertEquals("Date", ColumnUtil.getColumnTypeReflect(ofType("mysql"), "date"));
		assertEquals("Boolean", ColumnUtil.getColumnTypeReflect(ofType("mysql"), "bit(1)"));
		assertEquals("Long", ColumnUtil.getColumnTypeReflect(ofType("oracle"), "NUMBER(10,2)"));
		assertEquals("Boolean", ColumnUtil.getColumnTypeReflect(ofType("sqlserver"), "bit"));
		assertEquals("Integer", ColumnUtil.getColumnTypeReflect(ofType("hive2"), "int"));
		// The sqlserver mapping throws for a type it does not cover, and the data source type is
		// matched case-sensitively.
		assertThrows(Exception.class, () -> ColumnUtil.getColumnTypeReflect(ofType("sqlserver"), "varchar(50)"));
		assertThrows(Exception.class, () -> ColumnUtil.getColumnTypeReflect(ofType("MySQL"), "int"));
	}

	@Test
	public void givesPrefixOfJavaType() throws Exception {
		assertEquals("lon", ColumnUtil.getJavaTypePrefix("Long"));
		assertEquals("ts", ColumnUtil.getJavaTypePrefix("Timestamp"));
		assertEquals("str", ColumnUtil.getJavaTypePrefix(ColumnUtil.getColumnTypeReflect(ofType("mysql"), "varchar(20)")));
		// Java type names are matched exactly, so a blank name and a lower-case name both throw.
		assertThrows(Exception.class, () -> ColumnUtil.getJavaTypePrefix(" "));
		assertThrows(Exception.class, () -> ColumnUtil.getJavaTypePrefix("long"));
	}
}
