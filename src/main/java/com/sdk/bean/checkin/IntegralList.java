/*
 * Wraps one page of points records, each giving the record's type name, its creation time as a
 * long and the points as an int; there are no setters, so all values are read-only.
 */
package com.sdk.bean.checkin;

import java.util.List;

/**
 * A page of points records.
 */
public class IntegralList {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean {
        private String typeName;
        private long createOn;
        private int integral;

        public String getTypeName() {
            return typeName;
        }

        public long getCreateOn() {
            return createOn;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
