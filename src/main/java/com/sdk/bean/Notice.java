/*
 * Holds one page of notices as a list of entries, each giving a name, a creation time and a
 * content text, all read-only.
 */
package com.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of system notices.
 */
public class Notice {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    /**
     * Entries are Serializable while Notice itself is not, so an entry can be passed on alone in
     * serialized form.
     */
    public static class ElementsBean implements Serializable {
        private String name;
        private long createOn;
        private String content;

        public String getName() {
            return name;
        }

        public long getCreateOn() {
            return createOn;
        }

        public String getContent() {
            return content;
        }
    }
}
