/*
 * Holds an id and a name string, both null until assigned.
 */
package com.campus.model;

public class RentInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
}
