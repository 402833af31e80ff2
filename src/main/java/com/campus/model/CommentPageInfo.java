/*
 * Groups a comment count, kept as a String, with two CommentInfo lists, list and return_data, each
 * null unless set.
 */
package com.campus.model;

import java.util.ArrayList;

public class CommentPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String comment_num;
    public ArrayList<CommentInfo> list;
    public ArrayList<CommentInfo> return_data;
    
}
