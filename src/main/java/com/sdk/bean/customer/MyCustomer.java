/*
 * Combines three customer counts by stage with one page of Customer records; the counts sit on
 * this object and the records sit under jdbcPage.elements.
 */
package com.sdk.bean.customer;

import java.util.List;

/**
 * The agent's customers: counts per stage and a page of customers.
 */
public class MyCustomer {
    /**
     * The three stage counts are primitive ints, so a missing count reads as 0 rather than null.
     */
    private int quasiCustomerCnt;
    private int followUpCustomerCnt;
    private int transCustomerCnt;
    private JdbcPageBean jdbcPage;

    public int getQuasiCustomerCnt() {
        return quasiCustomerCnt;
    }

    public int getFollowUpCustomerCnt() {
        return followUpCustomerCnt;
    }

    public int getTransCustomerCnt() {
        return transCustomerCnt;
    }

    public JdbcPageBean getJdbcPage() {
        return jdbcPage;
    }

    public static class JdbcPageBean {
        private List<Customer> elements;

        public List<Customer> getElements() {
            return elements;
        }
    }
}
