/*
 * Stand-in for AgentWeb's JsAccessEntrace (com.just.agentweb), which no registry serves: runs
 * script in the page (evaluateJavascript).
 */
package com.just.agentweb;

import android.webkit.ValueCallback;

public interface JsAccessEntrace extends QuickCallJs {
    void callJs(String js, ValueCallback<String> callback);

    void callJs(String js);
}
