/*
 * Fields prefixed cash_table_ describe a cash operation, and fields prefixed account_type_table_
 * describe an account type. Both are flattened into one record, with every value held as a string,
 * including times, flags and money amounts.
 */
package com.campus.model;

public class WithdrawDetailsInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String account_type_table_modified_time; //账户类型修改时间
    public String account_type_table_is_enabled; //账户类型是否开始
    public String account_type_table_id; //账户类型id
    public String cash_table_operation_time; //资金操作时间
    public String cash_table_account; //资金操作账户
    public String cash_table_type; //资金操作类型
    public String account_type_table_created_time; //账户类型创建时间
    public String cash_table_modified_time; //资金修改时间
    public String cash_table_account_type_id; //资金操作账户类型
    public String cash_table_operation_id; //资金操作id
    public String cash_table_money; //资金操作金额
    /**
     * Carries the same comment as cash_table_operation_id, but the two are separate fields.
     */
    public String cash_table_id; //资金操作id
    public String cash_table_is_verify; //资金操作是否认证
    public String account_type_table_icon; //账户类型图标
    public String cash_table_object_name; //资金操作对象
    public String account_type_table_account_name; //账户类型账户名称
    public String cash_table_status; //资金操作状态
    public String cash_table_object_id; //资金操作对象id
    public String cash_table_created_time; //资金操作创建时间
}
