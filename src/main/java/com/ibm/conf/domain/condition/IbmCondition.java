/*
 * One condition of a query: SqlBuilder checks operator against its list, looks fieldName up among
 * the table's fields and writes "<column> <operator> ?", for which the caller binds value; groupId
 * ties it to the IbmConditionGroup with that id.
 */
package com.ibm.conf.domain.condition;

/**
 * 
 * @名称: IbmCondition.java
 * @描述: 查询单元条件
 */
public class IbmCondition {

	private Long groupId; // 所属条件组合Id，不属于任何组合时为空

	private String fieldName;

	private String operator; // = <> > >= < <= like

	private String value;

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
