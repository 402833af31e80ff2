/*
 * Serializable summary row for one activity. Counts such as view_num, praise_num and comment_num
 * are Strings, so callers must parse them before doing arithmetic.
 */
package com.campus.model;

public class ActivityInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

    public String id;
    public String ac_id;
    public String ac_name;
    public String user_id;
    public String img;
    public String title;
    public String subhead;
    public String time;
    public String start_time;
    public String end_time;
    public String activity_time;
    public String address;
    public String phone;
    public String view_num;
    public String praise_num;
    public String comment_num;
    public String content;

}
