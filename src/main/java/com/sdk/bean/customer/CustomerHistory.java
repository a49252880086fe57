/*
 * Pairs one Customer with a page of the products that customer viewed, each entry carrying the
 * product id, name, image, the view time and a price.
 */
package com.sdk.bean.customer;

import java.util.List;

/**
 * A customer and a page of the products they viewed.
 */
public class CustomerHistory {
    private Customer customer;
    private ProductJdbcPageBean productJdbcPage;

    public Customer getCustomer() {
        return customer;
    }

    public ProductJdbcPageBean getProductJdbcPage() {
        return productJdbcPage;
    }

    /**
     * Null when the data has no page, and its elements list is null rather than empty in the same
     * case, so check both levels.
     */
    public static class ProductJdbcPageBean {
        private List<ElementsBean> elements;

        public List<ElementsBean> getElements() {
            return elements;
        }

        public static class ElementsBean {
            private long id;
            private String name;
            private String proImage;
            private long createOn;
            /**
             * A double, so amounts are binary floating point; round when formatting, since for
             * example 0.1 + 0.2 prints 0.30000000000000004.
             */
            private double money;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getProImage() {
                return proImage;
            }

            public long getCreateOn() {
                return createOn;
            }

            public double getMoney() {
                return money;
            }
        }
    }
}
