/*
 * Checks the task-table SQL that TaskTableUtil builds: tables created and filled on MariaDB,
 * created on PostgreSQL, the exact text for hive2 and for an output data source, and the errors
 * for unknown types. The shared source table has two fields whose column names differ from the
 * field names. One of them is a BigDecimal whose description contains a quote, so every case
 * exercises both name mapping and escaping.
 */
package com.ibm.sql.util.tasktable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ibm.conf.domain.datasource.IbmDataSource;
import com.ibm.conf.domain.datasource.OutputDatasource;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.task.IbmTableTask;
import com.ibm.sql.TestDatabases;
import org.junit.Test;

import java.util.Arrays;

public class TaskTableUtilTest {

	private static IbmFtable<IbmFcolumn> sourceTable(IbmDataSource dataSource) {
		IbmFtable<IbmFcolumn> table = new IbmFtable<IbmFcolumn>();
		table.setTableName("trend_bi.task_source");
		table.setColumns(Arrays.asList(TestDatabases.column("name", "src_name", "String", "名称"),
				TestDatabases.column("amount", "src_amount", "BigDecimal", "it's")));
		table.setDataSource(dataSource);
		return table;
	}

	private static IbmTableTask task(long taskId) {
		IbmTableTask task = new IbmTableTask();
		task.setTaskId(taskId);
		return task;
	}

	@Test
	public void fillsTaskTableOnMariaDb() throws Exception {
		IbmDataSource mariadb = TestDatabases.mariadb();
		IbmFtable<IbmFcolumn> table = sourceTable(mariadb);
		// The source columns are declared in a different order from the fields (amount before
		// name), so the copy must map columns by name, not by position.
		TestDatabases.execute(mariadb, "DROP TABLE IF EXISTS trend_bi.task_source", "DROP TABLE IF EXISTS trend_bi_task.task_901",
				"CREATE TABLE trend_bi.task_source (id int primary key, src_amount decimal(10,2), src_name varchar(20))",
				"INSERT INTO trend_bi.task_source VALUES (1, 2.50, 'a'), (2, 10, 'b'), (3, NULL, 'c')");
		TestDatabases.execute(mariadb, TaskTableUtil.getCreateTableSql(table, task(901), mariadb));
		TestDatabases.execute(mariadb, TaskTableUtil.getInsertSelectSql(table, 901L, mariadb));
		// A BigDecimal field becomes a column with four decimal places, so 2.50 reads back as
		// 2.5000, and a NULL amount stays null.
		assertEquals(Arrays.asList(Arrays.asList("a", "2.5000"), Arrays.asList("b", "10.0000"), Arrays.asList("c", null)),
				TestDatabases.query(mariadb, "select name, amount from trend_bi_task.task_901 order by ID"));
	}

	@Test
	public void createTableSqlRunsOnPostgresql() throws Exception {
		IbmDataSource postgresql = TestDatabases.postgresql();
		// Task tables go into trend_bi_task, which the test creates as a schema on PostgreSQL
		// before dropping any old task_904.
		TestDatabases.execute(postgresql, "CREATE SCHEMA IF NOT EXISTS trend_bi_task", "DROP TABLE IF EXISTS trend_bi_task.task_904");
		TestDatabases.execute(postgresql, TaskTableUtil.getCreateTableSql(sourceTable(postgresql), task(904), postgresql));
		// The two fields are expected at positions 2 and 3, which places one other column first;
		// the descriptions must come back unchanged, quote included.
		assertEquals(Arrays.asList(Arrays.asList("名称", "it's")), TestDatabases.query(postgresql,
				"select col_description('trend_bi_task.task_904'::regclass, 2), col_description('trend_bi_task.task_904'::regclass, 3)"));
	}

	@Test
	public void hive2CreateTableSqlText() throws Exception {
		IbmDataSource hive2 = TestDatabases.dataSource("hive2", null, null);
		// The expected hive2 text has backquoted names, String as string, BigDecimal as decimal, a
		// backslash before the quote in the comment, and a comma-delimited text-file table.
		assertEquals("CREATE TABLE trend_bi_task.`task_902`(\n"
				+ "`name` string  comment '名称',\n"
				+ "`amount` decimal  comment 'it\\'s')row format delimited fields terminated by ',' stored as textfile",
				TaskTableUtil.getCreateTableSql(sourceTable(hive2), task(902), hive2));
	}

	@Test
	public void outputDatasourceGoesToBoundOutputDatabase() throws Exception {
		OutputDatasource output = new OutputDatasource();
		output.setType("mysql");
		output.setOutputDatabaseName("bi_out");
		output.setInternalSourceUrl("jdbc:mysql://localhost:3306/");
		output.setSourceUserName("out");
		output.setSourcePassword("p'w");
		IbmDataSource source = TestDatabases.dataSource("mysql", null, null);
		source.setBindDatasource(output);
		IbmFtable<IbmFcolumn> table = sourceTable(source);
		// Given the output data source, the table is created in its output database bi_out instead
		// of trend_bi_task.
		assertEquals("CREATE TABLE bi_out.`task_903`(", TaskTableUtil.getCreateTableSql(table, task(903), output).split("\n")[0]);
		// The output URL is the internal URL followed by bi_out, the quote in the password is
		// escaped with a backslash, and the values are read from trend_bi_task.task_903.
		assertEquals("select dboutput('jdbc:mysql://localhost:3306/bi_out','out','p\\'w',"
				+ "'INSERT INTO bi_out.task_903(name, amount) VALUES (?,?)',name, amount) from trend_bi_task.task_903",
				TaskTableUtil.getInsertSelectSql(table, 903L, output));
	}

	@Test
	public void insertSelectKeepsFieldWhoseNameStartsAnotherAlias() throws Exception {
		IbmDataSource mariadb = TestDatabases.dataSource("mysql", null, null);
		IbmFtable<IbmFcolumn> table = sourceTable(mariadb);
		table.setColumns(Arrays.asList(TestDatabases.column("name2", "src_name2", "String", null),
				TestDatabases.column("name", "src_name", "String", null)));
		// name is a prefix of name2, and both aliases must come through whole and in field order.
		assertEquals("INSERT INTO trend_bi_task.task_906(name2, name) select src_name2 as name2, src_name as name from trend_bi.task_source",
				TaskTableUtil.getInsertSelectSql(table, 906L, mariadb));
	}

	@Test
	public void unknownSourceTypeThrows() {
		IbmDataSource db2 = TestDatabases.dataSource("db2", null, null);
		// The table has no data source, so the error comes from the type of the data source passed
		// in.
		Exception e = assertThrows(Exception.class, () -> TaskTableUtil.getCreateTableSql(sourceTable(null), task(905), db2));
		assertEquals("sourceType = [db2] is not defined!~", e.getMessage());
		IbmDataSource oracle = TestDatabases.dataSource("oracle", null, null);
		assertThrows(Exception.class, () -> TaskTableUtil.getInsertSelectSql(sourceTable(oracle), 905L, oracle));
	}
}
