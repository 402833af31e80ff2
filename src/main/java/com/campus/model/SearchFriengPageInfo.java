/*
 * Wraps SearchFriendInfo results in a list field named data, null until set.
 */
package com.campus.model;

import java.util.ArrayList;

public class SearchFriengPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public ArrayList<SearchFriendInfo> data;

}
