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
		// The database name is the schema and goes in unquoted; only the table name is quoted.
		return "CREATE TABLE " + getDatabaseName() + "." + quoteIdentifier(getTableName()) + "(\n";
	}

	private static String quoteIdentifier(String name) {
		// Double quotes inside a name are doubled, so a"b becomes "a""b".
		return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
	}

	@Override
	public String createPrimaryKeyAutoIncrease() {
		// Every table gets this serial ID column, and createTableEndSql declares it the primary
		// key, so no data column may be named ID.
		return "\"ID\" serial,\n";
	}

	@Override
	public String createColumnSql(String columnName, String fieldType, String comment) throws Exception {
		String columnType = "";
		// Null and "String" become varchar(255). Names not listed, such as "Integer" or "Float",
		// throw. The comment goes into createTableEndSql as COMMENT ON COLUMN.
		if (!"String".equals(fieldType) && fieldType != null) {
			if ("Timestamp".equals(fieldType)) {
				columnType = "timestamp";
			} else if ("Double".equals(fieldType)) {
				columnType = "double precision";
			} else if ("BigDecimal".equals(fieldType)) {
				columnType = "numeric(20,4)";
			} else if ("BigInteger".equals(fieldType)) {
				columnType = "bigint";
			} else if ("Date".equals(fieldType)) {
				columnType = "date";
			} else if ("Time".equals(fieldType)) {
				columnType = "time";
			} else if (fieldType.equals("Boolean")) {
				columnType = "boolean";
			} else if (fieldType.equals("Enum")) {
				columnType = "varchar(255)";
			} else if (fieldType.equals("Long")) {
				columnType = "bigint";
			} else {
				throw new Exception("columnType = [" + fieldType + "] is not defined!");
			}
		} else {
			columnType = "varchar(255)";
		}
		// Each column ends with ",\n". The end SQL starts with the PRIMARY KEY clause, so the last
		// separator needs no trimming.
		return quoteIdentifier(columnName) + " " + columnType + ",\n";
	}

	@Override
	public String createTableEndSql() {
		// The column comments follow as statements of their own, separated by ";". A null comment
		// becomes "无" as in createColumnSqls, and single quotes are doubled, so it's is written
		// as 'it''s'.
		String endSql = "PRIMARY KEY (\"ID\"))";
		String tableName = getDatabaseName() + "." + quoteIdentifier(getTableName());
		for (int j = 0; j < getColumnTypes().length; j++) {
			String comment = getComments()[j] == null ? "无" : getComments()[j];
			endSql += ";\nCOMMENT ON COLUMN " + tableName + "." + quoteIdentifier(getColumnNames()[j]) + " IS '" + comment.replace("'", "''") + "'";
		}
		return endSql;
	}
}
