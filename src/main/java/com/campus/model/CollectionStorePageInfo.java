/*
 * Holds a list of CollectionStoreInfo entries under return_data.
 */
package com.campus.model;

import java.util.ArrayList;

public class CollectionStorePageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public ArrayList<CollectionStoreInfo> return_data;

}
