/*
 * One field requested by a visualization module; SqlBuilder selects only these fields when the
 * list is non-empty.
 */
package com.ibm.conf.domain.visualization;

/**
 * 
 * @名称: IbmModuleField.java
 * @描述: 可视化模块返回字段
 */
public class IbmModuleField {

	private String fieldName;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
}
