/*
 * Exposes methods that page scripts in a WebView can call through @JavascriptInterface, and turns
 * those calls into native actions: opening resume screens, asking the host callback to log in or
 * show videos, and posting feedback events. Resume sending is a chain: Resumes, then showDialog,
 * then realSendResume, then checkSendResume. Each step picks the next step, or one of the
 * WebViewDialogUtil dialogs, from a locally stored progress value or from a server reply. The
 * activity, web view and share callback given to the constructor are kept for the object's
 * lifetime and shared by every step.
 */
package com.evdanix.recruit.ui.webview.other;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.evdanix.recruit.RecruitHelper;
import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.api.ReuseRecruitApi;
import com.evdanix.recruit.api.ShareCallBack;
import com.evdanix.recruit.entity.CheckSendResume;
import com.evdanix.recruit.entity.ResumeIdEntity;
import com.evdanix.recruit.event.JobRecommendFeedbackEvent;
import com.evdanix.recruit.ui.resume.view.ResumeActivity;
import com.evdanix.recruit.ui.resume.view.TipResumeActivity;
import com.evdanix.recruit.ui.webview.model.WebViewModel;
import com.evdanix.recruit.ui.webview.view.IWebView;
import com.evdanix.recruit.utils.RecruitUtils;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.utils.CommonUtils2;

import network.NetworkUtils2;

import session.UserSession;

public class RecruitSupportJS {
    /**
     * Starts the resume activities and hosts the dialogs through its support fragment manager.
     */
    private FragmentActivity context;
    /**
     * Shows and hides the progress indicator and closes the page; it is null-checked before each
     * use.
     */
    private IWebView iwebview;
    /**
     * Only the five-argument getNewInformation uses it, passing it on to
     * RecruitUtils.showZhiweiContent.
     */
    private ShareCallBack callBack;

    public RecruitSupportJS(FragmentActivity context, IWebView iwebview, ShareCallBack shareCallBack) {
        this.context = context;
        this.iwebview = iwebview;
        this.callBack = shareCallBack;
    }

    /**
     * 在webview中添加一个js的回调接口，方便js调用java的方法
     */
    @JavascriptInterface
    public void getInformation(int type, String title) {

    }

    /**
     * 在webview中添加一个js的回调接口，方便js调用java的方法
     */
    @JavascriptInterface
    public void getNewInformation(int type, String title, String content) {

    }

    /**
     * Hands every page argument plus the share callback to RecruitUtils.showZhiweiContent, and
     * only after that hides the progress indicator when a web view is attached.
     */
    @JavascriptInterface
    public void getNewInformation(int type, String title, String content, String parm1, String parm2) {
        RecruitUtils.showZhiweiContent(context, type, title, content, parm1, parm2, callBack);
        if (iwebview != null) {
            iwebview.hideProgress();
        }
    }

    /**
     * 在webview中添加一个js的回调接口，方便js调用java的方法
     */
    @JavascriptInterface
    public void jumpToMap(double longitude, double latitude, String displayname, String address) {
        // No map is opened and the coordinates and names are not read; the only effect is one of
        // two toasts, chosen by whether the device reports a network connection.
        if (NetworkUtils2.isConnected(AppContextHelper.getContext())) {
            ToastHelper.showMessage("位置信息已经关闭，请自行搜索查看相关内容");
        } else {
            ToastHelper.showMessage("请检查您的网络");
        }
    }

