/*
 * Holds a list of CateTypeInfo entries.
 */
package com.campus.model;

import java.util.ArrayList;

public class CateTypePageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public ArrayList<CateTypeInfo> list;

}
