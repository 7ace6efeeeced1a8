package com.ibm.sql.service;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.datasource.ADataSource;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.visualization.IbmModuleField;

import java.util.List;

/**
 * 
 * @名称: ISqlConstructService.java
 * @描述: Sql构建服务层接口
 */
public interface ISqlConstructService {
	
	/**
	 * 
	 * @描述: 构建查询语句
	 * @param table 查询表
	 * @param conditionGroups 查询条件组合
	 * @param conditions 查询单元条件
	 * @param moduleFields 返回字段
	 * @param 最小，最大条数，递增/递减字段，排序递增/递减
	 * @return
	 * @throws Exception
	 */
	public String cunstructSql(IbmFtable<? extends IbmFcolumn> table, List<IbmConditionGroup> conditionGroups,
			List<IbmCondition> conditions, List<? extends IbmModuleField> moduleFields, 
			Long start, Long rows, String index, String order) throws Exception;

	/**
	 * 
	 * @描述: 构建查询语句
	 * @param table 查询表
	 * @param conditionGroups 查询条件组合
	 * @param conditions 查询单元条件
	 * @param moduleFields 返回字段
	 * @param 最小，最大条数
	 * @return
	 * @throws Exception
	 */
	public String cunstructSql(IbmFtable<? extends IbmFcolumn> table, List<IbmConditionGroup> conditionGroups,
			List<IbmCondition> conditions, List<? extends IbmModuleField> moduleFields, Long start, Long rows) throws Exception;
	
	/**
	 * 
	 * @描述: 建立查询所有语句
	 * @param table
	 * @return
	 * @throws Exception
	 */
	public String cunstructSql(IbmFtable<? extends IbmFcolumn> table) throws Exception;
	
	/**
	 * 
	 * @描述: 构建可视化中的表SqlServer插入选择Sql并同步到目标数据库
	 * @param table 可视化中的表
	 * @param targetDataSourceId 同步到目标数据库Id
	 * @return
	 * @throws Exception
	 */
	public String constructTableTaskInsertSelectSql(IbmFtable<? extends IbmFcolumn> table, Long targetDataSourceId, ADataSource sourceDataSource) throws Exception;
}
