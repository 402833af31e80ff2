/*
 * Data holder adding a public code string and an AttentionPageInfo payload to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.AttentionPageInfo;
import com.campus.model.BaseInfo;

public class AttentionRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;

	public String code;
	public AttentionPageInfo data;
}
