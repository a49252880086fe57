/*
 * Wraps a page of activities, each with an id, a name, a cover image and the link it opens.
 * Activity extends this class, so both share one entry type and one list getter.
 */
package com.sdk.bean.resource;

import java.util.List;

/**
 * A page of the activities the agent joined; each opens its detailUrl.
 */
public class MyActivity {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean {
        private long id;
        private String name;
        private String coverImage;
        private String detailUrl;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }
}
