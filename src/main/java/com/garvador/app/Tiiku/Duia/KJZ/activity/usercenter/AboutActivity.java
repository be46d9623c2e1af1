/*
 * Builds the About screen in stages. findViews binds every view and creates the share popup,
 * initUi fills the action bar, and initListeners registers this activity as the click listener and
 * sets the QQ entry's visibility and clickability. initUi and initListeners dereference fields
 * assigned in findViews, so findViews must run first. AppChannel.channelId decides what is shown:
 * channels 2 and 8 hide the description, and only channel 2 shows the QQ entry. onClick dispatches
 * on view id to privacy, sharing, back, QQ group, store rating and feedback.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.config.AppChannel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.login.PrivacyActivity;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.evdanix.ssx.lib_common.ssx.FeedbackHelper;
import com.garvador.app.Tiiku.Duia.KJZ.util.NavigationUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.QqGroupHelper;
import com.garvador.app.Tiiku.Duia.KJZ.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * About screen. It shows the version, the privacy link, store rating, feedback, the share popup
 * and an optional QQ-group entry. Which parts are visible depends on AppChannel.channelId.
 */
@NBSInstrumented
public class AboutActivity extends BaseActivity implements TraceFieldInterface {

    private TextView tvBarTitle, tvBackTitle;
    private ImageView ivBarRight;

    private LinearLayout llBack, llZan, llTucao, llShare;
    private TextView tvVersion, tvPrivacy, tvAddQq, tvDescribe;

    /**
     * Created once in findViews and toggled by toggleSharePopup. Its isShowing state decides
     * whether a tap on share opens or closes it.
     */
    private LoadingDialog sharePopup;
    @Override
    public void setupLayout() {
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("关于");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("关于");
        MobclickAgent.onPause(this);
    }
    @Override
    public void findViews() {


        tvBarTitle = (TextView)findViewById(R.id.bar_title);
        tvBackTitle = (TextView)findViewById(R.id.back_title);
        tvVersion = (TextView)findViewById(R.id.tv_version_name);
        // The version text is filled as soon as the view is bound, not in initUi.
        tvVersion.setText("当前版本号：" + AppUtils.getVersionName());
        ivBarRight = (ImageView)findViewById(R.id.iv_bar_right);

        llBack = (LinearLayout)findViewById(R.id.action_bar_back);
        llZan = (LinearLayout)findViewById(R.id.ll_zan);
        llTucao = (LinearLayout)findViewById(R.id.ll_tucao);
        llShare = (LinearLayout)findViewById(R.id.ll_share);
        tvPrivacy = (TextView)findViewById(R.id.tv_yssm);
        tvAddQq = (TextView)findViewById(R.id.tv_addQQs);

        sharePopup = new LoadingDialog (this);

        tvDescribe = (TextView)findViewById(R.id.tv_about_describe);

        if (AppChannel.channelId == 2 || AppChannel.channelId == 8) {
            tvDescribe.setVisibility(View.GONE);
        }

    }

    /**
     * 判断QQ群启用状态
     */
    private void updateQqGroupState() {
        // The flag is stored as a string with default "true", so a missing key enables the entry.
        // Any other stored value, such as "false" or "TRUE", disables the entry and swaps in the
        // unclickable label.
        String isEnable = ConfigPrefs.getString(AboutActivity.this, "SHOW_ADD_QQ_GROUP", "true");
        if ("true".equals(isEnable)) {// 启用
            tvAddQq.setClickable(true);
        } else {
            tvAddQq.setClickable(false);
            tvAddQq.setText(getResources().getString(R.string.about_qq_unclick));
        }
    }

    @Override
    public void initUi() {

        tvBarTitle.setText("关于");
        ivBarRight.setVisibility(View.INVISIBLE);
        tvBackTitle.setText("返回");
    }

    @Override
    public void initListeners() {
        llBack.setOnClickListener(this);
        llZan.setOnClickListener(this);
        llTucao.setOnClickListener(this);
        llShare.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvAddQq.setOnClickListener(this);

        if (AppChannel.channelId == 2) {
            tvAddQq.setVisibility(View.VISIBLE);
        } else {
            tvAddQq.setVisibility(View.GONE);
        }

        tvVersion.setOnClickListener(this);

        // This call must stay after tvAddQq.setOnClickListener. Android's setOnClickListener makes
        // a view clickable, so registering the listener later would undo setClickable(false) and
        // re-enable a disabled entry.
        updateQqGroupState();

    }




    private void toggleSharePopup() {
        // A tap on share while the popup is open dismisses it instead of showing it again.
        if (this.sharePopup.isShowing()) {
            this.sharePopup.dismiss();
            return;
        } else {
            View anchor = findViewById(R.id.rl_about);
            // When sharePopup is a PopupWindow, the show goes through VdsAgent.showAtLocation;
            // otherwise it is shown directly. Both branches anchor it bottom-centre on rl_about
            // with no offset.
            if (!(this.sharePopup instanceof PopupWindow)) {
                this.sharePopup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) this.sharePopup, anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            return;
        }
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_yssm:
                NavigationUtils.startActivity(AboutActivity.this, PrivacyActivity.class);
                break;
            case R.id.ll_share:
                toggleSharePopup();
                break;
            case R.id.action_bar_back:
                onBackPressed();
                break;
            case R.id.tv_addQQs:
                // The clickable flag set by updateQqGroupState decides whether the tap joins a
                // group.
                if (tvAddQq.isClickable()) {
                    // The stored key defaults to the resource key, and an empty or null stored
                    // value also falls back to it. joinQqGroup therefore gets either a non-empty
                    // stored key or the resource key.
                    String qqGroup = ConfigPrefs.getString(this, "Android_QQGroup", getResources().getString(R.string.ssx_qq_group_key));
                    if (!"".equals(qqGroup) && qqGroup != null) {
                        QqGroupHelper.joinQqGroup(this, qqGroup);
                    } else {
                        QqGroupHelper.joinQqGroup(this,getResources().getString(R.string.ssx_qq_group_key));
                    }
                }

                break;
            case R.id.ll_zan:
                try {
                    Uri packageURI = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, packageURI);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_tucao:
                // Feedback opens only when a network is available. Otherwise a short toast shows
                // res_net, shown through VdsAgent.showToast.
                if(AppUtils.isNetworkAvailable((Context) this)){
                    FeedbackHelper.getInstance().openFeedback(this,true);
                }else {
                    Toast toast = Toast.makeText(this, R.string.res_net, Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }
                break;
            default:
                break;
        }
        // This pairs with the enter call at the start of onClick. Every case breaks rather than
        // returns, so it runs after each click unless an exception escapes.
        NBSEventTraceEngine.onClickEventExit();
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // As in the other lifecycle hooks, the NBS agent is notified before super runs.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getSimpleName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getSimpleName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
        super.onStop();
    }
}
