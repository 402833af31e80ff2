/*
 * Pairs a code string with a list of SearchInfo entries.
 */
package com.campus.model;

import java.util.ArrayList;

public class SearchPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String code;
    public ArrayList<SearchInfo> list;
}
