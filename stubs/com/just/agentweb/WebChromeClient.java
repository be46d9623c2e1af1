/*
 * Stand-in for AgentWeb's WebChromeClient (com.just.agentweb), which no registry serves: the
 * platform WebChromeClient under AgentWeb's name.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {

    /** The file input of older WebViews (before onShowFileChooser). */
    public void openFileChooser(android.webkit.ValueCallback<android.net.Uri> uploadMsg) {
    }

    public void openFileChooser(android.webkit.ValueCallback uploadMsg, String acceptType) {
    }

    public void openFileChooser(android.webkit.ValueCallback<android.net.Uri> uploadMsg, String acceptType, String capture) {
    }
}
