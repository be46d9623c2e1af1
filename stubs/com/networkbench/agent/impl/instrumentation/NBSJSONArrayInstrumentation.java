/* Stand-in for Tingyun (networkbench) NBSJSONArrayInstrumentation, which no registry serves: plain org.json calls. */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;
import org.json.JSONException;

public class NBSJSONArrayInstrumentation {

    public static JSONArray init(String json) throws JSONException {
        return new JSONArray(json);
    }

    public static String toString(JSONArray a) {
        return a.toString();
    }

    public static String toString(JSONArray a, int indentSpaces) throws JSONException {
        return a.toString(indentSpaces);
    }
}
