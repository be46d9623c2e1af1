/*
 * No X5 core is loaded here. The X5-typed clients get only the callbacks relayed in the
 * constructor, so their other methods, such as shouldInterceptRequest or onJsAlert, are never
 * called, unlike under X5.
 */
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

/**
 * Stand-in for Tencent X5 (TBS) WebView. Like X5's, it is a FrameLayout; it hosts a platform
 * android.webkit.WebView and relays its clients' callbacks to the X5-typed clients. Scrolling of
 * the page is reported through this view's onScrollChanged.
 */
public class WebView extends FrameLayout {
    private final InnerWebView inner;
    private final WebSettings settings;
    private WebViewClient webViewClient = new WebViewClient();
    private WebChromeClient webChromeClient = new WebChromeClient();

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inner = new InnerWebView(context);
        addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(inner.getSettings());
        // Only these five client callbacks are relayed. The platform's newer
        // onReceivedError(WebResourceRequest, WebResourceError) is not overridden, so on API 23
        // and up the client hears only the main-frame errors that the deprecated form still
        // reports.
        inner.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                return webViewClient.shouldOverrideUrlLoading(WebView.this, new WebResourceRequest(request));
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                webViewClient.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                webViewClient.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                webViewClient.onReceivedError(WebView.this, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                webViewClient.onReceivedSslError(WebView.this, new SslErrorHandler(handler),
                        new com.tencent.smtt.export.external.interfaces.SslError(error));
            }
        });
        inner.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                webChromeClient.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                webChromeClient.onReceivedTitle(WebView.this, title);
            }

            @Override
            public void onShowCustomView(View view, final CustomViewCallback callback) {
                webChromeClient.onShowCustomView(view, new IX5WebChromeClient.CustomViewCallback() {
                    @Override
                    public void onCustomViewHidden() {
                        callback.onCustomViewHidden();
                    }
                });
            }

            @Override
            public void onHideCustomView() {
                webChromeClient.onHideCustomView();
            }
        });
    }

    private class InnerWebView extends android.webkit.WebView {
        InnerWebView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            WebView.this.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public View getView() {
        return inner;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client == null ? new WebViewClient() : client;
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client == null ? new WebChromeClient() : client;
    }

    public void loadUrl(String url) {
        inner.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        inner.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void reload() {
        inner.reload();
    }

    public String getUrl() {
        return inner.getUrl();
    }

    public String getTitle() {
        return inner.getTitle();
    }

    public int getProgress() {
        return inner.getProgress();
    }

    public int getContentHeight() {
        return inner.getContentHeight();
    }

    /**
     * Gives the display density, which stays fixed as the page is zoomed, whereas the getScale of
     * X5 and of the platform WebView reports the page's current scale.
     */
    public float getScale() {
        return getResources().getDisplayMetrics().density;
    }

    public boolean canGoBack() {
        return inner.canGoBack();
    }

    public void goBack() {
        inner.goBack();
    }

    public void evaluateJavascript(String script, final ValueCallback<String> callback) {
        inner.evaluateJavascript(script, callback == null ? null : new android.webkit.ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.onReceiveValue(value);
            }
        });
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        inner.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        inner.removeJavascriptInterface(name);
    }

    public int getWebScrollY() {
        return inner.getScrollY();
    }

    @Override
    public void scrollTo(int x, int y) {
        if (inner != null) {
            inner.scrollTo(x, y);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        if (inner != null) {
            inner.scrollBy(x, y);
        }
    }

    public void onResume() {
        inner.onResume();
    }

    public void onPause() {
        inner.onPause();
    }

    public void stopLoading() {
        inner.stopLoading();
    }

    public void clearHistory() {
        inner.clearHistory();
    }

    public void clearCache(boolean includeDiskFiles) {
        inner.clearCache(includeDiskFiles);
    }

    public void destroy() {
        removeAllViews();
        inner.destroy();
    }
}
