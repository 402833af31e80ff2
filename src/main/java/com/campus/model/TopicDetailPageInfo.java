/*
 * Wraps one TopicInfo in the field info, null until assigned.
 */
package com.campus.model;

public class TopicDetailPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public TopicInfo info;
}
