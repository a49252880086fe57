package com.sdk.bean.resource;

import java.util.List;

/**
 * A page of the agent's favourites of one type; targetId is what collectCancel takes.
 */
public class Collect {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean {
        private long targetId;
        private String name;
        private String coverImage;

        public long getTargetId() {
            return targetId;
        }

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }
    }
}
