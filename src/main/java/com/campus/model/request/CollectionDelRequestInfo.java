/*
 * Data holder adding one public CollectionDelPageInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.CollectionDelPageInfo;

public class CollectionDelRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;
	
	public CollectionDelPageInfo data;
}
