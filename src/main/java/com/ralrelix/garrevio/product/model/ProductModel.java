package com.ralrelix.garrevio.product.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

import java.util.List;

public class ProductModel extends BaseModel {
    public ProductData data;

    public static class ProductData {
        public List<Product> pro_info;
    }

    public static class Product {
        public String name;
        public String desc;
        public String money;
        public String pro_image;
        public String detail_url;
        /** Promotion fee and platform bonus, in percent. */
        public String agencyrate;
        public String bounty;
        public int pro_bao;
        public int pro_hot;
        public int pro_shan;
        public List<PeriodFee> agencyyear;
    }

    /** Fee rates of one payment period; period_type "0" is a single payment, else years. */
    public static class PeriodFee {
        public String period_type;
        public String rate_a;
        public String rate_b;
        public String rate_c;
        public String rate_d;
        public String rate_e;
    }
}
