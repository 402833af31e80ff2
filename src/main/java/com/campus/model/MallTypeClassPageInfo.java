/*
 * Pairs a String code with a list of MallTypeClassInfo entries.
 */
package com.campus.model;

import java.util.ArrayList;

public class MallTypeClassPageInfo extends BaseInfo {
    
    private static final long serialVersionUID = 1L;
    public String code;
    public ArrayList<MallTypeClassInfo> list;
    
}
