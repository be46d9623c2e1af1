/* Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb, which no registry serves): the settings a WebView is given. */
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings<T extends android.webkit.WebSettings> {
    IAgentWebSettings<?> toSetting(WebView webView);

    T getWebSettings();
}
