/*
 * Holds header data for school comments: face, name, three star ratings, an average and a people
 * count, all as strings.
 */
package com.campus.model;

/**
 * 学校评论头部信息
 */
public class SchoolCommentHeaderInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String face;
    public String name;
    public String time_stars;
    public String through_stars;
    public String site_stars;
    public String avg_num;
    public String people_num;
}
