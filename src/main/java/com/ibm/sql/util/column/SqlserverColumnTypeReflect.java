/*
 * Maps a SQL Server column type name to a Java type name by exact, case-sensitive comparison with
 * lower-case names, and throws on unknown names.
 */
package com.ibm.sql.util.column;

/**
 * 
 * @名称: SqlserverColumnTypeReflect.java
 * @描述: Sqlserver字段类型映射
 */
public class SqlserverColumnTypeReflect {
	
	public static String getJavaType(String columnType) throws Exception{
		if (columnType==null || columnType.trim().equals(""))
			throw new Exception("columnType can't be null or empty!~");
		// Only bare lower-case names match, so "INT" or "varchar(50)" falls through every branch
		// and throws.
		if (columnType.equals("int")) {
			return "Integer";
		} else if (columnType.equals("varchar")) {
			return "String";
		} else if (columnType.equals("char")) {
			return "String";
		} else if (columnType.equals("nchar")) {
			return "String";
		} else if (columnType.equals("nvarchar")) {
			return "String";
		} else if (columnType.equals("text")) {
			return "String";
		} else if (columnType.equals("ntext")) {
			return "String";
		} else if (columnType.equals("tinyint")) {
			return "Integer";
		} else if (columnType.equals("int")) {
			return "Integer";
		} else if (columnType.equals("tinyint")) {
			return "Integer";
		} else if (columnType.equals("smallint")) {
			return "Integer";
		} else if (columnType.equals("bit")) {
			return "Boolean";
		} else if (columnType.equals("bigint")) {
			return "Long";
		} else if (columnType.equals("float")) {
			return "Double";
		} else if (columnType.equals("decimal")) {
			return "BigDecimal";
		} else if (columnType.equals("money")) {
			return "BigDecimal";
		} else if (columnType.equals("smallmoney")) {
			return "BigDecimal";
		} else if (columnType.equals("numeric")) {
			return "BigDecimal";
		} else if (columnType.equals("real")) {
			return "Float";
		} else if (columnType.equals("uniqueidentifier")) {
			return "String";
		} else if (columnType.equals("smalldatetime")) {
			return "Timestamp";
		} else if (columnType.equals("datetime")) {
			return "Timestamp";
		} else if (columnType.equals("timestamp")) {
			return "byteArr";
		} else if (columnType.equals("binary")) {
			return "byteArr";
		} else if (columnType.equals("varbinary")) {
			return "byteArr";
		} else if (columnType.equals("image")) {
			return "byteArr";
		} else if (columnType.equals("sql_variant")) {
			return "String";
		} else if (columnType.equals("sysname")) {
			return "String";
		} else if (columnType.equals("xml")) {
			return "String";
		} else {
			throw new Exception("columnType = ["+columnType+"] is not definded!~");
		}
	}
}
