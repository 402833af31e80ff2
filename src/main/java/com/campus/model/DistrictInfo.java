/*
 * Holds one district node whose child list of the same type forms a tree, ending wherever child is
 * null or empty.
 */
package com.campus.model;

import java.util.ArrayList;

public class DistrictInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String name;
    public String created_time;
    public String modified_time;
    public String pid;
    public String area_id;
    public String cent;
    public ArrayList<DistrictInfo> child;
    /**
     * A mutable selection flag kept beside the data; as a primitive it starts false rather than
     * null.
     */
    public boolean isChecked;
    public String img;
    public String litter;
    public String level;
    public String is_enabled;
    public String type;
}
