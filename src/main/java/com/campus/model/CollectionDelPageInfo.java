/*
 * Holds a list of CollectionDelInfo entries under return_data.
 */
package com.campus.model;

import java.util.ArrayList;

public class CollectionDelPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public ArrayList<CollectionDelInfo> return_data;

}
