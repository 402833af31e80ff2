/*
 * Serializable record of a bound account in which all scalar fields, status included, are strings.
 * The nested AccountType holds the matching BankAccountInfo.
 */
package com.campus.model;

public class BindingBankInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public String id;
	public String type;
	public String object_id;
	public String account_type_id;
	public String truename;
	public String account;
	public String bank_address;
	public String id_card_number;
	public String status;
	public String operator_id;
	public String created_time;
	public String modified_time;
	
	public BankAccountInfo AccountType;
}
