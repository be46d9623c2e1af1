// Stand-in for the CC live SDK's JSON reader (com.bokecc.sdk.mobile.live.util.JsonStream): JSON text or a JSON file to the type asked for (Gson).
package com.bokecc.sdk.mobile.live.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;

public class JsonStream {

    private static final Gson GSON = new Gson();

    public static <T> T jsonStringToObject(String json, Type type) {
        return fromTree(JsonParser.parseString(json), type);
    }

    public static <T> T jsonFileToObject(String path, Type type) throws FileNotFoundException {
        Reader reader = new InputStreamReader(new FileInputStream(path), java.nio.charset.Charset.forName("UTF-8"));
        try {
            return fromTree(JsonParser.parseReader(reader), type);
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The SDK's own tree types (com.bokecc.gson) hold the parsed tree; other types are bound by Gson. */
    @SuppressWarnings("unchecked")
    private static <T> T fromTree(JsonElement tree, Type type) {
        if (type == com.bokecc.gson.JsonObject.class) {
            return (T) new com.bokecc.gson.JsonObject(tree);
        }
        if (type == com.bokecc.gson.JsonElement.class) {
            return (T) new com.bokecc.gson.JsonElement(tree);
        }
        return GSON.fromJson(tree, type);
    }
}
