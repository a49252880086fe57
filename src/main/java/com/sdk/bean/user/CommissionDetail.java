/*
 * Holds one commission record read-only: id, policy number, product name, fee type, amount as a
 * double and creation time as a long. Unlike Commission.ElementsBean, it is not Serializable.
 */
package com.sdk.bean.user;

/**
 * One commission record in full.
 */
public class CommissionDetail {
    private long id;
    private String policyNo;
    private String productName;
    private String feeType;
    private double amount;
    private long createOn;

    public long getId() {
        return id;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getFeeType() {
        return feeType;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreateOn() {
        return createOn;
    }
}
