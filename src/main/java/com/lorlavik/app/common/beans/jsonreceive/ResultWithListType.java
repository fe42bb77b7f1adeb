/*
 * Minimal ParameterizedType that ResultWithList hands to Gson. It reports the raw class and the
 * type arguments given to its constructor, and returns null as the owner type, which fits the
 * top-level ResultWithList it is built for.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ResultWithListType implements ParameterizedType {
    final Type[] args;
    final Class raw;

    ResultWithListType(Class rawType, Type[] typeArguments) {
        this.raw = rawType;
        this.args = typeArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return this.args;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return this.raw;
    }
}
