/*
 * Forwarded calls reach the platform settings at once, while the fields below only hold values for
 * their own getters.
 */
package com.tencent.smtt.sdk;

/**
 * Stand-in for Tencent X5 (TBS) WebSettings, over the platform WebSettings of the stand-in
 * WebView's inner view. Settings the platform no longer has (app cache, plugins, geolocation
 * switch) are kept here only.
 */
public class WebSettings {
    public static final int LOAD_DEFAULT = -1;
    public static final int LOAD_NO_CACHE = 2;

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    public enum PluginState { ON, ON_DEMAND, OFF }

    private final android.webkit.WebSettings s;
    private boolean appCacheEnabled;
    private long appCacheMaxSize;
    private PluginState pluginState = PluginState.OFF;
    private LayoutAlgorithm layoutAlgorithm = LayoutAlgorithm.NORMAL;
    private boolean geolocationEnabled;

    WebSettings(android.webkit.WebSettings s) {
        this.s = s;
    }

    public boolean getJavaScriptEnabled() { return s.getJavaScriptEnabled(); }
    public void setJavaScriptEnabled(boolean v) { s.setJavaScriptEnabled(v); }
    public boolean getJavaScriptCanOpenWindowsAutomatically() { return s.getJavaScriptCanOpenWindowsAutomatically(); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean v) { s.setJavaScriptCanOpenWindowsAutomatically(v); }
    public boolean getAllowFileAccess() { return s.getAllowFileAccess(); }
    public void setAllowFileAccess(boolean v) { s.setAllowFileAccess(v); }
    public LayoutAlgorithm getLayoutAlgorithm() { return layoutAlgorithm; }
    /**
     * Only stored here; the platform settings never get this layout, unlike X5, which applies it
     * to its view.
     */
    public void setLayoutAlgorithm(LayoutAlgorithm v) { layoutAlgorithm = v; }
    public boolean getBuiltInZoomControls() { return s.getBuiltInZoomControls(); }
    public void setBuiltInZoomControls(boolean v) { s.setBuiltInZoomControls(v); }
    public boolean getUseWideViewPort() { return s.getUseWideViewPort(); }
    public void setUseWideViewPort(boolean v) { s.setUseWideViewPort(v); }
    public boolean getLoadWithOverviewMode() { return s.getLoadWithOverviewMode(); }
    public void setLoadWithOverviewMode(boolean v) { s.setLoadWithOverviewMode(v); }
    public void setAppCacheEnabled(boolean v) { appCacheEnabled = v; }
    public boolean getDomStorageEnabled() { return s.getDomStorageEnabled(); }
    public void setDomStorageEnabled(boolean v) { s.setDomStorageEnabled(v); }
    public void setGeolocationEnabled(boolean v) { geolocationEnabled = v; }
    public long getAppCacheMaxSize() { return appCacheMaxSize; }
    public void setAppCacheMaxSize(long v) { appCacheMaxSize = v; }
    public PluginState getPluginState() { return pluginState; }
    public void setPluginState(PluginState v) { pluginState = v; }
    public int getCacheMode() { return s.getCacheMode(); }
    public void setCacheMode(int v) { s.setCacheMode(v); }
    public int getMixedContentMode() { return s.getMixedContentMode(); }
    public void setMixedContentMode(int v) { s.setMixedContentMode(v); }
    public String getUserAgentString() { return s.getUserAgentString(); }
    public void setUserAgentString(String v) { s.setUserAgentString(v); }
    public void setSupportZoom(boolean v) { s.setSupportZoom(v); }
    public void setDisplayZoomControls(boolean v) { s.setDisplayZoomControls(v); }
    public void setDefaultTextEncodingName(String v) { s.setDefaultTextEncodingName(v); }
}
