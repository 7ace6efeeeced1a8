/*
 * Builds a SQL Server CREATE TABLE in the dbo schema with an identity key column. After the table
 * it adds one sp_addextendedproperty call per column, which stores that column's comment.
 */
package com.ibm.sql.util.create;

public class SqlserverTableCreator extends TableCreator {
	
	private static final long serialVersionUID = -5453010544746292331L;

	public SqlserverTableCreator(String databaseName, String tableName, String[] columnNames, String[] columnTypes, String[] comments) {
		super(databaseName, tableName, columnNames, columnTypes, comments);
	}
	
	@Override
	public String createTableNameSql() {
		// getDatabaseName is not used here; the table always goes into [dbo].
		return "CREATE TABLE [dbo]." + quoteIdentifier(getTableName()) + "(\n";
	}
	
	private static String quoteIdentifier(String name) {
		// A ] inside a name is doubled, so a]b becomes [a]]b].
		return "[" + String.valueOf(name).replace("]", "]]") + "]";
	}
	
	@Override
	public String createPrimaryKeyAutoIncrease() {
		return "[ID] int identity (1,1) primary key,";
	}
	
	@Override
	public String createColumnSql(String columnName, String fieldType, String comment) {
		String columnType = "";
		// This method never throws. String or null gives nvarchar(max), Date and Time give
		// nvarchar(32), Timestamp gives datetime, and every other name gives decimal(18,4).
		if (!"String".equals(fieldType) && fieldType != null) {
			if (!"Date".equals(fieldType) && fieldType != null) {
				if (!"Time".equals(fieldType) && fieldType != null) {
					if("Timestamp".equals(fieldType)) {
						columnType = "datetime";
					} else { // Integer, BigInteger, BigDecimal, Boolean, Enum
						columnType = "decimal(18,4)";
					} 
				} else {
					columnType = "nvarchar(32)";
				}
			} else {
				columnType = "nvarchar(32)";
			}
		} else {
			columnType = "nvarchar(max)";
		}
		return " "+quoteIdentifier(columnName)+" " + columnType + " DEFAULT NULL,\n";
	}

	@Override
	public String createTableEndSql() {
		// The comment calls follow the closing parenthesis as separate statements.
		String endSql = ")ON [PRIMARY] TEXTIMAGE_ON [PRIMARY] \n ";
		endSql += createColumnComments();
		return endSql;
	}
	
	
	
	public String createColumnComments() {
		String columnCommentsSql = "";
		String tableNameLiteral = String.valueOf(getTableName()).replace("'", "''");
		for (int j = 0; j < getColumnTypes().length; j++) {
			String comment = getComments()[j];
			if (comment == null)
				comment = " ";
			comment = comment.replace("'", "''");
			// Each call names its column with the literal columnN, where N is the zero-based
			// index, so the third column gets column2. Quotes in the table name were doubled for
			// the N'' literal.
			columnCommentsSql += "EXEC sp_addextendedproperty 'MS_Description', N'"+comment+"', 'SCHEMA', 'dbo', 'TABLE', N'"+tableNameLiteral+"', 'COLUMN', 'column"+j+"'\n";
		}
		return columnCommentsSql;
	}
}
