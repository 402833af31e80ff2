/*
 * Wraps a list of SchoolInfo entries, null until assigned.
 */
package com.campus.model;

import java.util.ArrayList;

/**
 * 学校列表
 */
public class SchoolPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public ArrayList<SchoolInfo> list;
}
