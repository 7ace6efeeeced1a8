/*
 * Builds a MySQL CREATE TABLE statement through the base template. It adds an auto-increment ID
 * column, one nullable column for each Java type name, and an InnoDB utf8 ending that makes ID the
 * primary key.
 */
package com.ibm.sql.util.create;

public class MysqlTableCreator extends TableCreator {
	
	private static final long serialVersionUID = -2211886725554022046L;

	public MysqlTableCreator(String databaseName, String tableName, String[] columnNames, String[] columnTypes, String[] comments) {
		super(databaseName, tableName, columnNames, columnTypes, comments);
	}

	@Override
	public String createTableNameSql() {
		return "CREATE TABLE "+getDatabaseName()+"." + quoteIdentifier(getTableName()) + "(\n";
	}
	
	private static String quoteIdentifier(String name) {
		// Backticks inside a name are doubled, and a null name becomes `null`.
		return "`" + String.valueOf(name).replace("`", "``") + "`";
	}
	
	@Override
	public String createPrimaryKeyAutoIncrease() {
		// Every table gets this ID column, so no data column may also be named ID.
		return "`ID` int(11) NOT NULL AUTO_INCREMENT COMMENT 'ID',\n";
	}
	
	@Override
	public String createColumnSql(String columnName, String fieldType, String comment) throws Exception {
		String columnType = "";
		// Null and "String" give varchar(255), and Boolean is stored as bigint(20). Names that are
		// not listed, such as "Integer" or "Float", throw.
		if (!"String".equals(fieldType) && fieldType != null) {
			if ("Timestamp".equals(fieldType)) {
				columnType = "timestamp NULL ";
			} else if ("Double".equals(fieldType)) {
				columnType = "double(20,4) DEFAULT NULL ";
			} else if ("BigDecimal".equals(fieldType)) {
				columnType = "decimal(20,4) DEFAULT NULL ";
			} else if ("BigInteger".equals(fieldType)) {
				columnType = "bigint(20) DEFAULT NULL ";
			} else if ("Date".equals(fieldType)) {
				columnType = "date DEFAULT NULL ";
			} else if ("Time".equals(fieldType)) {
				columnType = "time DEFAULT NULL ";
			} else if (fieldType.equals("Boolean")) {
				columnType = "bigint(20) DEFAULT NULL ";
			} else if (fieldType.equals("Enum")) {
				columnType = "varchar(255) DEFAULT NULL ";
			} else if (fieldType.equals("Long")) {
				columnType = "bigint(20) DEFAULT NULL ";
			}  else {
				throw new Exception("columnType = [" + fieldType + "] is not defined!");
			}
		} else {
			columnType = "varchar(255) DEFAULT NULL ";
		}
		// Backslashes are doubled first and then single quotes are doubled, so O'Brien becomes
		// O''Brien inside the quoted COMMENT literal.
		String safeComment = String.valueOf(comment).replace("\\", "\\\\").replace("'", "''");
		return quoteIdentifier(columnName)+" " + columnType + " COMMENT '"+safeComment+"',\n";
	}

	@Override
	public String createTableEndSql() {
		return "PRIMARY KEY (`ID`)) ENGINE=InnoDB DEFAULT CHARSET=utf8";
	}
}
