/*
 * Holds an image, content, a phone and an address field spelled addresss.
 */
package com.campus.model;

public class IntroInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String img;
    public String content;
    public String phone;
    public String addresss;
    
}
