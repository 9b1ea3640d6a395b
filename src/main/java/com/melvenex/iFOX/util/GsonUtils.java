/*
 * Thin wrappers over Gson converting between JSON, given as a parsed JsonObject or JsonArray or as
 * a raw string, and Java objects or typed lists. Each call creates its own default Gson, so
 * nothing is shared between calls.
 */
package com.melvenex.iFOX.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 此为json工具
 */
public class GsonUtils {
    /**
     * 将json对象解析为指定类型
     * @return
     */
    public static <T> T getObj(JsonObject jsonObject, Class<T> t) {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject, t);

    }
    /**
     * 将json字符串解析为指定类型
     * @return
     */
    public static <T> T getObj(String jsonObject, Class<T> t) {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject, t);

    }
    
    /**
     * 将对象转为json字符串
     * @param t
     * @return
     */
    public static <T> String getJsonString(T t) {
        Gson gson = new Gson();
        // Uses the runtime class of t, so subclass fields are written; t must be non-null since
        // getClass() is called on it.
        return gson.toJson(t,t.getClass());
    }
    /**
     * 将json解析为列表
     */
    public static <T> List<T> getObjList(JsonArray jsonObject, Class<T> t) {
        Gson gson = new Gson();
        List<T> entityList = new ArrayList<T>();
        // The parameterized List<T> type tells Gson the element class; fromJson's result replaces
        // the ArrayList created above.
        Type type = TypeToken.getParameterized(List.class, t).getType();
        entityList = gson.fromJson(jsonObject, type);
        return entityList;
    }
    /**
     * 将json字符串解析为列表
     */
    public static <T> List<T> getObjList(String jsonObject, Class<T> t) {
        Gson gson = new Gson();
        List<T> entityList = new ArrayList<T>();
        Type type = TypeToken.getParameterized(List.class, t).getType();
        entityList = gson.fromJson(jsonObject, type);
        return entityList;
    }
}
