/*
 * Pairs a String code with a list of ExamInfo entries.
 */
package com.campus.model;

import java.util.ArrayList;

public class ExamPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String code;
    public ArrayList<ExamInfo> list;
    
}
