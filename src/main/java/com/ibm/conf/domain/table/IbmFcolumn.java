/*
 * One field of a table: fieldName is the name used by callers and by the task table, columnName is
 * the source column that SqlBuilder selects "as" that name, columnType is a Java type name that
 * sets the task-table column type, and columnDesc is the column's comment.
 */
package com.ibm.conf.domain.table;

/**
 * 
 * @名称: IbmFcolumn.java
 * @描述: 表字段
 */
public class IbmFcolumn {

	private String fieldName; // 字段名

	private String columnName; // 源表列名

	private String columnType; // Java类型名，如 String、Long

	private String columnDesc; // 字段描述

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnType() {
		return columnType;
	}

	public void setColumnType(String columnType) {
		this.columnType = columnType;
	}

	public String getColumnDesc() {
		return columnDesc;
	}

	public void setColumnDesc(String columnDesc) {
		this.columnDesc = columnDesc;
	}
}
