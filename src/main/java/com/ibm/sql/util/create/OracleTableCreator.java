package com.ibm.sql.util.create;

/**
 * ExcelTableSqlCreator returns this creator when the data source type is exactly "oracle". The
 * arrays are held by TableCreator.
 */
public class OracleTableCreator extends TableCreator {
	
	private static final long serialVersionUID = 636303934302735788L;

	public OracleTableCreator(String databaseName, String tableName, String[] columnNames, String[] columnTypes, String[] comments) {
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
