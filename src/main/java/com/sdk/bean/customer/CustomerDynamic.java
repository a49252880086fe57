/*
 * Pairs one Customer with a page of that customer's actions, each a content text and a creation
 * time. The nesting customer, then dynamicJdbcPage, then elements follows the shape of the data.
 * Any of the three levels is null when its value is absent, so check each one before going deeper.
 */
package com.sdk.bean.customer;

import java.util.List;

/**
 * A customer and a page of their actions.
 */
public class CustomerDynamic {
    private Customer customer;
    private DynamicJdbcPageBean dynamicJdbcPage;

    public Customer getCustomer() {
        return customer;
    }

    public DynamicJdbcPageBean getDynamicJdbcPage() {
        return dynamicJdbcPage;
    }

    public static class DynamicJdbcPageBean {
        private List<ElementsBean> elements;

        public List<ElementsBean> getElements() {
            return elements;
        }

        public static class ElementsBean {
            private String content;
            private long createOn;

            public String getContent() {
                return content;
            }

            public long getCreateOn() {
                return createOn;
            }
        }
    }
}
