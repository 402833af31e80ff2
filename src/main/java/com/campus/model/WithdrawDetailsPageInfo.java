/*
 * Wraps one WithdrawDetailsInfo in the field data, null until assigned.
 */
package com.campus.model;

//提现详情
public class WithdrawDetailsPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public WithdrawDetailsInfo data;
}
