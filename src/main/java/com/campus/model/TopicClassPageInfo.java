/*
 * Wraps a list of TopicClassInfo entries, null until assigned.
 */
package com.campus.model;

import java.util.ArrayList;

public class TopicClassPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public ArrayList<TopicClassInfo> list;
}
