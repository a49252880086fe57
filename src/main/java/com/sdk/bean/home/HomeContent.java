/*
 * Maps a whole response body rather than the data part of an envelope: a success text, a result
 * message and a list of content entries. Each entry has a link, title, image, description and an
 * optional minimum price.
 */
package com.sdk.bean.home;

import java.util.List;

/**
 * CMS content list; the whole body, success is the text "true".
 */
public class HomeContent {
    /**
     * A String, not a boolean, so test it with "true".equals(getSuccess()), which also gives false
     * on null.
     */
    private String success;
    private String resultMsg;
    private List<DataBean> data;

    public String getSuccess() {
        return success;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String linkUrl;
        private String title;
        private String imageUrl;
        private String description;
        /**
         * Boxed Double, so null means no price, which stays distinct from 0.0.
         */
        private Double minPrice;

        public long getId() {
            return id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDescription() {
            return description;
        }

        public Double getMinPrice() {
            return minPrice;
        }
    }
}
