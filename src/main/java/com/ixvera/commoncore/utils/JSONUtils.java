/*
 * Converts JSON text into Java objects with one shared Gson, returning null instead of throwing
 * when the text is malformed or not shaped as expected.
 */
package com.ixvera.commoncore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JSONUtils {

    private static final Gson GSON = new Gson();

    /**
     * 取 json 对象中 key 对应的数组，逐个转成 clazz；取不到返回 null
     */
    public static <T> List<T> parserArray(String json, String key, Class<T> clazz) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonElement array = root.getAsJsonObject().get(key);
            if (array == null || !array.isJsonArray()) {
                return null;
            }
            List<T> list = new ArrayList<>();
            // Each element is converted on its own with clazz; one element Gson cannot map throws
            // JsonParseException, so the whole call returns null, not a partial list.
            for (JsonElement item : array.getAsJsonArray()) {
                list.add(GSON.fromJson(item, clazz));
            }
            return list;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * json 转对象，解析失败返回 null
     */
    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
