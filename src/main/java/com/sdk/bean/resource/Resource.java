/*
 * Wraps a page of resources. Each entry has an id, name, int type, cover image, view and forward
 * counts, and creation and update times.
 */
package com.sdk.bean.resource;

import java.util.List;

/**
 * A page of resources (articles, videos, audio, scripts).
 */
public class Resource {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    /**
     * updateOn is null for a resource never updated.
     */
    public static class ElementsBean {
        private long id;
        private String name;
        private int type;
        private String coverImage;
        /**
         * viewNum and forwardNum are ints, so they default to 0 when absent.
         */
        private int viewNum;
        private int forwardNum;
        /**
         * Boxed while createOn is primitive, so only this time can be absent; unboxing a null
         * updateOn throws NullPointerException.
         */
        private Long updateOn;
        private long createOn;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public int getViewNum() {
            return viewNum;
        }

        public int getForwardNum() {
            return forwardNum;
        }

        public Long getUpdateOn() {
            return updateOn;
        }

        public long getCreateOn() {
            return createOn;
        }
    }
}
