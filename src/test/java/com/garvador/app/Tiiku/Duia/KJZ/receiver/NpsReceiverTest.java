package com.garvador.app.Tiiku.Duia.KJZ.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.net.Signer;
import com.evdanix.nps_sdk.Receiver.OneShotAlarm;
import com.evdanix.nps_sdk.activity.NpsMainActivity;
import com.evdanix.nps_sdk.bean.NpsBean;
import com.evdanix.nps_sdk.bean.UserSave;
import com.evdanix.nps_sdk.db.DBNps;
import com.evdanix.nps_sdk.manager.NpsManager;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.debug.SSXApplication;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.xiaoneng.XNFullActivity;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

import standin.backend.Backend;

/**
 * The NPS survey's answer reaches the KJZ NPSReceiver through the broadcast the survey sends: a
 * detractor is taken to the feedback chat, a promoter is offered the share.
 */
@RunWith(RobolectricTestRunner.class)
public class NpsReceiverTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        UserInfoHelper.setPrivacyAgreed(true);
        Signer.init(app, 1);
        Backend.start();
        XnChatLauncher.release();
        ((SSXApplication) app).initXiaoneng();
        XnChatLauncher.setActivityType(0);
        // a survey of an earlier test was answered already
        DBNps.getDB(app).deleteAll(NpsBean.class);
        DBNps.getDB(app).deleteAll(UserSave.class);
    }

    /** Opens the survey as the alarm does, gives the score and submits it. */
    private void answerSurvey(int score) throws Exception {
        NpsManager manager = NpsManager.getInstance();
        manager.recordOpen(app, 1, 0, 77, 1, 1000);
        manager.markResumed(app);
        new OneShotAlarm().onReceive(app, new Intent());
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        manager.handleOpenState(app, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NpsMainActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(NpsMainActivity.class, started).setup();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((SeekBar) dialog.findViewById(R.id.nps_seekbar)).setProgress(score);
        dialog.findViewById(R.id.nps_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detractorIsTakenToTheFeedbackChat() throws Exception {
        answerSurvey(3);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(XNFullActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void promoterIsOfferedTheShare() throws Exception {
        File icon = new File(app.getCacheDir().getAbsolutePath() + "ic_launcher1.jpg");
        icon.delete();
        answerSurvey(10);
        // the share takes the app's icon, written out for it
        assertTrue(icon.length() > 0);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
