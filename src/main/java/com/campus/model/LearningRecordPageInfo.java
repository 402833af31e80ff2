/*
 * Pairs a String code with a list of LearningRecordInfo entries, null unless set.
 */
package com.campus.model;

import java.util.ArrayList;

public class LearningRecordPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String code;
    public ArrayList<LearningRecordInfo> list;
    
}
