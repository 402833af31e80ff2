/*
 * Combines a code string, one SchoolCommentHeaderInfo header and a list of SchoolCommentInfo
 * entries.
 */
package com.campus.model;

import java.util.ArrayList;

/**
 * 学校评论详情
 */
public class SchoolCommentPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;
    public String code;
    public SchoolCommentHeaderInfo info;

    public ArrayList<SchoolCommentInfo> list;
}