    /**
     * Looks for the markers WSJL, SPLB and SPXQ anywhere in the url, in that order, so a url
     * containing more than one takes the first matching branch. A url containing none does
     * nothing, and a null url throws NullPointerException from contains.
     */
    @JavascriptInterface
    public void jumpNativePage(String url) {
        if (url.contains("WSJL")) {
            if (UserSession.isLogin()) {

                // Reads the stored resume progress with null as the default. The value "0", or a
                // value that CommonUtils2.isNotEmpty rejects, leads to the tip-or-editor choice;
                // any other value opens ResumeActivity directly.
                String resumeId = UserInfoHelper.getResumeProgress(context, null);
                // Narrowing the long id to int keeps only its low 32 bits, which is the form
                // shouldShowResumeTip takes.
                int userId = (int) UserSession.getUserId();
                if (CommonUtils2.isNotEmpty(resumeId)) {
                    if (resumeId.equals("0")) {
                        if (UserInfoHelper.shouldShowResumeTip(context, userId)) {
                            context.startActivity(new Intent(context, TipResumeActivity.class));
                        } else {
                            context.startActivity(new Intent(context, ResumeActivity.class));
                        }
                    } else {
                        context.startActivity(new Intent(context, ResumeActivity.class));
                    }
                } else {
                    if (UserInfoHelper.shouldShowResumeTip(context, userId)) {
                        context.startActivity(new Intent(context, TipResumeActivity.class));
                    } else {
                        context.startActivity(new Intent(context, ResumeActivity.class));
                    }
                }
            } else {
                // Logged-out users are sent to the host callback's toLogin with a bundle of fixed
                // string values, and this method opens no resume screen afterwards.
                Bundle bundle = new Bundle();
                bundle.putString("type", "duiaapp");
                bundle.putString("task", "finish");
                bundle.putString("resume_from_recruit", "lg");
                bundle.putString("scene", "job_index");
                bundle.putString("position", "r_jylbyzcwz_jobregister");
                RecruitHelper.getInstance().getCallBack().toLogin(bundle);
            }
        } else if (url.contains("SPLB")) {//视频列表
            // The second '&'-separated piece is the video-list argument; for example "SPLB&12"
            // passes "12". A url with no '&' makes strings[1] throw
            // ArrayIndexOutOfBoundsException.
            String[] strings = url.split("&");
            RecruitHelper.getInstance().getCallBack().toVideoList(strings[1]);
        } else if (url.contains("SPXQ")) {//视频详情
            // For example "SPXQ&5&9" passes "5" and "9"; a url with fewer than three pieces throws
            // when indexing.
            String[] strings = url.split("&");
            RecruitHelper.getInstance().getCallBack().toVideoDetail(strings[1], strings[2]);
        }
    }

