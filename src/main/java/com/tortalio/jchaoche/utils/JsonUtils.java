package com.tortalio.jchaoche.utils;

/**
 * Gson conversion for beans stored as JSON text, the data layer's JsonUtils under the UI's package.
 */
public class JsonUtils {
    /**
     * A null bean gives the text "null".
     */
    public static String beanToJsonString(Object bean) {
        return com.tortalio.data.utils.JsonUtils.beanToJsonString(bean);
    }

    /**
     * The text "null" gives null.
     */
    public static <T> T parseToBean(String json, Class<T> clazz) {
        return com.tortalio.data.utils.JsonUtils.parseToBean(json, clazz);
    }
}
