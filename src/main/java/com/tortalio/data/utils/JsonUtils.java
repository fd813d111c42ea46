package com.tortalio.data.utils;

import com.google.gson.Gson;

/**
 * Gson conversion for beans stored as JSON text.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * A null bean gives the text "null".
     */
    public static String beanToJsonString(Object bean) {
        return GSON.toJson(bean);
    }

    /**
     * The text "null" gives null.
     */
    public static <T> T parseToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
