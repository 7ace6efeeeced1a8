/*
 * Maps an Oracle column type name to a Java type name by substring tests on the upper-cased text,
 * and the first match wins.
 */
package com.ibm.sql.util.column;

/**
 * 
 * @名称: OracleColumnTypeReflect.java
 * @描述: Oracle字段类型映射工具类
 */
public class OracleColumnTypeReflect {

	public static String getJavaType(String columnType) throws Exception{
		if (columnType==null || columnType.trim().equals(""))
			throw new Exception("columnType can't be null or empty!~");
		if (columnType.toUpperCase().contains("NUMBER")) {
			return "Long";
		} else if (columnType.toUpperCase().contains("BLOB RAW")) {
			return "byteArr";
		} else if (columnType.toUpperCase().contains("CLOB RAW")) {
			return "String";
		} else if (columnType.toUpperCase().contains("RAW")) {
			return "byteArr";
		} else if (columnType.toUpperCase().contains("CHAR")) {
			return "String";
		} else if (columnType.toUpperCase().contains("DATE")) {
			return "Timestamp";
		} else if (columnType.toUpperCase().contains("FLOAT")) {
			return "BigDecimal";
		} else if (columnType.toUpperCase().contains("LONG")) {
			return "String";
		} else {
			throw new Exception("columnType = ["+columnType+"] is not definded!~");
		}
	}
}
