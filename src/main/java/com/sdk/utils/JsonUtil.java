package com.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON mapping through Gson. Gson reads leniently, so a bare unquoted value such as the "data"
 * text taken with optString maps onto String, Integer or Boolean. Empty, "null" or unparseable
 * input gives null instead of an exception.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T jsonToObject(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static String objectToJson(Object o) {
        return gson.toJson(o);
    }
}
