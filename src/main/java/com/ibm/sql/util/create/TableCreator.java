/*
 * Abstract template for building a CREATE TABLE statement from parallel column arrays. getTableSql
 * joins, in this order, the subclass's header, its key column, the column definitions from
 * createColumnSqls, and its ending. Subclasses supply each piece and may override getTableSql.
 */
package com.ibm.sql.util.create;

import java.io.Serializable;

/**
 * 
 * @名称: TableCreator.java
 * @描述: excel文件创建表Sql构造器抽象类
 */
public abstract class TableCreator implements Serializable {
	
	private static final long serialVersionUID = 5135289965289418584L;

	private String databaseName; // 数据库名
	
	private String tableName; // 表名
	
	/**
	 * columnTypes, comments and columnNames are parallel arrays indexed by column position. The
	 * constructor keeps the caller's arrays rather than copies.
	 */
	private String[] columnTypes;
	
	private String[] comments;
	
	private String[] columnNames;
	
	public TableCreator(String databaseName, String tableName, String[] columnNames, String[] columnTypes, String[] comments) {
		this.databaseName = databaseName;
		this.tableName = tableName;
		this.columnTypes = columnTypes;
		this.comments = comments;
		this.columnNames = columnNames;
	}
	
	/**
	 * 
	 * @描述: 创建表Sql语句
	 * @return
	 * @throws Exception
	 */
	public String getTableSql() throws Exception {
		return createTableNameSql()+createPrimaryKeyAutoIncrease()+createColumnSqls()+createTableEndSql();
	}
	
	/**
	 * 
	 * @描述: 创建表名语句
	 * @return
	 */
	public abstract String createTableNameSql();
	
	/**
	 * 
	 * @描述: 创建主键语句
	 * @return
	 */
	public abstract String createPrimaryKeyAutoIncrease();
	
	/**
	 * 
	 * @描述: 构建列字段Sql
	 * @return
	 * @throws Exception 
	 */
	public String createColumnSqls() throws Exception {
		String columnsSql = "";
		// The loop length comes from columnTypes, so columnNames and comments must be at least as
		// long, or an ArrayIndexOutOfBoundsException follows. Empty arrays give an empty string.
		for (int j = 0; j < getColumnTypes().length; j++) {
			// A null comment becomes 无 and a null type becomes "String" before the subclass sees
			// them.
			String head = getComments()[j]==null ? "无":getComments()[j];
			String type = getColumnTypes()[j]==null ? "String":getColumnTypes()[j];
			columnsSql += createColumnSql(columnNames[j], type, head);
		}
		return columnsSql;
	}
	
	/**
	 * 
	 * @描述: 构建列字段Sql 
	 * @param columnName
	 * @param fieldType
	 * @param comment
	 * @return
	 * @throws Exception 
	 */
	public abstract String createColumnSql(String columnName, String fieldType, String comment) throws Exception;
	
	/**
	 * 
	 * @描述: 创建表结束Sql语句
	 * @return
	 */
	public abstract String createTableEndSql();

	public String getDatabaseName() {
		return databaseName;
	}
	
	public String getTableName() {
		return tableName;
	}

	public String[] getColumnTypes() {
		return columnTypes;
	}

	public String[] getComments() {
		return comments;
	}

	public String[] getColumnNames() {
		return columnNames;
	}
}
