/*
 * Stand-in for AgentWeb's QuickCallJs (com.just.agentweb), which no registry serves: calls a
 * script function of the page.
 */
package com.just.agentweb;

import android.webkit.ValueCallback;

public interface QuickCallJs {
    void quickCallJs(String method, String... params);

    void quickCallJs(String method, ValueCallback<String> callback, String... params);
}
