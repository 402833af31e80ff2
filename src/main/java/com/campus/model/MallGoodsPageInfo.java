/*
 * Wraps a return_data list of MallGoodsInfo, null unless set.
 */
package com.campus.model;

import java.util.ArrayList;

public class MallGoodsPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public ArrayList<MallGoodsInfo> return_data;
    
}
