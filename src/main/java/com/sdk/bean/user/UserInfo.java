package com.sdk.bean.user;

import com.sdk.bean.base.Response;

/**
 * The whole body of "gateway/my/info": the envelope with the profile as data.
 */
public class UserInfo extends Response {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String mobile;
        private String headimgurl;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
