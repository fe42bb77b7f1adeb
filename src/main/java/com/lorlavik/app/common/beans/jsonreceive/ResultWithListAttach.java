/*
 * Api result carrying a list plus one AttachValues object; fromJson parses it with Gson.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import com.google.gson.Gson;

/**
 * Api请求结果：T为LIST对象，v为特殊的属性对象（非list集合）
 */
public class ResultWithListAttach<T, V> extends ResultWithList<T> {

    private V AttachValues;

    /**
     * Pass the list item class first and then the attach class, matching the T, V order.
     */
    public static ResultWithListAttach fromJson(String json, Class... clz) {
        return new Gson().fromJson(json, type(ResultWithListAttach.class,
                clz));
    }

    public V getAttachValues() {
        return AttachValues;
    }

    public void setAttachValues(V AttachValues) {
        this.AttachValues = AttachValues;
    }
}
