package com.sdk.utils;

/**
 * SDK-wide constants; the app's AppConstants extends this class.
 */
public class Constants {
    /**
     * The "period" filter of the product/resource lists for a served customer: [0] 回访, [1] 转介绍
     * (the customer periods 1-4 are taken before them).
     */
    public static final int[] SERVICE_PERIOD_TYPE = {5, 6};
}
