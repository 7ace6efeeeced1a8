package com.ibm.conf.domain.datasource;

/**
 * 
 * @名称: OutputDatasource.java
 * @描述: 输出数据源
 */
public class OutputDatasource extends ADataSource {

	private String outputDatabaseName; // 输出数据库名

	private String internalSourceUrl; // 内部连接地址，不含数据库名，如 jdbc:mysql://localhost:3306/

	public String getOutputDatabaseName() {
		return outputDatabaseName;
	}

	public void setOutputDatabaseName(String outputDatabaseName) {
		this.outputDatabaseName = outputDatabaseName;
	}

	/**
	 * The JDBC URL of the output database with the given name: the internal URL base followed
	 * by the name.
	 */
	public String getInternalSourceUrl(String databaseName) {
		return internalSourceUrl + databaseName;
	}

	public void setInternalSourceUrl(String internalSourceUrl) {
		this.internalSourceUrl = internalSourceUrl;
	}
}
