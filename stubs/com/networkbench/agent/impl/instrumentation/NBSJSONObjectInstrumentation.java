/* Stand-in for Tingyun (networkbench) NBSJSONObjectInstrumentation, which no registry serves: plain org.json calls. */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject o) {
        return o.toString();
    }

    public static String toString(JSONObject o, int indentSpaces) throws JSONException {
        return o.toString(indentSpaces);
    }
}
