/*
 * BaseModel carrying a data list of products. Each product has name, fullname, desc, money,
 * banner, pro_image and detail_url strings and three int tag fields: pro_bao, pro_hot and
 * pro_shan.
 */
package com.ralrelix.garrevio.home.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

import java.util.List;

public class HomeProductModel extends BaseModel {
    public List<HomeProduct> data;

    public static class HomeProduct {
        public String name;
        public String fullname;
        public String desc;
        public String money;
        public String banner;
        public String pro_image;
        public String detail_url;
        /** Tag flags, 1 = shown. */
        public int pro_bao;
        public int pro_hot;
        public int pro_shan;
    }
}
