/*
 * Presenter that runs the resume check and resume send requests through WebViewModel and turns
 * each callback into an action on the IWebView it was built with. Every callback returns early
 * when the view is null, so the presenter never touches a missing screen. A failure or exception
 * reloads the view. A successful send either closes the preview screen after broadcasting a
 * PostResumeEvent, or reloads any other view.
 */
package com.evdanix.recruit.ui.webview.presenter;

import com.evdanix.recruit.ui.webview.model.WebViewModel;
import com.evdanix.recruit.ui.webview.other.PostResumeEvent;
import com.evdanix.recruit.ui.webview.view.IWebView;
import com.evdanix.recruit.ui.webview.view.PreviewResumeActivity;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;

public class WebViewPresenter {
    /**
     * Created once in the constructor and shared by both request methods.
     */
    WebViewModel model;
    IWebView iWebView;

    public WebViewPresenter(IWebView iWebView) {
        this.iWebView = iWebView;
        model = new WebViewModel();
    }


    /**
     * Only failures lead to an action, a reload of the view; a successful check does nothing after
     * the null guard.
     */
    public void checkSendResume(int postId) {
        model.checkSendResume(postId, new MVPModelCallbacks() {
            @Override
            public void onError(Throwable e) {
                if (iWebView == null)
                    return;
                iWebView.refresh();
            }

            @Override
            public void onSuccess(Object t) {
                if (iWebView == null)
                    return;
            }

            @Override
            public void onException(BaseModel t) {
                if (iWebView == null)
                    return;
                iWebView.refresh();
            }
        });
    }


    /**
     * The model receives these ids as userId, resumeId, postId, which is not the order of this
     * method's parameters.
     */
    public void resumeSend(long userId, long postId, long resumeId) {
        model.resumeSend(userId, resumeId, postId, new MVPModelCallbacks() {
            @Override
            public void onError(Throwable e) {
                if (iWebView == null)
                    return;

                iWebView.refresh();
                ToastHelper.showToast("");
            }

            @Override
            public void onSuccess(Object t) {
                if (iWebView == null)
                    return;
                // The preview screen posts PostResumeEvent, which WebViewActivity receives to
                // reload itself, and then closes; any other view reloads in place.
                if(iWebView instanceof PreviewResumeActivity){
                    EventBusHelper.post(new PostResumeEvent());
                    iWebView.finishActivity();
                }else {
                    iWebView.refresh();
                }
                ToastHelper.showToast("");
            }

            @Override
            public void onException(BaseModel t) {
                if (iWebView == null)
                    return;

                iWebView.refresh();
                ToastHelper.showToast("");
            }
        });
    }
}
