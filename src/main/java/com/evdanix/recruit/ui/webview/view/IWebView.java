/*
 * Actions that WebViewPresenter calls on a web screen: progress, reload and close.
 */
package com.evdanix.recruit.ui.webview.view;

public interface IWebView {
    public void showProgress();
    public void hideProgress();
    public void refresh();

    void finishActivity();
}
