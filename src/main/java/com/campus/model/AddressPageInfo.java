/*
 * Holds a list of AddressInfo entries under the field name data.
 */
package com.campus.model;

import java.util.ArrayList;

public class AddressPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	public ArrayList<AddressInfo> data;

}
