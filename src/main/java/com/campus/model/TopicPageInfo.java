/*
 * Wraps a list of TopicInfo entries, null until assigned.
 */
package com.campus.model;

import java.util.ArrayList;

public class TopicPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;


    public ArrayList<TopicInfo> list;

}
