/*
 * Data holder adding one public CommentPageInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.CommentPageInfo;

public class CommentRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;

	public CommentPageInfo data;
}
