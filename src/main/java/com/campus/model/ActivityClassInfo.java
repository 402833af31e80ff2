/*
 * Serializable record for one activity category, holding its ac_id, image and name as strings.
 */
package com.campus.model;

public class ActivityClassInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

    public String ac_id;
    public String img;
    public String name;

}
