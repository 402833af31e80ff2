/*
 * Pairs a code string with one SchoolHeaderInfo in the field info.
 */
package com.campus.model;

/**
 * 学校头部列表
 */
public class SchoolHeaderPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String code;

    public SchoolHeaderInfo info;
}
