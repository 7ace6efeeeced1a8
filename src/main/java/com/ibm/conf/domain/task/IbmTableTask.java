/*
 * A task whose id names its task table; task 1 gives task_1.
 */
package com.ibm.conf.domain.task;

/**
 * 
 * @名称: IbmTableTask.java
 * @描述: 表任务
 */
public class IbmTableTask {

	private Long taskId;

	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}
}
