/*
 * Holds a list of BankAccountInfo entries under the field name data.
 */
package com.campus.model;

import java.util.ArrayList;

public class BankAccountPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public ArrayList<BankAccountInfo> data;

}
