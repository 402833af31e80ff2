/*
 * Holds one img string; TopicInfo keeps a list of these in TopicImg.
 */
package com.campus.model;

public class TopicImageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String img; //影像
}
