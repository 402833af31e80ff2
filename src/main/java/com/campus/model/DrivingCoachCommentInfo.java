/*
 * Carries a single average star value, kept as a String.
 */
package com.campus.model;

public class DrivingCoachCommentInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String avg_stars;
    
}
