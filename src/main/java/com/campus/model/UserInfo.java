package com.campus.model;

/**
 * The user's profile; numbers and types stay strings.
 */
public class UserInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String id;
    public String nick; //用户昵称
    public String name; //用户名
    public String phone; //用户手机
    public String sex; //用户性别
    public String age; //用户年龄
    public String face; //头像
    public String email; //邮箱
    /**
     * Compare it as a string, for example "3" rather than 3.
     */
    public String type_id; //用户类型：0普通 1会籍管理 2计划管理 3管理员 4代理商 5老板 6店铺 7骑手 8合作商
    public String signature; //用户签名
    public String money; //金额用户没使用
    public String major; //专业
    public String rebate_money; //返利
    public String coin_balance; //九币余额
    public String school_name; //学校名称
    public String all_money; //总收益

    /**
     * Created up front so callers can read it before any response fills it.
     */
    public AddressInfo mAddressInfo = new AddressInfo(); //默认地址对象
    public String address; //地址
    public String school_id; //学校id

    /**
     * Created up front, like mAddressInfo, so it is never null at first.
     */
    public SchoolHeaderInfo mSchoolHeaderInfo = new SchoolHeaderInfo(); //方案对象
}
