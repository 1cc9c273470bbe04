/*
 * Stand-in for com.code19.library.GsonUtil (a utility library not served by any registry):
 * the two members the app calls, handed on to Gson.
 */
package com.code19.library;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T jsonToBean(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
