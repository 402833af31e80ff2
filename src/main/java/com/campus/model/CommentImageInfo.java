/*
 * Carries a single image string for one comment, on top of whatever BaseInfo supplies.
 */
package com.campus.model;

public class CommentImageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String img;
    
}
