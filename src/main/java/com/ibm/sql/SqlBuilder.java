package com.ibm.sql;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.visualization.IbmModuleField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * @名称: SqlBuilder.java
 * @描述: 查询Sql构造器
 */
public class SqlBuilder {

	private static final List<String> OPERATORS = Arrays.asList("=", "<>", ">", ">=", "<", "<=", "like");

	/**
	 * 
	 * @描述: 构建查询语句
	 * @param table 查询表
	 * @param conditionGroups 查询条件组合
	 * @param conditions 查询单元条件
	 * @param moduleFields 返回字段，为空时返回表的所有字段
	 * @return "select <columnName> as <fieldName>, ... from <tableName>", with a where clause when
	 *         there are conditions. Each condition is "<columnName> <operator> ?". The conditions
	 *         of one group are joined by its relation inside parentheses; the groups, then the
	 *         conditions of no listed group, are joined with " and ". The caller binds the
	 *         condition values in that order: group by group in the order of conditionGroups, each
	 *         group's conditions in the order of conditions, then the conditions of no listed
	 *         group in the order of conditions.
	 * @throws Exception a field name that the table has no column for, an operator outside
	 *         = <> > >= < <= like, or a relation other than and/or
	 */
	public static String getSql(IbmFtable<? extends IbmFcolumn> table, List<IbmConditionGroup> conditionGroups, List<IbmCondition> conditions, List<? extends IbmModuleField> moduleFields) throws Exception {
		List<String> items = new ArrayList<String>();
		if (moduleFields == null || moduleFields.isEmpty()) {
			for (IbmFcolumn column : table.getColumns()) {
				items.add(column.getColumnName() + " as " + column.getFieldName());
			}
		} else {
			for (IbmModuleField moduleField : moduleFields) {
				items.add(getColumn(table, moduleField.getFieldName()).getColumnName() + " as " + moduleField.getFieldName());
			}
		}
		String sql = "select " + String.join(", ", items) + " from " + table.getTableName();

		List<String> wheres = new ArrayList<String>();
		List<IbmCondition> ungrouped = new ArrayList<IbmCondition>();
		if (conditions != null)
			ungrouped.addAll(conditions);
		if (conditionGroups != null) {
			for (IbmConditionGroup group : conditionGroups) {
				String relation = String.valueOf(group.getRelation()).toLowerCase();
				if (!relation.equals("and") && !relation.equals("or"))
					throw new Exception("relation = [" + group.getRelation() + "] is not defined!~");
				List<String> groupWheres = new ArrayList<String>();
				for (Iterator<IbmCondition> iterator = ungrouped.iterator(); iterator.hasNext();) {
					IbmCondition condition = iterator.next();
					if (condition.getGroupId() != null && condition.getGroupId().equals(group.getId())) {
						groupWheres.add(getConditionSql(table, condition));
						iterator.remove();
					}
				}
				if (!groupWheres.isEmpty())
					wheres.add("(" + String.join(" " + relation + " ", groupWheres) + ")");
			}
		}
		for (IbmCondition condition : ungrouped) {
			wheres.add(getConditionSql(table, condition));
		}
		if (!wheres.isEmpty())
			sql = sql + " where " + String.join(" and ", wheres);
		return sql;
	}

	/**
	 * 
	 * @描述: 根据字段名查找表的列
	 * @param table
	 * @param fieldName
	 * @return
	 * @throws Exception 表中没有该字段时
	 */
	public static IbmFcolumn getColumn(IbmFtable<? extends IbmFcolumn> table, String fieldName) throws Exception {
		for (IbmFcolumn column : table.getColumns()) {
			if (column.getFieldName().equals(fieldName))
				return column;
		}
		throw new Exception("fieldName = [" + fieldName + "] is not defined!~");
	}

	private static String getConditionSql(IbmFtable<? extends IbmFcolumn> table, IbmCondition condition) throws Exception {
		if (!OPERATORS.contains(condition.getOperator()))
			throw new Exception("operator = [" + condition.getOperator() + "] is not defined!~");
		return getColumn(table, condition.getFieldName()).getColumnName() + " " + condition.getOperator() + " ?";
	}
}
