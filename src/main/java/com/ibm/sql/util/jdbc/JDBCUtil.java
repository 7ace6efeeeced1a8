/*
 * Checks and uses JDBC connections. Each method loads a driver class by name, opens its own
 * connection through DriverManager and closes it in a finally block, discarding any errors from
 * close. checkoutJdbcConnection only opens and closes a connection to test the source. excuteQuery
 * returns the rows of a query as strings. createTable runs an update statement.
 * getAllDataBaseNameSql returns the text of a database-listing statement.
 */
package com.ibm.sql.util.jdbc;

import com.ibm.conf.domain.datasource.IbmDataSource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class JDBCUtil {
	/**
	 * Returning normally means a connection and a statement could be opened. No SQL is run. Any
	 * failure, from loading the driver or from connecting, reaches the caller.
	 */
	public static void checkoutJdbcConnection(IbmDataSource dataSource) throws Exception {
		Connection con = null;
		Statement statement = null;
		try {
			Class.forName(dataSource.getDriverClassName());
			Class.forName(dataSource.getDriverClassName()).newInstance();
			// For hive1, hive2, oracle and sqlserver, the user and password are passed to
			// getConnection as separate arguments.
			if(dataSource.getType().equals("hive1")){
				con = DriverManager.getConnection(dataSource.getSourceUrl(), dataSource.getSourceUserName(), dataSource.getSourcePassword());
				statement = con.createStatement();
			}else if(dataSource.getType().equals("hive2")){
				con = DriverManager.getConnection(dataSource.getSourceUrl(), dataSource.getSourceUserName(), dataSource.getSourcePassword());
				statement = con.createStatement();
			}else if(dataSource.getType().equals("oracle")) {
				con = DriverManager.getConnection(dataSource.getSourceUrl(), dataSource.getSourceUserName(), dataSource.getSourcePassword());
				statement = con.createStatement();
			}else if(dataSource.getType().equals("sqlserver")) {
				con = DriverManager.getConnection(dataSource.getSourceUrl(), dataSource.getSourceUserName(), dataSource.getSourcePassword());
				statement = con.createStatement();
			}else{ //默认，兼容原有的
				// For any other type, the user and password are appended to the URL with "&", so
				// the URL is expected to already have a query string.
				String url = dataSource.getSourceUrl() +"&user="+dataSource.getSourceUserName()+"&password="+dataSource.getSourcePassword();
				con = DriverManager.getConnection(url);
				statement = con.createStatement();
			}
		}catch (Exception e){
			throw e;
		}finally{
			// The statement is closed before the connection. Errors from close are swallowed, so
			// cleanup cannot replace an exception already thrown.
			if (statement != null) {
				try {
					statement.close();
				} catch (Exception e) {
				}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/*
	* 执行sql语句
	* */
	public static List<List<String>> excuteQuery(String jdbcdriver,String jdbcurl, String username, String password, String sql) throws Exception {
		// Loading the class registers the driver. A missing driver throws ClassNotFoundException
		// before any resource is opened.
		Class.forName(jdbcdriver);

		Connection c1 = null;
		Statement st = null;
		ResultSet res = null;
		List<List<String>> dataList= new ArrayList<List<String>>();
		try{
			c1 = DriverManager.getConnection(jdbcurl, username, password);
			st = c1.createStatement();
			res = st.executeQuery(sql);
			while (res.next()) {
				// Each row becomes a list of getString values for columns 1 to n, with null for
				// SQL NULL. Example: two rows of (id, name) give [["1","a"],["2","b"]]. No rows
				// give an empty list.
				int columnNum = res.getMetaData().getColumnCount();
				List<String> datas = new ArrayList<String>();
				for (int i = 1; i <= columnNum; ++i){
					datas.add(res.getString(i));
				}
				dataList.add(datas);
			}
			return dataList;
		}finally{
			if (res != null) {
				try {
					res.close();
				} catch (Exception e) {
				}
			}
			if (st != null) {
				try {
					st.close();
				} catch (Exception e) {
				}
			}
			if (c1 != null) {
				try {
					c1.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/*
	创建表/数据
	 */
	public static int createTable(String jdbcdriver,String jdbcurl, String username, String password, String createSql) throws Exception {
		Class.forName(jdbcdriver);

		Connection c1 = null;
		Statement st = null;
		try{
			c1 = DriverManager.getConnection(jdbcurl, username, password);
			st = c1.createStatement();
			// Returns the executeUpdate count, which JDBC defines as 0 for DDL such as CREATE
			// TABLE.
			return st.executeUpdate(createSql);
		} finally{
			if (st != null) {
				try {
					st.close();
				} catch (Exception e) {
				}
			}
			if (c1 != null) {
				try {
					c1.close();
				} catch (Exception e) {
				}
			}
		}

	}

	/*
	返回数据源下所有数据库sql
	 */
	public static String getAllDataBaseNameSql(String dataSourceType) throws Exception{
		// Only "mysql" is supported. Any other value, including null, throws.
		if("mysql".equals(dataSourceType)){
				return  "show databases";
		}
		throw new Exception("dataSourceType = [" + dataSourceType+"] is not defined!~");
	}

}
