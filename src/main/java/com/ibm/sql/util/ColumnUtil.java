/*
 * Maps a data source's native column type name to a Java type name string, and such a name to a
 * short prefix. getColumnTypeReflect picks the per-database mapper by the data source type, and
 * getJavaTypePrefix accepts the same names those mappers return, such as "Long" or "byteArr".
 */
package com.ibm.sql.util;

import com.ibm.conf.domain.datasource.IbmDataSource;
import com.ibm.sql.util.column.Hive2ColumnTypeReflect;
import com.ibm.sql.util.column.MysqlColumnTypeReflect;
import com.ibm.sql.util.column.OracleColumnTypeReflect;
import com.ibm.sql.util.column.SqlserverColumnTypeReflect;

/**
 * 
 * @名称: ColumnUtil.java
 * @描述: 数据字段工具类
 */
public class ColumnUtil {
	
	/**
	 * 
	 * @描述: 根据数据源类型获取字段类型映射
	 * @param dataSource
	 * @param columnType
	 * @return
	 * @throws Exception
	 */
	public static String getColumnTypeReflect(IbmDataSource dataSource, String columnType) throws Exception {
		// The type is compared exactly and case-sensitively, so "MySQL" reaches the exception, and
		// a null type throws NullPointerException at the first equals. Only four types are
		// handled, so "postgresql", which ExcelTableSqlCreator accepts, throws here.
		if (dataSource.getType().equals("mysql")) {
			return MysqlColumnTypeReflect.getJavaType(columnType);
		} else if (dataSource.getType().equals("oracle")) {
			return OracleColumnTypeReflect.getJavaType(columnType);
		} else if (dataSource.getType().equals("sqlserver")) {
			return SqlserverColumnTypeReflect.getJavaType(columnType);
		} else if (dataSource.getType().equals("hive2")) {
			return Hive2ColumnTypeReflect.getJavaType(columnType);
		} else {
			throw new Exception("数据源类型 ["+dataSource.getType()+"] 尚需扩展！～");
		}
	}
	
	/**
	 * 
	 * @描述: 获取前缀
	 * @param fieldType
	 * @return
	 * @throws Exception 
	 */
	public static String getJavaTypePrefix(String fieldType) throws Exception {
		// Whitespace-only input also throws. Matching is exact, so "string" or "Int" throws, and
		// "byteArr" must arrive in exactly that spelling, as the mappers return it.
		if (fieldType==null || fieldType.trim().equals(""))
			throw new Exception("columnType can't be null or empty!~");
		if (fieldType.equals("String")) {
			return "str";
		} else if (fieldType.equals("BigDecimal")) {
			return "bigDecimal";
		} else if (fieldType.equals("BigInteger")) {
			return "bigInteger";
		} else if (fieldType.equals("Boolean")) {
			return "boolean";
		} else if (fieldType.equals("byteArr")) {
			return "byteArr";
		} else if (fieldType.equals("Date")) {
			return "date";
		} else if (fieldType.equals("Double")) {
			return "doub";
		} else if (fieldType.equals("Enum")) {
			return "enum";
		} else if (fieldType.equals("Float")) {
			return "float";
		} else if (fieldType.equals("Integer")) {
			return "integer";
		} else if (fieldType.equals("Long")) {
			return "lon";
		} else if (fieldType.equals("Time")) {
			return "time";
		} else if (fieldType.equals("Timestamp")) {
			return "ts";
		} else {
			throw new Exception("fieldType = ["+fieldType+"] is not definded!~");
		}
	}
}
