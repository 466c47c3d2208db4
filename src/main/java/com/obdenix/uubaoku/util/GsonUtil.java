/*
 * Converts between JSON and Java objects through one shared Gson instance with default settings.
 * The Type overload serves generic targets such as lists, and the JsonElement overloads map a tree
 * that is already parsed.
 */
package com.obdenix.uubaoku.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * One shared Gson for turning JSON text or trees into beans and back.
 */
public class GsonUtil {
    /**
     * A Gson instance is thread-safe, so this one static instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(JsonElement json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJsonElement(JsonElement json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
