package com.evdanix.ai_class.hepler;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The reading records (courseware, textbooks) not yet sent to the server, one JSON list per kind,
 * kept in SharedPreferences until an upload takes them.
 */
class ReadRecordStore {
    private static final String PREFS = "ai_class_read_records";
    private final String key;

    ReadRecordStore(String key) {
        this.key = key;
    }

    private SharedPreferences prefs() {
        return AppContextHelper.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    synchronized void add(Object record) {
        JsonArray list = pending();
        list.add(new Gson().toJsonTree(record));
        prefs().edit().putString(key, list.toString()).apply();
    }

    synchronized JsonArray pending() {
        String json = prefs().getString(key, null);
        if (json == null) {
            return new JsonArray();
        }
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Drops the records that were sent (the first count of the list). */
    synchronized void removeSent(int count) {
        JsonArray list = pending();
        JsonArray rest = new JsonArray();
        for (int i = count; i < list.size(); i++) {
            rest.add(list.get(i));
        }
        prefs().edit().putString(key, rest.toString()).apply();
    }

    /** Keeps the last record under its id (class, item and student), replacing the one before. */
    synchronized void putLast(String id, Object record) {
        prefs().edit().putString(key + "_last_" + id, new Gson().toJson(record)).apply();
    }

    /** The last record kept under this id, or null. */
    synchronized <T> T getLast(String id, Class<T> type) {
        String json = prefs().getString(key + "_last_" + id, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    /** The last records whose ids start with the prefix (e.g. all of one class). */
    synchronized <T> List<T> getLastList(String idPrefix, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
            if (e.getKey().startsWith(key + "_last_" + idPrefix) && e.getValue() instanceof String) {
                list.add(new Gson().fromJson((String) e.getValue(), type));
            }
        }
        return list;
    }
}
