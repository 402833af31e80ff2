/*
 * Holds two ProvinceInfo lists, one in the field hot and one in the field list.
 */
package com.campus.model;

import java.util.ArrayList;

public class ProvinceRequestInfo extends BaseInfo {

    private static final long serialVersionUID = 1L;
    public ArrayList<ProvinceInfo> hot;
    public ArrayList<ProvinceInfo> list;

}
