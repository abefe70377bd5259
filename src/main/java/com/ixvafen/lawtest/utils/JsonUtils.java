package com.ixvafen.lawtest.utils;

import com.google.gson.Gson;

/**
 * Gson helpers for the stored package list and the answers sent with a paper.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T deserialize(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /** The answer maps of a paper as one JSON array. */
    public static String getJson(Object list) {
        return gson.toJson(list);
    }
}
