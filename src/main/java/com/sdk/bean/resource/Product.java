/*
 * Wraps a page of products. Each entry carries identity, image, shelf state, five badge flags, a
 * gift flag, a document link, a description and two amounts kept as text.
 */
package com.sdk.bean.resource;

import java.util.List;

/**
 * A page of products.
 */
public class Product {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    /**
     * shelfing 1 means taken off the shelf; the pro* flags 1 show their badge.
     */
    public static class ElementsBean {
        private long id;
        private String name;
        private String proImage;
        /**
         * An int, not a boolean; test it with == 1 rather than != 0, so the default 0 counts as on
         * the shelf.
         */
        private int shelfing;
        private int proBao;
        private int proCustom;
        private int proHot;
        private int proNew;
        private int proShan;
        /**
         * Read through isGift, the boolean getter form.
         */
        private boolean gift;
        private String ziliaoUrl;
        private String description;
        /**
         * promotionFee and money are Strings, so arithmetic needs parsing. For example, new
         * BigDecimal(money) throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String promotionFee;
        private String money;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProImage() {
            return proImage;
        }

        public int getShelfing() {
            return shelfing;
        }

        public int getProBao() {
            return proBao;
        }

        public int getProCustom() {
            return proCustom;
        }

        public int getProHot() {
            return proHot;
        }

        public int getProNew() {
            return proNew;
        }

        public int getProShan() {
            return proShan;
        }

        public boolean isGift() {
            return gift;
        }

        public String getZiliaoUrl() {
            return ziliaoUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getPromotionFee() {
            return promotionFee;
        }

        public String getMoney() {
            return money;
        }
    }
}
