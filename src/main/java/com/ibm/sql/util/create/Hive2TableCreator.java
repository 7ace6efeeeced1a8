/*
 * Builds a Hive CREATE TABLE statement for a comma-delimited text-file table, with backtick-quoted
 * names and a comment on each column.
 */
package com.ibm.sql.util.create;

/**
 * 
 * @名称: Hive2TableCreator.java
 * @描述: Hive2 创建表Sql构造器
 */
public class Hive2TableCreator extends TableCreator {

	private static final long serialVersionUID = 5134538981690349523L;

	public Hive2TableCreator(String databaseName, String tableName, String[] columnNames, String[] columnTypes, String[] comments) {
		super(databaseName, tableName, columnNames, columnTypes, comments);
	}

	/**
	 * Overrides the base template so that it leaves out the key column and cuts the last column's
	 * separator. With no columns, columnSql is empty and substring(0, -2) throws
	 * StringIndexOutOfBoundsException.
	 */
	@Override
	public String getTableSql() throws Exception {
		String columnSql = createColumnSqls();
		// drop the trailing ",\n" of the last column
		return createTableNameSql()+columnSql.substring(0, columnSql.length()-2)+createTableEndSql();
	}

	@Override
	public String createTableNameSql() {
		// The database name goes in unquoted; only the table name is quoted.
		return "CREATE TABLE " + getDatabaseName() + "." + quoteIdentifier(getTableName()) + "(\n";
	}

	private static String quoteIdentifier(String name) {
		// A backtick inside a name is doubled, so a`b becomes `a``b`, and a null name becomes
		// `null`.
		return "`" + String.valueOf(name).replace("`", "``") + "`";
	}

	@Override
	public String createPrimaryKeyAutoIncrease() {
		return "";
	}

	@Override
	public String createColumnSql(String columnName, String fieldType, String comment) throws Exception {
		String columnType = "";
		// Null and "String" give string. Names that are not listed, such as "Integer" or "Float",
		// throw.
		if (!"String".equals(fieldType) && fieldType != null) {
			if ("Timestamp".equals(fieldType)) {
				columnType = "timestamp ";
			} else if ("Double".equals(fieldType)) {
				columnType = "double ";
			} else if ("BigDecimal".equals(fieldType)) {
				columnType = "decimal ";
			} else if ("BigInteger".equals(fieldType)) {
				columnType = "bigint ";
			} else if ("Date".equals(fieldType)) {
				columnType = "date ";
			} else if ("Time".equals(fieldType)) {
				columnType = "time ";
			} else if (fieldType.equals("Boolean")) {
				columnType = "boolean ";
			} else if (fieldType.equals("Enum")) {
				columnType = "string ";
			} else if (fieldType.equals("Long")) {
				columnType = "bigint ";
			} else {
				throw new Exception("columnType = [" + fieldType + "] is not defined!");
			}
		} else {
			columnType = "string ";
		}
		// Backslashes are doubled before quotes are escaped, so the backslash added in front of a
		// quote is not doubled again: it's becomes it\'s.
		String safeComment = String.valueOf(comment).replace("\\", "\\\\").replace("'", "\\'");
		return quoteIdentifier(columnName) + " " + columnType + " comment '" + safeComment + "',\n";
	}

	@Override
	public String createTableEndSql() {
		return ")row format delimited fields terminated by ',' stored as textfile";
	}
}
