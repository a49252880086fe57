/*
 * Maps a whole response body of information entries: the success text, a result message and a list
 * of entries, each with an id, name, cover image and view count.
 */
package com.sdk.bean.home;

import java.util.List;

/**
 * CMS information list; the whole body, success is the text "true".
 */
public class HomeInfo {
    private String success;
    private String resultMsg;
    private List<HomeInfoBean> data;

    public String getSuccess() {
        return success;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public List<HomeInfoBean> getData() {
        return data;
    }

    public static class HomeInfoBean {
        /**
         * An int here while HomeContent.DataBean uses a long id, so values above 2147483647 do not
         * fit.
         */
        private int id;
        private String name;
        private String coverImage;
        private int viewNum;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public int getViewNum() {
            return viewNum;
        }
    }
}
