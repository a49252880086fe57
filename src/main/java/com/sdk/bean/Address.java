package com.sdk.bean;

/**
 * A province (city, district) of the address picker, read from an asset file.
 */
public class Address {
    private String name;

    public String getName() {
        return name;
    }
}
