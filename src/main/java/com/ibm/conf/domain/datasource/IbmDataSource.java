/*
 * A source data source that can be bound to an output data source, as the tests do before building
 * task-table SQL for that output.
 */
package com.ibm.conf.domain.datasource;

/**
 * 
 * @名称: IbmDataSource.java
 * @描述: 数据源
 */
public class IbmDataSource extends ADataSource {

	private OutputDatasource bindDatasource; // 绑定的输出数据源

	public OutputDatasource getBindDatasource() {
		return bindDatasource;
	}

	public void setBindDatasource(OutputDatasource bindDatasource) {
		this.bindDatasource = bindDatasource;
	}
}
