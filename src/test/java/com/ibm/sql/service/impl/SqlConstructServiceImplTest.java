/*
 * Runs the SQL that SqlConstructServiceImpl builds against a six-row MariaDB table, checking the
 * returned rows, the order of bound values and the rejection of unknown names. The source table is
 * rebuilt once before all tests, and the tests only read it. Only the insert-select test writes,
 * and only into its own task table.
 */
package com.ibm.sql.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.datasource.IbmDataSource;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.task.IbmTableTask;
import com.ibm.conf.domain.visualization.IbmModuleField;
import com.ibm.sql.TestDatabases;
import com.ibm.sql.service.ISqlConstructService;
import com.ibm.sql.util.tasktable.TaskTableUtil;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SqlConstructServiceImplTest {

	/**
	 * Static so that the BeforeClass method can use it before any test instance exists.
	 */
	private static final IbmDataSource MARIADB = TestDatabases.mariadb();

	private final ISqlConstructService service = new SqlConstructServiceImpl();

	private final IbmFtable<IbmFcolumn> table = new IbmFtable<IbmFcolumn>();

	{
		// Field names differ from column names (name reads s_name), so passing tests show that the
		// SQL selects the columns and aliases them to the fields.
		table.setTableName("trend_bi.service_source");
		table.setColumns(Arrays.asList(TestDatabases.column("name", "s_name", "String", "名称"),
				TestDatabases.column("city", "s_city", "String", "城市"), TestDatabases.column("amount", "s_amount", "Long", "金额")));
		table.setDataSource(MARIADB);
	}

	@BeforeClass
	public static void createSourceTable() throws Exception {
		TestDatabases.execute(MARIADB, "DROP TABLE IF EXISTS trend_bi.service_source",
				"CREATE TABLE trend_bi.service_source (id int primary key, s_name varchar(20), s_city varchar(20), s_amount int)",
				"INSERT INTO trend_bi.service_source VALUES (1, 'a', 'A', 5), (2, 'b', 'B', 20), (3, 'c', 'C', 30), (4, 'd', 'A', 40), (5, 'e', 'B', 15), (6, 'f', 'A', 12)");
	}

	private static IbmCondition condition(Long groupId, String fieldName, String operator, String value) {
		IbmCondition condition = new IbmCondition();
		condition.setGroupId(groupId);
		condition.setFieldName(fieldName);
		condition.setOperator(operator);
		condition.setValue(value);
		return condition;
	}

	private static IbmConditionGroup group(Long id, String relation) {
		IbmConditionGroup group = new IbmConditionGroup();
		group.setId(id);
		group.setRelation(relation);
		return group;
	}

	private static List<IbmModuleField> fields(String... fieldNames) {
		IbmModuleField[] fields = new IbmModuleField[fieldNames.length];
		for (int i = 0; i < fieldNames.length; i++) {
			fields[i] = new IbmModuleField();
			fields[i].setFieldName(fieldNames[i]);
		}
		return Arrays.asList(fields);
	}

	@Test
	public void filtersPagesAndOrdersWithBoundValues() throws Exception {
		// listed before the group's conditions, yet bound after them
		List<IbmCondition> conditions = Arrays.asList(condition(null, "amount", ">", "10"),
				condition(1L, "city", "=", "A"), condition(1L, "city", "=", "B"));
		List<IbmConditionGroup> groups = Collections.singletonList(group(1L, "or"));
		// Built as "select s_name as name, s_amount as amount from trend_bi.service_source where
		// (s_city = ? or s_city = ?) and s_amount > ? order by s_amount desc limit ?, ?". The rows
		// with city A or B and an amount over 10 have amounts 40, 20, 15 and 12. Offset 1 with 2
		// rows leaves 20 and 15.
		String sql = service.cunstructSql(table, groups, conditions, fields("name", "amount"), 1L, 2L, "amount", "DESC");
		assertEquals(Arrays.asList(Arrays.asList("b", "20"), Arrays.asList("e", "15")),
				TestDatabases.queryBound(MARIADB, sql, "A", "B", "10", 1L, 2L));
		// A null order sorts ascending, so the first of 12, 15, 20 and 40 is 12.
		sql = service.cunstructSql(table, groups, conditions, fields("amount"), 0L, 1L, "amount", null);
		assertEquals(Arrays.asList(Arrays.asList("12")), TestDatabases.queryBound(MARIADB, sql, "A", "B", "10", 0L, 1L));
		// With no groups and no module fields, all three fields are selected, and only the like
		// value and the two paging values are bound.
		sql = service.cunstructSql(table, null, Collections.singletonList(condition(null, "name", "like", "c%")), null, 0L, 10L);
		assertEquals(Arrays.asList(Arrays.asList("c", "C", "30")), TestDatabases.queryBound(MARIADB, sql, "c%", 0L, 10L));
	}

	@Test
	public void selectsEveryRowAndColumn() throws Exception {
		List<List<String>> rows = TestDatabases.query(MARIADB, service.cunstructSql(table));
		// The plain form adds no where, order or limit clause, so all six rows come back.
		assertEquals(6, rows.size());
		assertEquals(Arrays.asList("a", "A", "5"), rows.get(0));
	}

	@Test
	public void rejectsUnknownOperatorFieldAndRelation() {
		// In turn: an operator outside the list, an unknown module field, an unknown order field,
		// and a relation other than and/or.
		assertThrows(Exception.class, () -> service.cunstructSql(table, null, Collections.singletonList(condition(null, "amount", "!=", "1")), null, 0L, 1L));
		assertThrows(Exception.class, () -> service.cunstructSql(table, null, null, fields("price"), 0L, 1L));
		assertThrows(Exception.class, () -> service.cunstructSql(table, null, null, null, 0L, 1L, "price", "desc"));
		assertThrows(Exception.class, () -> service.cunstructSql(table, Collections.singletonList(group(1L, "xor")),
				Collections.singletonList(condition(1L, "amount", "=", "1")), null, 0L, 1L));
	}

	@Test
	public void insertSelectFillsTaskTable() throws Exception {
		IbmTableTask task = new IbmTableTask();
		task.setTaskId(911L);
		TestDatabases.execute(MARIADB, "DROP TABLE IF EXISTS trend_bi_task.task_911", TaskTableUtil.getCreateTableSql(table, task, MARIADB),
				service.constructTableTaskInsertSelectSql(table, 911L, MARIADB));
		// Six rows whose amounts sum to 5 + 20 + 30 + 40 + 15 + 12 = 122; the task table holds the
		// source amount under its field name.
		assertEquals(Arrays.asList(Arrays.asList("6", "122")), TestDatabases.query(MARIADB, "select count(*), sum(amount) from trend_bi_task.task_911"));
	}
}
