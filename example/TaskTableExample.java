/*
 * Builds a two-row source table on a local MariaDB database, describes two of its columns as
 * fields, and has TaskTableUtil generate the create and insert-select SQL for task 1. It then runs
 * that SQL and prints the task table. Every statement, whether it changes the schema or the data,
 * goes through run. The steps must keep their order: the source rows must exist before the copy,
 * and the old task table is dropped before it is created again.
 */
import com.ibm.conf.domain.datasource.IbmDataSource;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.task.IbmTableTask;
import com.ibm.sql.util.jdbc.JDBCUtil;
import com.ibm.sql.util.tasktable.TaskTableUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Copies a source table into the task table of task 1 on the MariaDB server that .ci/run
 * prepares, and prints the rows of the task table.
 */
public class TaskTableExample {

	public static void main(String[] args) throws Exception {
		IbmDataSource mariadb = new IbmDataSource();
		mariadb.setType("mysql");
		mariadb.setDriverClassName("org.mariadb.jdbc.Driver");
		mariadb.setSourceUrl("jdbc:mariadb://localhost:3306/trend_bi");
		mariadb.setSourceUserName("bi");
		mariadb.setSourcePassword("bi_pass");

		run(mariadb, "DROP TABLE IF EXISTS trend_bi.example_sales");
		run(mariadb, "CREATE TABLE trend_bi.example_sales (id int primary key, region varchar(20), total decimal(10,2))");
		run(mariadb, "INSERT INTO trend_bi.example_sales VALUES (1, 'north', 120.50), (2, 'south', 80)");

		IbmFcolumn region = new IbmFcolumn();
		region.setFieldName("region");
		region.setColumnName("region");
		// columnType holds a Java type name, not a SQL type; it decides the column type of the
		// task table.
		region.setColumnType("String");
		region.setColumnDesc("sales region");
		IbmFcolumn total = new IbmFcolumn();
		total.setFieldName("total");
		total.setColumnName("total");
		total.setColumnType("BigDecimal");
		total.setColumnDesc("sales total");
		IbmFtable<IbmFcolumn> table = new IbmFtable<IbmFcolumn>();
		table.setTableName("trend_bi.example_sales");
		table.setColumns(Arrays.asList(region, total));
		table.setDataSource(mariadb);
		IbmTableTask task = new IbmTableTask();
		task.setTaskId(1L);

		// Dropped first so that each run starts from an empty task_1; task id 1 gives this table
		// name.
		run(mariadb, "DROP TABLE IF EXISTS trend_bi_task.task_1");
		run(mariadb, TaskTableUtil.getCreateTableSql(table, task, mariadb));
		run(mariadb, TaskTableUtil.getInsertSelectSql(table, task.getTaskId(), mariadb));
		for (List<String> row : JDBCUtil.excuteQuery(mariadb.getDriverClassName(), mariadb.getSourceUrl(), mariadb.getSourceUserName(),
				mariadb.getSourcePassword(), "select ID, region, total from trend_bi_task.task_1 order by ID")) {
			System.out.println(row);
		}
	}

	private static void run(IbmDataSource dataSource, String sql) throws Exception {
		JDBCUtil.createTable(dataSource.getDriverClassName(), dataSource.getSourceUrl(), dataSource.getSourceUserName(), dataSource.getSourcePassword(), sql);
	}
}