    /**
     * Entry point of the sending chain. With no connection it shows a toast and stops. A
     * logged-out user goes to login with the company id as the sid string. A logged-in user has
     * the stored progress turned into an int, and that int together with the company and position
     * ids goes to showDialog.
     */
    @JavascriptInterface
    public void Resumes(long contentPeopleId, long companyLongId, long positionId) {


        if (!NetworkUtils2.isConnected(AppContextHelper.getContext())) {
            ToastHelper.showMessage("请检查您的网络");
            return;
        }
        if (!UserSession.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "duiaapp");
            bundle.putString("task", "scheme");
            bundle.putString("sid", companyLongId + "");
            bundle.putString("scene", "job_index");
            bundle.putString("position", "r_zwxqyzcwz_jobregister");
            RecruitHelper.getInstance().getCallBack().toLogin(bundle);
        } else {
            if (!NetworkUtils2.isConnected(AppContextHelper.getContext())) {
                ToastHelper.showMessage("请检查您的网络");
                return;
            } else {
                // Reads the progress with "" as the default. Empty text, "0" and non-numeric text
                // all leave count at 0, and showDialog then asks the server. For example "60"
                // gives 60, while "abc" makes Integer.valueOf throw and the catch sets 0.
                String resumeId = UserInfoHelper.getResumeProgress(context, "");
                int count = 0;
                if (CommonUtils2.isNotEmpty(resumeId)) {
                    if (!resumeId.equals("0")) {
                        try {
                            count = Integer.valueOf(resumeId);
                        } catch (Exception e) {
                            count = 0;
                        }
                    }
                }
                showDialog(UserSession.getUserId(), companyLongId, positionId, count);
            }
        }
    }

    /**
     * 投递
     */
    private void showDialog(long userId, long companyId, long positionId, int finishProgress) {
        // A positive stored progress skips the server request and goes straight to realSendResume.
        if (finishProgress > 0) {//继续流程
            realSendResume(userId, companyId, finishProgress);
        } else {//本地无简历进度，先从服务端获取
            // With no web view attached the fetch never starts, so the tap has no visible effect.
            if (iwebview != null) {
                iwebview.showProgress();
                // Each of the three callbacks hides the indicator again; only the success callback
                // continues the chain.
                ReuseRecruitApi.getResumeProgress(new DataCallBack() {
                    @Override
                    public void noDataCallBack(int code, boolean llegal) {
                        if (iwebview != null) {
                            iwebview.hideProgress();
                        }
                    }

                    @Override
                    public void noNetCallBack(int code, boolean llegal) {
                        if (iwebview != null) {
                            iwebview.hideProgress();
                        }
                    }

                    @Override
                    public void successCallBack(Object data, int code, boolean llegal) {
                        if (iwebview != null) {
                            iwebview.hideProgress();
                            // The reply is cast to Integer, so data of any other type throws
                            // ClassCastException. Null or a value of 0 or less opens the
                            // create-resume dialog; for example 40 continues with progress 40.
                            Integer resumeId = (Integer) data;
                            if (resumeId == null || resumeId <= 0) {//提示创建简历
                                WebViewDialogUtil.showCreateResumeDialog(context);
                            } else {//检查简历
                                realSendResume(userId, companyId, resumeId);
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * 检查简历详情
     */
    private void realSendResume(long userId, long companyId, int finishProgress) {
        // Looks up the user's resume id. Progress below 100 asks the server whether the partial
        // resume can be sent; 100 or above opens the send confirmation directly. A null entity
        // stops the chain.
        new WebViewModel()
                .getResumeIdByUserId(userId, new MVPModelCallbacks<ResumeIdEntity>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(ResumeIdEntity entity) {
                        if (entity != null) {
                            if (finishProgress < 100) {//简历未完善
                                checkSendResume(userId, companyId, entity.getId(), finishProgress);
                            } else {//简历已完善
                                // The looked-up resume id fills the dialog's last id argument,
                                // which it forwards as the rid extra and to resumeSend.
                                WebViewDialogUtil.showResumeSendDialog(context, iwebview, userId, companyId, entity.getId());
                            }
                        }
                    }

                    @Override
                    public void onException(BaseModel baseModel) {

                    }
                });
    }

    /**
     * Only a non-null entity reporting true offers to send despite the incomplete resume. A false
     * or null reply, an error or an exception all open the dialog that asks for the required
     * fields first.
     */
    private void checkSendResume(long userId, long companyId, long resumeId, int finishProgress) {
        new WebViewModel().checkSendResume(resumeId, new MVPModelCallbacks<CheckSendResume>() {
            @Override
            public void onError(Throwable e) {
                WebViewDialogUtil.showPersonalInfoDialog(context, finishProgress);
            }

            @Override
            public void onSuccess(CheckSendResume entity) {
                if (entity != null && entity.isCheckSendResume()) {//true-显示确认投递dialog，引导用户去确认投递  false--简历中间信息未达到可投递标准，请完善
                    // The resume id again goes into the dialog's last id argument and ends up as
                    // resumeSend's third argument.
                    WebViewDialogUtil.showModifyResumeDialog(context, iwebview, finishProgress, userId, companyId, resumeId);
                } else {
                    WebViewDialogUtil.showPersonalInfoDialog(context, finishProgress);
                }
            }

            @Override
            public void onException(BaseModel baseModel) {
                WebViewDialogUtil.showPersonalInfoDialog(context, finishProgress);
            }
        });
    }

    /**
     * 职位推荐信息反馈
     */
    @JavascriptInterface
    public void positionFeedback(int msgId, int type) {
        // With a web view attached, the user is thanked and the page closes. The event carrying
        // msgId and the type as feedback id is posted through EventBusHelper whether or not a web
        // view is attached.
        if (iwebview != null) {
            ToastHelper.showTip("感谢您的反馈");
            iwebview.finishActivity();
        }
        JobRecommendFeedbackEvent event = new JobRecommendFeedbackEvent();
        event.setMsgId(msgId);
        event.setFeedbackId(type);
        EventBusHelper.post(event);
    }
}
