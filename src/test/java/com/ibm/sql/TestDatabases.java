/*
 * Gives the tests their data sources, column objects and ways to run SQL, and each call opens its
 * own connection. execute and query pass the four connection settings of a data source to
 * JDBCUtil. queryBound opens a plain JDBC connection so that it can bind placeholder values.
 */
package com.ibm.sql;

import com.ibm.conf.domain.datasource.IbmDataSource;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.sql.util.jdbc.JDBCUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * The servers the tests use. Each setting comes from a system property, else from the
 * environment variable of the same name upper-cased with "_" for ".", else from what .ci/run sets
 * up on localhost.
 */
public class TestDatabases {

	public static IbmDataSource mariadb() {
		// The MariaDB driver reads connectTimeout in milliseconds and the PostgreSQL driver reads
		// it in seconds, so both URLs wait about ten seconds.
		return dataSource("mysql", "org.mariadb.jdbc.Driver", setting("bi.mariadb.url", "jdbc:mariadb://localhost:3306/trend_bi?connectTimeout=10000"));
	}

	public static IbmDataSource postgresql() {
		return dataSource("postgresql", "org.postgresql.Driver", setting("bi.postgresql.url", "jdbc:postgresql://localhost:5432/trend_bi?connectTimeout=10"));
	}

	public static IbmDataSource dataSource(String type, String driverClassName, String url) {
		IbmDataSource dataSource = new IbmDataSource();
		dataSource.setType(type);
		dataSource.setDriverClassName(driverClassName);
		dataSource.setSourceUrl(url);
		// Both servers share one user setting and one password setting, so overriding bi.db.user
		// changes the user for both.
		dataSource.setSourceUserName(setting("bi.db.user", "bi"));
		dataSource.setSourcePassword(setting("bi.db.password", "bi_pass"));
		return dataSource;
	}

	public static IbmFcolumn column(String fieldName, String columnName, String columnType, String columnDesc) {
		IbmFcolumn column = new IbmFcolumn();
		column.setFieldName(fieldName);
		column.setColumnName(columnName);
		column.setColumnType(columnType);
		column.setColumnDesc(columnDesc);
		return column;
	}

	public static void execute(IbmDataSource dataSource, String... sqls) throws Exception {
		// Statements run one at a time in the given order, and the first one that throws stops the
		// rest.
		for (String sql : sqls) {
			JDBCUtil.createTable(dataSource.getDriverClassName(), dataSource.getSourceUrl(), dataSource.getSourceUserName(), dataSource.getSourcePassword(), sql);
		}
	}

	public static List<List<String>> query(IbmDataSource dataSource, String sql) throws Exception {
		return JDBCUtil.excuteQuery(dataSource.getDriverClassName(), dataSource.getSourceUrl(), dataSource.getSourceUserName(), dataSource.getSourcePassword(), sql);
	}

	/** Runs a select with its values bound in order, as JDBCUtil has no prepared form. */
	public static List<List<String>> queryBound(IbmDataSource dataSource, String sql, Object... values) throws Exception {
		// Only the URL is used to find the driver, so driverClassName plays no part here; the try
		// block closes the statement and the connection.
		try (Connection connection = DriverManager.getConnection(dataSource.getSourceUrl(), dataSource.getSourceUserName(), dataSource.getSourcePassword());
				PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				// JDBC parameters count from 1, so value i goes to placeholder i + 1; the values
				// must follow the placeholder order of the SQL.
				statement.setObject(i + 1, values[i]);
			}
			List<List<String>> rows = new ArrayList<List<String>>();
			try (ResultSet result = statement.executeQuery()) {
				while (result.next()) {
					List<String> row = new ArrayList<String>();
					for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
						// Every column comes back as a string, whatever its type, and SQL NULL
						// comes back as a null entry.
						row.add(result.getString(i));
					}
					rows.add(row);
				}
			}
			return rows;
		}
	}

	private static String setting(String name, String defaultValue) {
		// The environment name is made by upper-casing and replacing dots, so bi.db.user becomes
		// BI_DB_USER; a system property takes precedence over it.
		String value = System.getProperty(name, System.getenv(name.toUpperCase().replace('.', '_')));
		return value == null ? defaultValue : value;
	}
}
