/*
 * Picks the TableCreator subclass for a data source type and passes it the table name and the
 * parallel column arrays. The caller then calls getTableSql on the result.
 */
package com.ibm.sql.util.create;

import com.ibm.conf.domain.datasource.IbmDataSource;

/**
 * 
 * @名称: ExcelTableSqlCreator.java
 * @描述: excel创建表Sql构造器
 */
public class ExcelTableSqlCreator {
	
	public static TableCreator getExcelTableSqlCreator(String databaseName, IbmDataSource dataSource, String tableName, String[] columnNames, String[] columnTypes, String[] comments) throws Exception {
		// Types are matched exactly. "hive2" has no branch here and throws, and a null type throws
		// NullPointerException.
		if (dataSource.getType().equals("mysql")) {
			return new MysqlTableCreator(databaseName, tableName, columnNames, columnTypes, comments);
		} else if (dataSource.getType().equals("sqlserver")) {
			return new SqlserverTableCreator(databaseName, tableName, columnNames, columnTypes, comments);
		} else if (dataSource.getType().equals("oracle")) {
			return new OracleTableCreator(databaseName, tableName, columnNames, columnTypes, comments);
		} else if (dataSource.getType().equals("postgresql")) {
			return new PostgresqlTableCreator(databaseName, tableName, columnNames, columnTypes, comments);
		} else {
			throw new Exception("data source type = ["+dataSource.getType()+"] is not defined!~");
		}
	}
}
