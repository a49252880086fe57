/*
 * Wraps one page of customer actions, each with an action text, its time, the customer's avatar
 * link and the customer's id.
 */
package com.sdk.bean.home;

import java.util.List;

/**
 * A page of customer actions.
 */
public class Dynamic {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean {
        /**
         * Boxed, unlike createOn, so an action with no customer keeps a null id; check it before
         * unboxing to long.
         */
        private Long customerId;
        private long createOn;
        private String content;
        private String customerAvatarUrl;

        public Long getCustomerId() {
            return customerId;
        }

        public long getCreateOn() {
            return createOn;
        }

        public String getContent() {
            return content;
        }

        public String getCustomerAvatarUrl() {
            return customerAvatarUrl;
        }
    }
}
