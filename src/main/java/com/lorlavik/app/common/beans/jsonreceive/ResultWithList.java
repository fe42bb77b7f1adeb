/*
 * Adds a list payload, Value, to ApiResult and builds the Gson type ResultWithList<X> at runtime,
 * so list elements are read and written as class X rather than as generic maps.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class ResultWithList<T> extends ApiResult {
    private List<T> Value;

    /**
     * For example, fromJson(json, KnowledgePoint.class) asks Gson for
     * ResultWithList<KnowledgePoint>, so each element of Value becomes a KnowledgePoint; the raw
     * return type leaves the cast to the caller.
     */
    public static ResultWithList fromJson(String json, Class... valueClasses) {
        return new Gson().fromJson(json, ResultWithList.type(ResultWithList.class, valueClasses));
    }

    static ParameterizedType type(Class rawType, Type... typeArguments) {
        return new ResultWithListType(rawType, typeArguments);
    }

    public List<T> getValue() {
        return this.Value;
    }

    public void setValue(List<T> list) {
        this.Value = list;
    }

    /**
     * Uses the same parameterized type as fromJson, so Gson serializes the elements of Value as
     * valueClass.
     */
    public String toJson(Class<T> valueClass) {
        return new Gson().toJson(this, ResultWithList.type(ResultWithList.class, valueClass));
    }
}
