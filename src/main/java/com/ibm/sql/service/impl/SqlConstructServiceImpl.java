package com.ibm.sql.service.impl;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.datasource.ADataSource;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.visualization.IbmModuleField;
import com.ibm.sql.SqlBuilder;
import com.ibm.sql.service.ISqlConstructService;
import com.ibm.sql.util.tasktable.TaskTableUtil;

import java.util.List;

/**
 * 
 * @名称: SqlConstructServiceImpl.java
 * @描述: Sql构建服务层实现
 * 
 * No value goes into the SQL text. A caller binds the condition values first, in the order that
 * SqlBuilder.getSql documents, then start and rows for the closing "limit ?, ?".
 */
public class SqlConstructServiceImpl implements ISqlConstructService {

	@Override
	public String cunstructSql(IbmFtable<? extends IbmFcolumn> table, List<IbmConditionGroup> conditionGroups,
			List<IbmCondition> conditions, List<? extends IbmModuleField> moduleFields,
			Long start, Long rows, String index, String order) throws Exception {
		String sql = SqlBuilder.getSql(table, conditionGroups, conditions, moduleFields);
		// index is a field name of the table; "desc" in any case sorts descending, anything else
		// ascending.
		if (index != null && !index.isEmpty()) {
			sql = sql + " order by " + SqlBuilder.getColumn(table, index).getColumnName() + ("desc".equalsIgnoreCase(order) ? " desc" : " asc");
		}
		return sql + " limit ?, ?";
	}

	@Override
	public String cunstructSql(IbmFtable<? extends IbmFcolumn> table, List<IbmConditionGroup> conditionGroups,
			List<IbmCondition> conditions, List<? extends IbmModuleField> moduleFields, Long start, Long rows) throws Exception {
		return cunstructSql(table, conditionGroups, conditions, moduleFields, start, rows, null, null);
	}

	@Override
	public String cunstructSql(IbmFtable<? extends IbmFcolumn> table) throws Exception {
		return SqlBuilder.getSql(table, null, null, null);
	}

	@Override
	public String constructTableTaskInsertSelectSql(IbmFtable<? extends IbmFcolumn> table, Long targetDataSourceId, ADataSource sourceDataSource) throws Exception {
		return TaskTableUtil.getInsertSelectSql(table, targetDataSourceId, sourceDataSource);
	}
}
