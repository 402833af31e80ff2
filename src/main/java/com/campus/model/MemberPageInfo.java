/*
 * Wraps one MemberInfo in data, null unless assigned.
 */
package com.campus.model;

public class MemberPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public MemberInfo data;
    
}
