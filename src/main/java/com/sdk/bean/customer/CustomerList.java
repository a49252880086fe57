/*
 * Wraps a page of Customer records one level deep, so callers read
 * getCustomerJdbcPage().getElements() and must null-check both steps.
 */
package com.sdk.bean.customer;

import java.util.List;

/**
 * A page of customers of one period.
 */
public class CustomerList {
    private CustomerJdbcPageBean customerJdbcPage;

    public CustomerJdbcPageBean getCustomerJdbcPage() {
        return customerJdbcPage;
    }

    public static class CustomerJdbcPageBean {
        private List<Customer> elements;

        public List<Customer> getElements() {
            return elements;
        }
    }
}
