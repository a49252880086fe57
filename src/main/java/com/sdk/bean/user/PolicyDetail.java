/*
 * Holds one policy in full. It gives the order and policy numbers, three amounts, an effective
 * date and the product terms as text. It also holds the proposer's name, a list of insured persons
 * and a nested record of the proposer's ID and contact details. Insured persons and the proposer
 * share certiType, certiNo and mobile fields but are separate classes, so code written for one
 * does not apply to the other.
 */
package com.sdk.bean.user;

import java.util.List;

/**
 * One policy in full, with its insured persons and its proposer ("propser").
 */
public class PolicyDetail {
    private String orderNo;
    private String policyNo;
    /**
     * Null when absent rather than empty; iterate only after a null check.
     */
    private List<InsuredsBean> insureds;
    private double premium;
    private double spreadFee;
    private double platformBonus;
    /**
     * A long, unlike InsuredsBean.birthday, which is text.
     */
    private long effDate;
    private String productName;
    /**
     * sumInsured, chargePeriod and coveragePeriod are Strings, shown as given and not computed
     * from.
     */
    private String sumInsured;
    private String chargePeriod;
    private String coveragePeriod;
    /**
     * The proposer's name sits on the policy itself, while the proposer's other details are in
     * propser.
     */
    private String proposerName;
    /**
     * Null when the data has no proposer details; check it before calling its getters.
     */
    private PropserBean propser;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public List<InsuredsBean> getInsureds() {
        return insureds;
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

    public long getEffDate() {
        return effDate;
    }

    public String getProductName() {
        return productName;
    }

    public String getSumInsured() {
        return sumInsured;
    }

    public String getChargePeriod() {
        return chargePeriod;
    }

    public String getCoveragePeriod() {
        return coveragePeriod;
    }

    public String getProposerName() {
        return proposerName;
    }

    public PropserBean getPropser() {
        return propser;
    }

    public static class InsuredsBean {
        private String name;
        private String relation;
        private String certiType;
        private String certiNo;
        /**
         * Text, unlike the numeric effDate on the policy, so it needs parsing before any date
         * arithmetic.
         */
        private String birthday;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getRelation() {
            return relation;
        }

        public String getCertiType() {
            return certiType;
        }

        public String getCertiNo() {
            return certiNo;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getMobile() {
            return mobile;
        }
    }

    public static class PropserBean {
        private String certiType;
        private String certiNo;
        private String mobile;
        private String email;
        private String city;
        private String address;

        public String getCertiType() {
            return certiType;
        }

        public String getCertiNo() {
            return certiNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }
    }
}
