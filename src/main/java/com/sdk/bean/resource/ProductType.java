/*
 * Maps a whole response body of code-label pairs: the success text, a result message and the list
 * of entries.
 */
package com.sdk.bean.resource;

import java.util.List;

/**
 * Product type dictionary; the whole body, success is the text "true".
 */
public class ProductType {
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
        private String code;
        private String label;

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        /**
         * The only setter in these beans, so a caller can rewrite a label for display; the change
         * affects this object alone.
         */
        public void setLabel(String label) {
            this.label = label;
        }
    }
}
