/*
 * Serializable pair of a bank id and a bank name, both strings.
 */
package com.campus.model;

public class BankInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public String id;
	public String name;
}
