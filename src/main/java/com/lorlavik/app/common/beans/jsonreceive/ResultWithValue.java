/*
 * Api result whose Value field holds one object of type T; fromJson and toJson both build a
 * ParameterizedType from the given class so Gson reads and writes Value as that class.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Api请求结果：对象
 */
public class ResultWithValue<T> extends ApiResult {

    private T Value;

    public static <T> ResultWithValue<T> fromJson(String json, Class<T> clz) {
        return new Gson().fromJson(json, type(ResultWithValue.class, clz));
    }

    /**
     * Hands Gson the full generic type; with only the raw class, Gson would read Value as a
     * generic map instead of T.
     */
    private static ParameterizedType type(final Class raw,
                                          final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    public T getValue() {
        return Value;
    }

    public void setValue(T Value) {
        this.Value = Value;
    }

    public String toJson(Class<T> clz) {
        return new Gson().toJson(this, type(ResultWithValue.class, clz));
    }
}
