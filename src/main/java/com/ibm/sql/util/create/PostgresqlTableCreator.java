package com.ibm.sql.util.create;

/**
 * ExcelTableSqlCreator returns this creator when the data source type is exactly "postgresql". The
 * arrays are held by TableCreator.
 */
public class PostgresqlTableCreator extends TableCreator {
	
	private static final long serialVersionUID = -6114542810584971578L;

	public PostgresqlTableCreator(String databaseName, String tableName, String[] columnNames, String[] columnTypes, String[] comments) {
		super(databaseName, tableName, columnNames, columnTypes, comments);
	}

	@Override
	public String createTableNameSql() {
		return null;
	}

	@Override
	public String createPrimaryKeyAutoIncrease() {
		return null;
	}

	@Override
	public String createColumnSql(String columnName, String fieldType, String comment) {
		return null;
	}

	@Override
	public String createTableEndSql() {
		return null;
	}
}
