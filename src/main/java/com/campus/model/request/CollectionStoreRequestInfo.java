/*
 * Data holder adding one public CollectionStorePageInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.CollectionStorePageInfo;

public class CollectionStoreRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;

	public CollectionStorePageInfo data;
}
