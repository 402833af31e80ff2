/*
 * Holds a list of BindingBankInfo entries under the field name data.
 */
package com.campus.model;

import java.util.ArrayList;

public class BindingBankPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public ArrayList<BindingBankInfo> data;

}
