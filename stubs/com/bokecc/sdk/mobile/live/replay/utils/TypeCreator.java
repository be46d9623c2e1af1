// Stand-in for the CC live SDK's type token (com.bokecc.sdk.mobile.live.replay.utils.TypeCreator): the generic type an anonymous subclass names.
package com.bokecc.sdk.mobile.live.replay.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeCreator<T> {

    public final Type mType;

    protected TypeCreator() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
