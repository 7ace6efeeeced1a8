/*
 * Maps a Hive column type name to a Java type name by comparing the whole name, and throws on
 * unknown names.
 */
package com.ibm.sql.util.column;

/**
 * 
 * @名称: Hive2ColumnTypeReflect.java
 * @描述: Hive2字段类型映射工具类
 */
public class Hive2ColumnTypeReflect {

	public static String getJavaType(String columnType) throws Exception{
		if (columnType==null || columnType.trim().equals(""))
			throw new Exception("columnType can't be null or empty!~");
		// Only this branch is case-sensitive, so "text" matches nothing and throws. The other
		// branches upper-case the input but still compare the whole name, so "decimal(10,2)" or
		// "varchar(20)" with a length throws.
		if (columnType.equals("TEXT")) {
			return "String";
		} else if (columnType.equals("TINYINT")) {
			return "Integer";
		} else if (columnType.toUpperCase().equals("SMALLINT")) {
			return "Integer";
		} else if (columnType.toUpperCase().equals("INT")) {
			return "Integer";
		} else if (columnType.toUpperCase().equals("BIGINT")) {
			return "BigInteger";
		} else if (columnType.toUpperCase().equals("BOOLEAN")) {
			return "Boolean";
		} else if (columnType.toUpperCase().equals("FLOAT")) {
			return "Float";
		} else if (columnType.toUpperCase().equals("DOUBLE")) {
			return "Double";
		} else if (columnType.toUpperCase().equals("STRING")) {
			return "String";
		} else if (columnType.toUpperCase().equals("BINARY")) {
			return "String";
		} else if (columnType.toUpperCase().equals("TIMESTAMP")) {
			return "Timestamp";
		} else if (columnType.toUpperCase().equals("DECIMAL")) {
			return "BigDecimal";
		} else if (columnType.toUpperCase().equals("CHAR")) {
			return "String";
		} else if (columnType.toUpperCase().equals("VARCHAR")) {
			return "String";
		} else if (columnType.toUpperCase().equals("DATE")) {
			return "Date";
		} else { 
			throw new Exception("columnType = ["+columnType+"] is not definded!~");
		}
	}
}
