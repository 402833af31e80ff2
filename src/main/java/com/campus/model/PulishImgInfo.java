/*
 * Holds one public url string on top of whatever BaseInfo carries.
 */
package com.campus.model;

public class PulishImgInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String url;
}
