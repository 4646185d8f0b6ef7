/*
 * Converts JSON text into objects with Gson. fromJson maps one JSON value onto a class through a
 * shared Gson instance. parseList walks a top-level JSON array and converts each element
 * separately.
 */
package com.renvetix.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    private static Gson gson;

    static {
        if (gson == null){
            gson = new Gson();
        }
    }

    // 将json转成javabean对象
    public static <T> T fromJson(String json, Class<T> beanClass) {
        T t = null;
        if (gson != null){
            t = gson.fromJson(json, beanClass);
        }
        return t;

    }

    /**
     * Never returns null: if the text is malformed or is not an array, the exception is printed
     * and the list holds whatever elements were converted before it, often none.
     */
    public static <T> List<T> parseList(String jsonStr, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(jsonStr).getAsJsonArray();
            for (final JsonElement elem : array) {
                list.add(gson.fromJson(elem, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
