/*
 * Builds the SQL for a per-task table named task_<taskId>. getCreateTableSql passes the table's
 * column names, types and descriptions to a dialect-specific creator, chosen by the data source
 * type. getInsertSelectSql fills that table from the select that SqlBuilder generates for the
 * table. For an OutputDatasource, the target database is the bound output database, and rows are
 * written through a dboutput call carrying a parameterised INSERT. For other sources, the target
 * is trend_bi_task, and mysql and hive2 get an INSERT ... SELECT. Unsupported types throw
 * Exception.
 */
package com.ibm.sql.util.tasktable;

import com.ibm.conf.domain.datasource.ADataSource;
import com.ibm.conf.domain.datasource.OutputDatasource;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.task.IbmTableTask;
import com.ibm.conf.util.DoMainUtil;
import com.ibm.sql.SqlBuilder;
import com.ibm.sql.util.create.Hive2TableCreator;
import com.ibm.sql.util.create.MysqlTableCreator;
import com.ibm.sql.util.create.OracleTableCreator;
import com.ibm.sql.util.create.PostgresqlTableCreator;
import com.ibm.sql.util.create.SqlserverTableCreator;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TaskTableUtil {

    public static String getCreateTableSql(IbmFtable<? extends IbmFcolumn> table, IbmTableTask task, ADataSource dataSource) throws Exception {
        String tableName = "task_" + task.getTaskId();
        String databaseName = "";
        // The three arrays are extracted from the same column list in the same order. Index i in
        // each array describes the same column, and the creators receive them by position.
        List<String> columnNameList = DoMainUtil.extractFieldValue(table.getColumns(), "fieldName");
        String[] columnNames = columnNameList.toArray(new String[columnNameList.size()]);
        List<String> columnTypeList = DoMainUtil.extractFieldValue(table.getColumns(), "columnType");
        String[] columnTypes = columnTypeList.toArray(new String[columnTypeList.size()]);
        List<String> columnCommentList = DoMainUtil.extractFieldValue(table.getColumns(), "columnDesc");
        String[] columnComments = columnCommentList.toArray(new String[columnCommentList.size()]);
        String sourceType = dataSource.getType();
        // This is an exact class comparison, so a subclass of OutputDatasource takes the else
        // branch. The database name is read from the table's own data source binding, not from the
        // dataSource argument.
        if (dataSource.getClass().equals(OutputDatasource.class)) {
            databaseName = table.getDataSource().getBindDatasource().getOutputDatabaseName();
        } else {
            databaseName = "trend_bi_task";
        }

        // The literal is the receiver of equals, so a null type falls through to the final throw.
        if ("mysql".equals(sourceType)) {
            return (new MysqlTableCreator(databaseName, tableName, columnNames, columnTypes, columnComments)).getTableSql();
        } else if ("oracle".equals(sourceType)) {
            return (new OracleTableCreator(databaseName, tableName, columnNames, columnTypes, columnComments)).getTableSql();
        } else if ("postgresql".equals(sourceType)) {
            return (new PostgresqlTableCreator(databaseName, tableName, columnNames, columnTypes, columnComments)).getTableSql();
        } else if ("sqlserver".equals(sourceType)) {
            return (new SqlserverTableCreator(databaseName, tableName, columnNames, columnTypes, columnComments)).getTableSql();
        } else if ("hive2".equals(sourceType)) {
            return (new Hive2TableCreator(databaseName, tableName, columnNames, columnTypes, columnComments)).getTableSql();
        } else {
            throw new Exception("sourceType = [" + sourceType + "] is not defined!~");
        }
    }

    public static String getInsertSelectSql(IbmFtable<? extends IbmFcolumn> table, Long taskId, ADataSource dataSource) throws Exception {
        Map<Integer, String> coloumnNameMap = new TreeMap<>();
        String values = "";
        // The select is generated once. It is used both to order the columns and, for mysql and
        // hive2, as the source of the INSERT.
        String selectSql = SqlBuilder.getSql(table, null, null, null);

        // order the column names by their position in the generated select
        for (IbmFcolumn column : table.getColumns()) {
            // The TreeMap is keyed by the position of " as <fieldName>" with the ", " or " from "
            // that ends it in the select, so the column list follows the select order and a name
            // that starts a longer alias is not matched there. SqlBuilder.getSql writes this alias
            // for each column of the table.
            String alias = " as " + column.getFieldName();
            // Example: in "select x as id, y as idx from t", id is found through " as id, " and
            // idx through " as idx from ". A name found by neither pattern gets key -1, and a
            // later column with key -1 replaces it in the map.
            int position = selectSql.indexOf(alias + ", ");
            coloumnNameMap.put(position < 0 ? selectSql.indexOf(alias + " from ") : position, column.getFieldName());
            // One placeholder per column. Three columns give "?,?,?," before the trailing comma is
            // removed.
            values = values + "?,";
        }

        String coloumnNames = "";

        for (Integer key : coloumnNameMap.keySet()) {
            coloumnNames = coloumnNames + coloumnNameMap.get(key) + ", ";
        }

        // This removes the trailing ", " and ",". With no columns, both substring calls get a
        // negative end and throw StringIndexOutOfBoundsException.
        coloumnNames = coloumnNames.substring(0, coloumnNames.length() - 2);
        values = values.substring(0, values.length() - 1);
        if (dataSource.getClass().equals(OutputDatasource.class)) {
            OutputDatasource datasource = (OutputDatasource) dataSource;
            String insertSql = "INSERT INTO " + datasource.getOutputDatabaseName() + ".task_" + taskId + "(" + coloumnNames + ") VALUES (" + values + ")";
            // dboutput receives the internal URL, user, password and INSERT text as escaped
            // literals, followed by the column names. Rows are read from
            // trend_bi_task.task_<taskId>. Example: task 7 with columns a and b gives "INSERT INTO
            // out.task_7(a, b) VALUES (?,?)" and ends with ",a, b) from trend_bi_task.task_7".
            return "select dboutput('" + escapeLiteral(datasource.getInternalSourceUrl(datasource.getOutputDatabaseName())) + "','" + escapeLiteral(datasource.getSourceUserName()) + "','" + escapeLiteral(datasource.getSourcePassword()) + "','" + escapeLiteral(insertSql) + "'," + coloumnNames + ") from " + "trend_bi_task" + ".task_" + taskId;
        } else {
            String insertSelectSql;
            // mysql and hive2 build identical text. Example: task 7 gives "INSERT INTO
            // trend_bi_task.task_7(a, b) select ...".
            if (dataSource.getType().equals("mysql")) {
                insertSelectSql = "INSERT INTO trend_bi_task.task_" + taskId + "(";
                insertSelectSql = insertSelectSql + coloumnNames;
                insertSelectSql = insertSelectSql + ") ";
                insertSelectSql = insertSelectSql + selectSql;
                return insertSelectSql;
            } else if (dataSource.getType().equals("hive2")) {
                insertSelectSql = "INSERT INTO trend_bi_task.task_" + taskId + "(";
                insertSelectSql = insertSelectSql + coloumnNames;
                insertSelectSql = insertSelectSql + ") ";
                insertSelectSql = insertSelectSql + selectSql;
                return insertSelectSql;
            } else {
                throw new Exception("数据源类型为 [" + dataSource.getType() + "] 的数据任务暂未定义，请联系我们！~");
            }
        }
    }

    private static String escapeLiteral(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. Example: it's becomes it\'s. A null value becomes the text
        // "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }
}
