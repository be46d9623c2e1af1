package com.evdanix.nps_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.evdanix.nps_sdk.bean.NpsAdvertisement;
import com.evdanix.nps_sdk.bean.NpsBean;
import com.evdanix.nps_sdk.db.DBNps;
import com.evdanix.nps_sdk.manager.NpsManager;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;
import standin.backend.Backend;

/**
 * The NPS survey: once the app was opened often enough and is in front, the alarm asks for the
 * survey, it is shown, and a submitted score reaches the statistics server and is marked done.
 */
@RunWith(RobolectricTestRunner.class)
public class NpsSurveyTest {

    private Application app;
    private NpsAdvertisement asked;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ApplicationHelper.Companion.setMAppContext(app);
        UserInfoHelper.setPrivacyAgreed(true);
        Signer.init(app, 1);
        Backend.start();
    }

    public void onEvent(NpsAdvertisement event) {
        asked = event;
    }

    @Test
    public void surveyShownAndSubmitted() throws Exception {
        NpsManager manager = NpsManager.getInstance();
        manager.recordOpen(app, 1, 0, 77, 1, 1000);
        manager.markResumed(app);
        // the alarm fires while the app is in front: the survey is asked for
        EventBus.getDefault().register(this);
        new OneShotAlarm().onReceive(app, new Intent());
        EventBus.getDefault().unregister(this);
        assertNotNull(asked);
        // the app's own task is in front (as on a device, where the running task list holds it)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        manager.handleOpenState(app, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NpsMainActivity.class.getName(), started.getComponent().getClassName());

        Robolectric.buildActivity(NpsMainActivity.class, started).setup();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((SeekBar) dialog.findViewById(R.id.nps_seekbar)).setProgress(9);
        // scores that earlier tests in this sandbox submitted stay with the server
        int before = Backend.start().posted("/statistics/collectNps").size();
        dialog.findViewById(R.id.nps_submit).performClick();

        List<Backend.Request> posted = Backend.start().posted("/statistics/collectNps");
        for (int i = 0; i < 500 && DBNps.getDB(app).findFirst(NpsBean.class).getVersionSymbol() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            posted = Backend.start().posted("/statistics/collectNps");
        }
        assertEquals(before + 1, posted.size());
        assertEquals("9", posted.get(before).params.get("score"));
        assertEquals("77", posted.get(before).params.get("userId"));
        NpsBean bean = DBNps.getDB(app).findFirst(NpsBean.class);
        assertEquals(1, bean.getVersionSymbol());
        assertEquals(9, bean.getScore());
        // a promoter is asked to share
        Intent share = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("nps_share", share.getStringExtra("nps_castType"));
    }
}
