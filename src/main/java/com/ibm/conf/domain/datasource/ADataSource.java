/*
 * Connection settings common to a source data source and an output data source: the driver class,
 * URL, user name and password, plus a type that the SQL utilities use to choose their dialect.
 */
package com.ibm.conf.domain.datasource;

/**
 * 
 * @名称: ADataSource.java
 * @描述: 数据源抽象类
 */
public abstract class ADataSource {

	/**
	 * Matched case-sensitively: the tests expect "mysql" to be accepted and "MySQL" to be
	 * rejected.
	 */
	private String type; // 数据源类型：mysql、oracle、sqlserver、postgresql、hive2

	private String driverClassName;

	private String sourceUrl;

	private String sourceUserName;

	private String sourcePassword;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDriverClassName() {
		return driverClassName;
	}

	public void setDriverClassName(String driverClassName) {
		this.driverClassName = driverClassName;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getSourceUserName() {
		return sourceUserName;
	}

	public void setSourceUserName(String sourceUserName) {
		this.sourceUserName = sourceUserName;
	}

	public String getSourcePassword() {
		return sourcePassword;
	}

	public void setSourcePassword(String sourcePassword) {
		this.sourcePassword = sourcePassword;
	}
}
