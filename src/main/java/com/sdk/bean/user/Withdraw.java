/*
 * Wraps a page of withdrawals, each with an amount as a double, a status text, a withdrawal number
 * and a time as a long.
 */
package com.sdk.bean.user;

import java.util.List;

/**
 * A page of withdrawals.
 */
public class Withdraw {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    /**
     * status is the text shown, e.g. "已完成" or "提现中".
     */
    public static class ElementsBean {
        private double money;
        /**
         * Shown text rather than a code, so any comparison must match the exact string.
         */
        private String status;
        private String withdrawNo;
        /**
         * Primitive long, so a missing time reads as 0.
         */
        private long withdrawTime;

        public double getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getWithdrawNo() {
            return withdrawNo;
        }

        public long getWithdrawTime() {
            return withdrawTime;
        }
    }
}
