/*
 * Wraps a page of policies. Each entry has an id, a policy number, a product name and image, the
 * proposer's name, three amounts as doubles and a submission time as a long.
 */
package com.sdk.bean.user;

import java.util.List;

/**
 * A page of policies.
 */
public class Policy {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean {
        private long id;
        private String policyNo;
        private String productName;
        private String proposerName;
        /**
         * premium, spreadFee and platformBonus are doubles, so their sums need rounding before
         * display; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double premium;
        private double spreadFee;
        private double platformBonus;
        /**
         * Primitive long, so an absent time reads as 0.
         */
        private long subTime;
        private String productImage;

        public long getId() {
            return id;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getProposerName() {
            return proposerName;
        }

        public double getPremium() {
            return premium;
        }

        public double getSpreadFee() {
            return spreadFee;
        }

        public double getPlatformBonus() {
            return platformBonus;
        }

        public long getSubTime() {
            return subTime;
        }

        public String getProductImage() {
            return productImage;
        }
    }
}
