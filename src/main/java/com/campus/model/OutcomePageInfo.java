/*
 * Wraps a return_data list of OutcomeInfo, null unless set.
 */
package com.campus.model;

import java.util.ArrayList;

public class OutcomePageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public ArrayList<OutcomeInfo> return_data;
    
}
