/*
 * Wraps a page of plans, each with an id, a creation time, a product name, the total payment as a
 * double and the recipient's name.
 */
package com.sdk.bean.user;

import java.util.List;

/**
 * A page of insurance plans made for customers.
 */
public class Plan {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean {
        private long id;
        /**
         * A String, unlike the long createOn times in the other beans, so no number-to-date
         * conversion applies to it.
         */
        private String createTime;
        private String productName;
        private double totalPayment;
        private String recipientsName;

        public long getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProductName() {
            return productName;
        }

        public double getTotalPayment() {
            return totalPayment;
        }

        public String getRecipientsName() {
            return recipientsName;
        }
    }
}
