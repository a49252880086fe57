package com.sdk.bean;

/**
 * A province (city, district) of the address picker, read from an asset file.
 */
public class Address {
    private String name;
    /**
     * Area code, sent as the bank area (the address picker hands it back with the name).
     */
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
