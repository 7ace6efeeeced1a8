package com.ibm.conf.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @名称: DoMainUtil.java
 * @描述: 领域对象工具类
 */
public class DoMainUtil {

	/**
	 * 
	 * @描述: 提取对象列表中指定属性的值
	 * @param objects
	 * @param fieldName 属性名，通过其getter读取，如 fieldName 读 getFieldName()
	 * @return 与对象列表同序的属性值
	 * @throws Exception 没有该getter时
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> extractFieldValue(List<?> objects, String fieldName) throws Exception {
		String getterName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
		List<T> values = new ArrayList<T>();
		for (Object object : objects) {
			values.add((T) object.getClass().getMethod(getterName).invoke(object));
		}
		return values;
	}
}
