/*
 * Shows a live-class reminder dialog for the VedioList passed as the "info" extra. The activity
 * builds that dialog in initLayout instead of setting its own content view. The reminder wording
 * depends on whether the user has booked that class. The back key, dialog cancel and both dialog
 * buttons each clear the "livingDialogShow" preference flag and finish. The go button also posts a
 * CloseSLBean with close set to true on the EventBus and opens the live room.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.manager.LiveListManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.bean.CloseSLBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.LivingLauncher;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class LivingDialogActivity extends BaseActivity implements TraceFieldInterface {
    /**
     * Created on first use and reused if showLivingDialog runs again.
     */
    private AlertDialog dialog;

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void handleIntent() {

    }

    @Override
    public void initLayout() {
        // When the extra is missing, no dialog is built.
        VedioList info= (VedioList) getIntent().getSerializableExtra("info");
        if (info!=null)showLivingDialog(info);
    }

    @Override
    public void initListeners() {

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Only records the click for analytics; the dialog's own listeners do the real work.
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismisses the dialog before finishing, so its window does not outlive the activity.
        if (dialog!=null)dialog.dismiss();
        //修改显示状态
        PreferenceUtils.setBoolean(LivingDialogActivity.this,"livingDialogShow",false);
        finish();
    }


    private void showLivingDialog(final VedioList vedio) {
        if (dialog==null){
            dialog = new AlertDialog.Builder(this).create();
        }
        // Turned off again once the layout is set, so the final setting is false.
        dialog.setCanceledOnTouchOutside(true);
        // The back key inside the dialog cancels it, and this listener then clears the flag and
        // finishes, as onBackPressed does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                PreferenceUtils.setBoolean(LivingDialogActivity.this,"livingDialogShow",false);
                finish();
            }
        });
//        dialog 加载自定义的布局
        View localLayout = LayoutInflater.from(LivingDialogActivity.this).inflate(R.layout.localpushdialog, null);
        // The field is declared AlertDialog, so the VdsAgent branch runs whenever it is non-null.
        // VdsAgent.showDialog wraps show for analytics.
        if (dialog instanceof AlertDialog) {
            VdsAgent.showDialog((AlertDialog) dialog);
        } else {
            dialog.show();
        }
        // Set after show, because AlertDialog installs its own layout when first shown and would
        // replace content set earlier.
        dialog.setContentView(localLayout);
        dialog.setCanceledOnTouchOutside(false);
//        一些布局初始化参数
        TextView cancel = (TextView) localLayout.findViewById(R.id.relext);
        TextView gotoclassstudy = (TextView) localLayout.findViewById(R.id.gotostudy);
        TextView title = (TextView) localLayout.findViewById(R.id.title);
        TextView main_text = (TextView) localLayout.findViewById(R.id.living_title);
        //判断是否预约过
        if (LiveListManager.isAppointed(String.valueOf(vedio.getId()),LivingDialogActivity.this)) {
            main_text.setText("预约提醒");
            title.setText("学习时间到了，您预约的【" + vedio.getTitle() + "】，正在直播中");
        } else {
            main_text.setText("课程提醒");
            title.setText(" 邀您参加【" + vedio.getTitle() + "】，免费提分，不看就亏啦！！！");
        }
        // set the listener
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Logs the cancel choice under the same event name the go button uses, with a
                // different label.
                MobclickAgent.onEvent(LivingDialogActivity.this, "直播弹窗提醒", "取消");
                dialog.dismiss();
                PreferenceUtils.setBoolean(LivingDialogActivity.this,"livingDialogShow",false);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        gotoclassstudy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                MobclickAgent.onEvent(LivingDialogActivity.this, "直播弹窗提醒", "前往");
                // The close event is posted before the live room launches.
                CloseSLBean bean = new CloseSLBean();
                bean.setClose(true);
                EventBus.getDefault().post(bean);
                LivingLauncher.launchLiveRoom(LivingDialogActivity.this, vedio);
                // The flag is cleared after the launch, and the dialog is dismissed before finish.
                PreferenceUtils.setBoolean(LivingDialogActivity.this,"livingDialogShow",false);
                dialog.dismiss();
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The trace engine records the activity name before the framework call.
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
        // Reports start and stop to the app-state monitor before the framework call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
        super.onStop();
    }
}
