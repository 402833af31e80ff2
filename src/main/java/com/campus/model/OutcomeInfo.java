/*
 * Flattens a cash record and its account type into one object: the cash_table_ fields hold the
 * cash row and the account_type_table_ fields hold the account type. Money, status and ids are
 * Strings, so parse them before use.
 */
package com.campus.model;

public class OutcomeInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String cash_table_id;
    public String cash_table_type;
    public String cash_table_money;
    public String cash_table_object_id;
    public String cash_table_status;
    public String cash_table_created_time;
    public String cash_table_account;
    public String cash_table_object_name;
    public String cash_table_is_verify;
    public String cash_table_account_type_id;
    public String cash_table_operation_id;
    public String account_type_table_id;
    public String account_type_table_account_name;
    public String account_type_table_icon;
    
}
