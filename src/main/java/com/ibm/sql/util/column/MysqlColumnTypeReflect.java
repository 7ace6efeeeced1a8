/*
 * Maps a MySQL column type declaration to a Java type name by substring tests on the upper-cased
 * text. The first branch whose word appears anywhere in the text wins, so the order of the
 * branches decides the result.
 */
package com.ibm.sql.util.column;

/**
 * 
 * @名称: MySQLColumnTypeReflect.java
 * @描述: MySQL字段类型映射
 */
public class MysqlColumnTypeReflect {
	
	public static String getJavaType(String columnType) throws Exception{
		if (columnType == null || columnType.trim().equals(""))
			throw new Exception("columnType can't be null or empty!~");
		if (columnType.toUpperCase().contains("VARCHAR")) {
			return "String";
		} else if (columnType.toUpperCase().contains("CHAR")) {
			return "String";
		} else if (columnType.toUpperCase().contains("BLOB")) {
			return "byteArr";
		} else if (columnType.toUpperCase().contains("TEXT")) {
			return "String";
		} else if (columnType.toUpperCase().contains("INTEGER")) {
			return "Long";
		} else if (columnType.toUpperCase().contains("TINYINT")) {
			return "Integer";
		} else if (columnType.toUpperCase().contains("SMALLINT")) {
			return "Integer";
		} else if (columnType.toUpperCase().contains("MEDIUMINT")) {
			return "Integer";
		} else if (columnType.toUpperCase().contains("BIT(1)")) {
			return "Boolean";
		} else if (columnType.toUpperCase().contains("BIT")) {
			return "byteArr";
		} else if (columnType.toUpperCase().contains("BIGINT")) {
			return "BigInteger";
		} else if (columnType.toUpperCase().contains("FLOAT")) {
			return "Float";
		} else if (columnType.toUpperCase().contains("DOUBLE")) {
			return "Double";
		} else if (columnType.toUpperCase().contains("DECIMAL")) {
			return "BigDecimal";
		} else if (columnType.toUpperCase().contains("BOOLEAN")) {
			return "Integer";
		} else if (columnType.toUpperCase().contains("ID")) {
			return "Long";
		} else if (columnType.toUpperCase().contains("DATETIME")) {
			return "Timestamp";
		} else if (columnType.toUpperCase().contains("DATE")) {
			return "Date";
		} else if (columnType.toUpperCase().contains("TIMESTAMP")) {
			return "Timestamp";
		} else if (columnType.toUpperCase().contains("TIME")) {
			return "Time";
		} else if (columnType.toUpperCase().contains("YEAR")) {
			return "Date";
		} else if (columnType.toUpperCase().contains("ENUM")) {
			return "String";
		} else if (columnType.toUpperCase().contains("INT")) {
			return "Long";
		} else if (columnType.toUpperCase().contains("SET")) {
			return "String";
		} else {
			throw new Exception("columnType = ["+columnType+"] is not definded!~");
		}
	}
}
