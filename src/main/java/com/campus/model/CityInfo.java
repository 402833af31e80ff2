/*
 * Serializable city entry holding an area_id and a name.
 */
package com.campus.model;

public class CityInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public String area_id;
    public String name;

}
