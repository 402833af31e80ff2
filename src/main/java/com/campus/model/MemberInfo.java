/*
 * Holds three count values and a rebate money value, all kept as Strings.
 */
package com.campus.model;

public class MemberInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String oneCount;
    public String twoCount;
    public String threeCount;
    public String rebateMoney;
    
}
