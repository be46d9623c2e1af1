/*
 * Stand-in for the Tingyun (networkbench) SDK's shaded Gson class
 * com.networkbench.com.google.gson.internal.map.TypeAdapterRuntimeTypeWrapper (vendor SDK, not served;
 * Gson's own copy is package-private): reads and writes through the adapter it wraps.
 */
package com.networkbench.com.google.gson.internal.map;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final TypeAdapter<T> delegate;

    TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
        this.delegate = delegate;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
    }
}
