package com.evdanix.mock.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Request helpers of the mock exams.
 */
public class AppConfig {

    /**
     * The request entity's fields as form parameters (null fields are left out).
     */
    public static Map<String, Object> toRequestParams(Object entity) {
        Map<String, Object> params = new HashMap<>();
        if (entity == null) return params;
        JsonObject json = new Gson().toJsonTree(entity).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return params;
    }
}
