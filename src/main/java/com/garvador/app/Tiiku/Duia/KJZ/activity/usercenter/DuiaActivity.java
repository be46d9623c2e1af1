/*
 * Shows a promotion page for one of two apps, chosen by the "from" intent extra. "HomeActivity"
 * selects the accounting-title app, which gets consult and download buttons; any other value
 * selects the live-class app, which gets a single download button. initResources must read
 * fromPage before initOpration and onClick use it. Download clicks open the app store page for the
 * matching package. The consult button opens one of two chat channels, chosen by the online
 * parameter "DUIA_CHAT".
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.teacher.util.ServiceChatUtils;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.util.NavigationUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.umeng.analytics.MobclickAgent;

@NBSInstrumented
public class DuiaActivity extends BaseActivity implements TraceFieldInterface {

    private TextView barTitle;
    private TextView backTitle;
    private ImageView ivBarRight;
    private LinearLayout actionBarBack;
    private Button btnDownloadDuia;
    private TextView tvOtherApp;
    private ImageView ivShowIcon;
    private TextView tvShowName;
    private TextView tvDescription;
    private String fromPage;
    private Button btnZixun;
    private Button btnDownloadDuiaDuia;
    /**
     * Description shown when fromPage is anything other than "HomeActivity", including null.
     */
    private String duiaPromoText = "为了保证您的直播体验，请下载知行学堂APP进行VIP直播上课，" +
            "登录账号及密码与随身学一致";
    /**
     * Description shown only when the page was opened with from = "HomeActivity".
     */
    private String accountingPromoText = "想要进一步学习会计吗？快来试一下我们的会计职称随身学" +
            "吧。\n\n" +
            "会计职称随身学是会计随身学兄弟产品，考会计职称只用会计职称随身学。讲义、视频、习题" +
            "三位一体，360度全方位覆盖，内容全面且专业！\n\n" +
            "为保证您的学习体验，请下载会计职称随身学APP进行学习，登录账号及密码与会计随身学" +
            "一致。";

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_duia);
    }

    @Override
    public void initResources() {
        // Null when the extra is absent; every comparison puts the literal first, so null falls
        // into the else branches.
        fromPage = getIntent().getStringExtra("from");
    }

    @Override
    public void initView() {
        barTitle = (TextView) findViewById(R.id.bar_title);
        backTitle = (TextView) findViewById(R.id.back_title);
        ivBarRight = (ImageView) findViewById(R.id.iv_bar_right);
        actionBarBack = (LinearLayout) findViewById(R.id.action_bar_back);
        btnDownloadDuiaDuia = (Button) findViewById(R.id.download_duia_duia);
        btnDownloadDuia = (Button) findViewById(R.id.download_duia);
        btnZixun = (Button) findViewById(R.id.zixun_duia);
        tvOtherApp = (TextView) findViewById(R.id.tv_other_app);
        ivShowIcon = (ImageView) findViewById(R.id.iv_show_icon);
        tvShowName = (TextView) findViewById(R.id.tv_show_name);
        tvDescription = (TextView) findViewById(R.id.tv_02);
    }

    @Override
    public void initOpration() {
        ivBarRight.setVisibility(View.GONE);
        backTitle.setText("  ");

        if ("HomeActivity".equals(fromPage)) {
            barTitle.setText("会计职称随身学");
            tvShowName.setText("会计职称随身学");
            ivShowIcon.setImageResource(R.drawable.ssx_zcicon);
            tvDescription.setText(accountingPromoText);

            // The visible download button differs by mode, but both ids lead to the same click
            // branch, which picks the package from fromPage again.
            btnDownloadDuiaDuia.setVisibility(View.GONE);
            btnZixun.setVisibility(View.VISIBLE);
            btnDownloadDuia.setVisibility(View.VISIBLE);

        } else {
            barTitle.setText("知行学堂");
            tvShowName.setText("知行学堂");
            ivShowIcon.setImageResource(R.drawable.ssx_duiaapp);
            tvDescription.setText(duiaPromoText);

            btnDownloadDuiaDuia.setVisibility(View.VISIBLE);
            btnZixun.setVisibility(View.GONE);
            btnDownloadDuia.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListener() {
        actionBarBack.setOnClickListener(this);
        btnDownloadDuia.setOnClickListener(this);
        // tvOtherApp is clickable in both modes and opens ProductActivity.
        tvOtherApp.setOnClickListener(this);
        btnZixun.setOnClickListener(this);
        btnDownloadDuiaDuia.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.action_bar_back:
                DuiaActivity.this.finish();
                break;
            case R.id.tv_other_app:
                NavigationUtils.startActivity(this, ProductActivity.class);
                break;

            case R.id.download_duia:
            // The two download ids share one branch, so which button was pressed does not matter;
            // only fromPage decides the package.
            case R.id.download_duia_duia: {
                String packageName = "";
                if ("HomeActivity".equals(fromPage)) {
                    packageName = "com.garvador.app.Tiiku.Duia.KJZC";
                } else {
                    packageName = "com.evdanix.duiaapp";
                }
                try {
                    Uri uri = Uri.parse("market://details?id=" + packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK starts the store app in its own task rather than on top of this
                    // one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.zixun_duia:

                // Comparing with the literal sends a missing or null parameter to the QQ branch.
                if ("XNChat".equals(ParamManager.getInstance().getParam(getApplicationContext(), "DUIA_CHAT"))){
                    XnChatLauncher.setActivityType(0);
                    UserSessionUtils.openXnChat(1, "报班咨询");
                    XnChatLauncher.startChatWithId(this, "YOUR_XN_SETTING_ID");
                }else{
                    ServiceChatUtils.openQQChat(getApplicationContext());
                }

                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only page-view tracking is started here; the name must match the one passed to onPageEnd
        // in onPause.
        MobclickAgent.onPageStart("知行学堂直播"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("知行学堂直播");
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Lifecycle hooks report the class name to the trace engine before or after super, as in
        // the other activities.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
        super.onStop();
    }

}
