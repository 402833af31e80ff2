/*
 * Pairs two MallShopInfo references, last and next, either of which may be null.
 */
package com.campus.model;

public class MallLikeInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public MallShopInfo last;
    public MallShopInfo next;
    
}
