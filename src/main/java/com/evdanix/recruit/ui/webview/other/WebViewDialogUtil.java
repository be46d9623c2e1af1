/*
 * Builds the two-button confirmation dialogs of the resume-sending chain and routes their buttons
 * to resume editing, resume preview, or sending through a new WebViewPresenter. All four methods
 * share one static flag, so at most one of these dialogs is open at a time. A call made while one
 * is open does nothing, and the flag is reset only when the open dialog is dismissed. Each dialog
 * is shown through the given activity's support fragment manager with an empty tag.
 */
package com.evdanix.recruit.ui.webview.other;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evdanix.recruit.dialog.TwoBtContentDialog;
import com.evdanix.recruit.ui.resume.view.ResumeActivity;
import com.evdanix.recruit.ui.resume.view.TipResumeActivity;
import com.evdanix.recruit.ui.webview.presenter.WebViewPresenter;
import com.evdanix.recruit.ui.webview.view.IWebView;
import com.evdanix.recruit.ui.webview.view.PreviewResumeActivity;
import com.evdanix.recruit.utils.RecruitUtils;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.UserInfoHelper;

import session.UserSession;

public class WebViewDialogUtil {

    /**
     * True while none of this class's dialogs is showing. It is cleared right after each show and
     * set back in each dismiss listener. Because it is static it is shared by every activity for
     * the life of the process, and it is read and written without synchronisation.
     */
    private static boolean ableShowDialog = true;

    /**
     * 去投简历dialog
     */
    public static void showCreateResumeDialog(final FragmentActivity context) {
        // A call made while another dialog from this class is open is dropped, not queued.
        if (ableShowDialog) {
            TwoBtContentDialog dialog = TwoBtContentDialog.getInstance(true, true, Gravity.CENTER).setActionLeftTv("取消").setActionRightTv("创建简历").setContentTv("您未创建简历，请创建后投递");
            dialog.setOnRightClickListener(new BaseClickListener() {
                @Override
                public void onClick(View v) {
                    // Chooses the tip screen when shouldShowResumeTip allows it for the narrowed
                    // user id, and otherwise the resume editor.
                    int userId = (int) UserSession.getUserId();
                    if (UserInfoHelper.shouldShowResumeTip(context, userId)) {
                        context.startActivity(new Intent(context, TipResumeActivity.class));
                    } else {
                        context.startActivity(new Intent(context, ResumeActivity.class));
                    }
                }
            });
            // The dismiss listener is the only place ableShowDialog returns to true, so each
            // dialog opened here must be dismissed before another can appear.
            dialog.show(context.getSupportFragmentManager(), "");
            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ableShowDialog = true;
                }
            });
            ableShowDialog = false;
        }
    }

    /**
     * 简历未完善时，选择去完善或直接投递
     */
    public static void showModifyResumeDialog(final FragmentActivity context, final IWebView iWebViewView, final int progress, final long userId, final long companyLongId, final long positionId) {
        if (ableShowDialog) {
            TwoBtContentDialog dialog = TwoBtContentDialog.getInstance(true, true, Gravity.CENTER).setActionLeftTv("完善简历").setActionRightTv("确认投递").setContentTv("您的简历未完善，是否投递？");
            dialog.setOnLeftClickListener(new BaseClickListener() {
                @Override
                public void onClick(View v) {
                    int userId = (int) UserSession.getUserId();
                    // The tip screen is considered only when progress is exactly 0; any other
                    // progress opens ResumeActivity.
                    if (progress == 0 && UserInfoHelper.shouldShowResumeTip(context, userId)) {
                        context.startActivity(new Intent(context, TipResumeActivity.class));
                    } else {
                        context.startActivity(new Intent(context, ResumeActivity.class));
                    }
                }
            });
            dialog.setOnRightClickListener(new BaseClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh presenter is built around the given web view on each click, so
                    // repeated taps each send again.
                    new WebViewPresenter(iWebViewView).resumeSend(userId, companyLongId, positionId);
                }
            });
            dialog.show(context.getSupportFragmentManager(), "");
            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ableShowDialog = true;
                }
            });
            ableShowDialog = false;
        }
    }

    /**
     * 确保必填信息完善后在投递
     */
    public static void showPersonalInfoDialog(final FragmentActivity context, final int finishProgress) {
        if (ableShowDialog) {
            TwoBtContentDialog dialog = TwoBtContentDialog.getInstance(true, true, Gravity.CENTER).setActionLeftTv("取消").setActionRightTv("完善简历").setContentTv("您的简历未达到可投递标准，请完善必填信息后再投递");
            dialog.setOnRightClickListener(new BaseClickListener() {
                @Override
                public void onClick(View v) {
                    int userId = (int) UserSession.getUserId();
                    // For example, progress 0 with the tip flag set opens TipResumeActivity, while
                    // progress 30 always opens ResumeActivity.
                    if (finishProgress == 0 && UserInfoHelper.shouldShowResumeTip(context, userId)) {
                        context.startActivity(new Intent(context, TipResumeActivity.class));
                    } else {
                        context.startActivity(new Intent(context, ResumeActivity.class));
                    }
                }
            });
            dialog.show(context.getSupportFragmentManager(), "");
            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ableShowDialog = true;
                }
            });
            ableShowDialog = false;
        }
    }

    /**
     * 简历投递dialog
     */
    public static void showResumeSendDialog(final FragmentActivity context, final IWebView iWebView, final long userId, final long companyLongId, final long positionId) {
        if (ableShowDialog) {
            TwoBtContentDialog dialog = TwoBtContentDialog.getInstance(true, true, Gravity.CENTER).setActionLeftTv("预览简历").setActionRightTv("确认投递").setContentTv("您的简历已完善，是否投递？");
            dialog.setOnLeftClickListener(new BaseClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview receives the user, company and positionId values as the uid, sid
                    // and rid extras, together with the preview url and a flag that asks it to
                    // show its bottom view.
                    Intent intent = new Intent(context, PreviewResumeActivity.class);
                    intent.putExtra("isShowBottomView", true);
                    intent.putExtra("uid", userId);
                    intent.putExtra("sid", companyLongId);
                    intent.putExtra("rid", positionId);
                    intent.putExtra("url", RecruitUtils.getResumePreviewUrl());
                    context.startActivity(intent);
                }
            });
            dialog.setOnRightClickListener(new BaseClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming here sends with the same three ids that the preview button would
                    // pass on.
                    new WebViewPresenter(iWebView).resumeSend(userId, companyLongId, positionId);
                }
            });
            dialog.show(context.getSupportFragmentManager(), "");
            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ableShowDialog = true;
                }
            });
            ableShowDialog = false;
        }
    }
}
