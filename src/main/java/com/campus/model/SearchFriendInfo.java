/*
 * Holds one search result with an id, a nick and a face string.
 */
package com.campus.model;

public class SearchFriendInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String id;
    public String nick;
    public String face;

}
