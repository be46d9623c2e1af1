/*
 * Shows a screen that invites the user to follow a subscription account and keeps a display
 * counter. Tapping the account row copies the string resource wx_wxid to the clipboard and then
 * tries to open another app at its launcher screen. A toast reports the result. Each time the
 * screen resumes, it shows the counter stored under "guanzhunum" in the "config" preferences and
 * then stores a higher value for the next visit. The lifecycle overrides at the end only notify
 * the NBS tracking agents around the super calls.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;

@NBSInstrumented
public class WXActivity extends BaseActivity implements TraceFieldInterface {

    private LinearLayout backLayout;
    private RelativeLayout wxLayout;
    /**
     * Shows the counter read in onResume, which is the value stored before that visit's increment.
     */
    private TextView guanzhuNum;

    private TextView titleView;
    private ImageView rightIcon;
    private RelativeLayout rightLayout;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_wx);
    }

    @Override
    public void initResources() {

    }

    @Override
    public void initView() {
        // Looks up the bar and row views. This has to run before initListener, which dereferences
        // backLayout and wxLayout.
        titleView = (TextView) findViewById(R.id.bar_title);
        titleView.setText("关注微信订阅号");
        rightIcon = (ImageView) findViewById(R.id.iv_bar_right);
        rightIcon.setVisibility(View.GONE);
        rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
        backLayout = (LinearLayout) findViewById(R.id.action_bar_back);
        wxLayout = (RelativeLayout) findViewById(R.id.rl_wx);
        guanzhuNum = (TextView) findViewById(R.id.tv_07);
    }

    @Override
    public void initOpration() {

    }

    @Override
    public void initListener() {
        // Both clicks go to onClick on this activity, which branches on the view id.
        backLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The two agents learn of the click before the switch, and the onClickEventExit call at
        // the end closes the enter call made here.
        VdsAgent.onClick(this, view);
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.action_bar_back:
                onBackPressed();
                break;
            case R.id.rl_wx:
                // The clipboard is written before the launch attempt, so the id stays copied even
                // when the launch fails.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(getResources().getString(R.string.wx_wxid));
                cmb.getText();

                try {
                    Intent intent = new Intent();
                    // An explicit component with ACTION_MAIN, CATEGORY_LAUNCHER and
                    // FLAG_ACTIVITY_NEW_TASK starts that package at its launcher activity in its
                    // own task.
                    ComponentName cmp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    // This toast is queued before startActivity, so it appears whether or not the
                    // launch then throws.
                    VdsAgent.showToast(Toast.makeText(WXActivity.this,
                            "微信号已复制，粘贴即可", Toast.LENGTH_SHORT));

                    startActivity(intent);
                } catch (
                        ActivityNotFoundException ex) {
                    // Reached when no activity matches the component, for example when that
                    // package is absent; the clipboard write above still stands.
                    VdsAgent.showToast(Toast.makeText(WXActivity.this, "请先安装微信", Toast.LENGTH_SHORT));
                }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 关注数量
        int su = getSharedPreferences("config", Context.MODE_PRIVATE).getInt(
                "guanzhunum", 29810);
        // Shows the stored value, which falls back to 29810 when "guanzhunum" has never been
        // written.
        guanzhuNum.setText(su + "");
        double b = Math.random();
        // (int) truncates b * 30, which lies in [0, 30), to 0..29. For example, b = 0.5 gives 15 +
        // 30 = 45, so a stored 29810 becomes 29855.
        int dlt = (int) (b * 30) + 30;// 30~59
        su = su + dlt;
        // commit() writes synchronously before onResume returns, and the raised value is only
        // displayed on the next resume.
        getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("guanzhunum", su).commit();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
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
