/*
 * Holds a school's area_id and name as two public strings.
 */
package com.campus.model;

public class SchoolInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String area_id;
    public String name;
}
