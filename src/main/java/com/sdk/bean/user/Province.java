package com.sdk.bean.user;

/**
 * A province the agent can be licensed in.
 */
public class Province {
    private String shortName;
    private String provinceId;
    private String firstLetter;

    public String getShortName() {
        return shortName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getFirstLetter() {
        return firstLetter;
    }
}
