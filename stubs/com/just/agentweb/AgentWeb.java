/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry serves. It puts a plain platform
 * WebView into the given parent, with the given clients and JavaScript on, and offers the calls the
 * app makes on it (load, back, key handling, lifecycle, JS objects, settings).
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new CommonBuilder(activity);
    }

    public static Builder with(androidx.fragment.app.Fragment fragment) {
        return new CommonBuilder(fragment.getActivity());
    }

    /** The builder once the indicator is chosen (AgentWeb's name for that stage). */
    public static class CommonBuilder extends Builder {
        CommonBuilder(Activity activity) {
            super(activity);
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private WebView webView;
        private IAgentWebSettings<?> webSettings;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /**
         * No progress indicator is added over the page here, unlike AgentWeb's default indicator,
         * which shows page loading.
         */
        public CommonBuilder useDefaultIndicator() {
            return (CommonBuilder) this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /**
         * Both error-view setters ignore their arguments, so a failed main-frame load shows no
         * replacement error view, unlike AgentWeb.
         */
        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            return this;
        }

        public Builder setMainFrameErrorView(android.view.View errorView) {
            return this;
        }

        /**
         * The security type is ignored here; AgentWeb uses it when checking the JavaScript objects
         * that are added to the page.
         */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder closeWebViewClientHelper() {
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings<?> settings) {
            this.webSettings = settings;
            return this;
        }

        public Builder ready() {
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public AgentWeb go(String url) {
            WebView webView = this.webView != null ? this.webView : new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            if (webSettings != null) webSettings.toSetting(webView);
            if (webViewClient != null) webView.setWebViewClient(webViewClient);
            if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
            if (parent != null) parent.addView(webView, params);
            if (url != null) webView.loadUrl(url);
            AgentWeb agentWeb = new AgentWeb(webView);
            if (webSettings instanceof AbsAgentWebSettings) ((AbsAgentWebSettings) webSettings).bindAgentWebSupport(agentWeb);
            return agentWeb;
        }
    }

    public interface UrlLoader {
        void loadUrl(String url);

        void reload();
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    public interface AgentWebSettings {
        WebSettings getWebSettings();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader() {
            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void reload() {
                webView.reload();
            }
        };
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace() {
            @Override
            public void callJs(String js, android.webkit.ValueCallback<String> callback) {
                webView.evaluateJavascript(js.startsWith("javascript:") ? js.substring(11) : js, callback);
            }

            @Override
            public void callJs(String js) {
                callJs(js, null);
            }

            @Override
            public void quickCallJs(String method, String... params) {
                quickCallJs(method, null, params);
            }

            @Override
            public void quickCallJs(String method, android.webkit.ValueCallback<String> callback, String... params) {
                StringBuilder js = new StringBuilder(method);
                if (!method.contains("(")) {
                    js.append('(');
                    for (int i = 0; params != null && i < params.length; i++) {
                        if (i > 0) js.append(',');
                        js.append('"').append(params[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
                    }
                    js.append(')');
                }
                callJs(js.toString(), callback);
            }
        };
    }

    /** Drops the page cache, history and form data of the web view. */
    public AgentWeb clearWebCache() {
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        return this;
    }

    @SuppressLint("JavascriptInterface")
    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public AgentWebSettings getAgentWebSettings() {
        return webView::getSettings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onDestroy() {
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    /**
     * Goes back in the page history; false when there is nothing to go back to.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }
}
