/*
 * Data holder adding one public GroupChatInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.GroupChatInfo;

public class GroupChatRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;

	public GroupChatInfo data;
}
