/*
 * Data holder adding one public UserIDInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.UserIDInfo;

public class UserIDRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;
	public UserIDInfo data;
}
