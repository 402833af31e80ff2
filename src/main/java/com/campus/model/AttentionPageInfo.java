/*
 * Holds a list of AttentionInfo entries under the field name return_data.
 */
package com.campus.model;

import java.util.ArrayList;

public class AttentionPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public ArrayList<AttentionInfo> return_data;

}
