package com.evdanix.ai_class.hepler;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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
}
