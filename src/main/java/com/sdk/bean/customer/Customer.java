/*
 * Holds one customer record read-only, with identity, contact and profile fields; CustomerList,
 * MyCustomer, CustomerDynamic and CustomerHistory all use it as their customer type.
 */
package com.sdk.bean.customer;

/**
 * A customer of the agent. customerLabelId is 1..6, sex 1 male; birthday may be null.
 */
public class Customer {
    private long id;
    private String nickname;
    private String headimgurl;
    private int customerLabelId;
    private String source;
    private String identify;
    private String userName;
    private String mobile;
    private String homeAddress;
    private String remark;
    /**
     * Boxed Long, so a missing birthday stays distinct from zero; null-check it before unboxing,
     * or the unboxing throws NullPointerException.
     */
    private Long birthday;
    /**
     * Primitive int, so an unset value reads as 0, not as 1.
     */
    private int sex;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getCustomerLabelId() {
        return customerLabelId;
    }

    public String getSource() {
        return source;
    }

    public String getIdentify() {
        return identify;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getRemark() {
        return remark;
    }

    public Long getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }
}
