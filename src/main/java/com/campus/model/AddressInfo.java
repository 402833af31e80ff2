/*
 * Serializable address record whose is_selected is a String flag rather than a boolean. Building
 * and district each carry both an id and a name.
 */
package com.campus.model;

public class AddressInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
    public String id;
    public String building_id;
    public String building_name;
    public String district_id;
    public String district_name;
    public String name;
    public String phone;
    public String address;
    public String is_selected;

}
