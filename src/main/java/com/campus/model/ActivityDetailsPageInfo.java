/*
 * Wraps a single ActivityDetialInfo record under the field name info.
 */
package com.campus.model;

public class ActivityDetailsPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public ActivityDetialInfo info;
}
