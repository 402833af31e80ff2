/*
 * Names one group and holds its strings; the list is declared as List, so any List implementation
 * can be stored.
 */
package com.campus.model;

import java.util.List;

public class ExpressService extends BaseInfo {

	private static final long serialVersionUID = 1L;
	public String groupName;// 组名
	public List<String> list;

}
