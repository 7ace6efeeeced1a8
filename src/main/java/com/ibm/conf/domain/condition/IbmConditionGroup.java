/*
 * A group of conditions, matched by id to IbmCondition.groupId; SqlBuilder joins its conditions
 * with the relation inside parentheses.
 */
package com.ibm.conf.domain.condition;

/**
 * 
 * @名称: IbmConditionGroup.java
 * @描述: 查询条件组合
 */
public class IbmConditionGroup {

	private Long id;

	private String relation; // 组内条件关系：and、or

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}
}
