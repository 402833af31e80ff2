/*
 * Pairs two CommodityInfo references, last and next, either of which may be null.
 */
package com.campus.model;

public class CommodityLikeInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public CommodityInfo last;
    public CommodityInfo next;
    
}
