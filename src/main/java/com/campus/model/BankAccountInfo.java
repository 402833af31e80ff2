/*
 * Serializable account-type record; is_enabled and both timestamps are kept as raw strings.
 */
package com.campus.model;

public class BankAccountInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public String id;
	public String account_name;
	public String icon;
	public String is_enabled;
	public String created_time;
	public String modified_time;
}
