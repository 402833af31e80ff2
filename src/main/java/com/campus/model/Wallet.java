/*
 * Holds wallet figures and a code as strings that start empty, not null.
 */
package com.campus.model;

public class Wallet extends BaseInfo {
    //钱包
    private static final long serialVersionUID = 1L;

    public String all_rebate = ""; //收益
    public String poor = ""; //提现
    public String integral_num = ""; //九宫积分
    public String code = "";
}
