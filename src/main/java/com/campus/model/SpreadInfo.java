/*
 * Holds two strings, view_link and attention, both null by default.
 */
package com.campus.model;

public class SpreadInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String view_link;
    public String attention;
}
