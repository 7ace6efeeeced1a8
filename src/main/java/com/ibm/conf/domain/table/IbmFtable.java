/*
 * A source table: its name as written in SQL, which may carry a database prefix such as
 * trend_bi.example_sales, its fields in the order used by the generated select and insert lists,
 * and the data source it lives in.
 */
package com.ibm.conf.domain.table;

import com.ibm.conf.domain.datasource.IbmDataSource;

import java.util.List;

/**
 * 
 * @名称: IbmFtable.java
 * @描述: 表
 */
public class IbmFtable<T extends IbmFcolumn> {

	private String tableName; // 源表名

	private List<T> columns;

	private IbmDataSource dataSource;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public List<T> getColumns() {
		return columns;
	}

	public void setColumns(List<T> columns) {
		this.columns = columns;
	}

	public IbmDataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(IbmDataSource dataSource) {
		this.dataSource = dataSource;
	}
}
