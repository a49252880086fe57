/*
 * Wraps a page of commission records. Each entry has an id, an int type, a policy number, a fee
 * type text, a product image and name, and an amount. Entries are Serializable while Commission
 * itself is not, so one record can be passed on alone.
 */
package com.sdk.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * A page of commission records.
 */
public class Commission {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    /**
     * type 1 is a policy commission.
     */
    public static class ElementsBean implements Serializable {
        private long id;
        private int type;
        private String policyNo;
        private String feeType;
        private String productImage;
        private String productName;
        /**
         * A double amount; round when formatting, since binary fractions such as 0.1 are inexact.
         */
        private double amount;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getFeeType() {
            return feeType;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductName() {
            return productName;
        }

        public double getAmount() {
            return amount;
        }
    }
}
