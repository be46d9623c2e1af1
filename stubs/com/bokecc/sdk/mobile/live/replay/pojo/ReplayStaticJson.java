// Part of the CC live SDK stand-in: the replay data records' JSON arrays read with Gson, a malformed one reported as the JSONException their callers catch.
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.sdk.mobile.live.util.JsonStream;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.lang.reflect.Type;

final class ReplayStaticJson {

    private ReplayStaticJson() {
    }

    static <T> T list(String content, Type type) throws JSONException {
        try {
            return JsonStream.jsonStringToObject(content, type);
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
