/*
 * Sends three kinds of broadcast into the running app and checks where each one lands. A local
 * broadcast, a login success and an ordinary broadcast aimed at the app's package are each
 * followed by draining the main looper. The test then checks either the EventBus events this
 * instance collected or the next activity the application started. The instance registers with the
 * default EventBus before each test and unregisters after it, so its two @Subscribe methods feed
 * the events list only while a test runs.
 */
package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.tool_core.helper.UserInfoHelper;

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity;

import events.LoginEvent;
import events.SwitchFragmentEvent;
import loginsdk.LoginSdkManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app module's receivers as the app's start registers them: the modules' in-app broadcasts
 * (course tab, special area) and the login's success broadcast reach their handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppReceiversTest {
    private Application app;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time and holds the
     * events in the order they arrived.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onSwitch(SwitchFragmentEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The app is put into the agreed-privacy state with SKU 1 before any broadcast reaches the
        // receivers.
        UserInfoHelper.setPrivacyAgreed(true);
        ChannelHelper2.saveSku(app, 1);
        // This registers with the default bus, which is shared across the process; without the
        // unregister in tearDown, earlier test instances would keep receiving events too.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void theCourseTabsGoStudyRequestSwitchesToTheCoursesTab() {
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("COURSE_GO_STUDY_ACTION"));
        // LocalBroadcastManager delivers through a handler on the main looper, so nothing reaches
        // the receiver until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        // The course tab's go-study request must map to fragment index 2, which is the courses
        // tab.
        assertEquals(2, ((SwitchFragmentEvent) events.get(0)).getIndex());
    }

    @Test
    public void aLoginTellsTheTabsTheUserLoggedIn() {
        UserInfoEntity user = new UserInfoEntity();
        user.setId(7001);
        user.setUsername("学员小王");
        LoginSdkManager.getInstance().loginSuccess(app, user);
        shadowOf(Looper.getMainLooper()).idle();

        // Other events may arrive around the login, so the loop keeps the last LoginEvent rather
        // than assuming it is at position 0.
        LoginEvent login = null;
        for (Object e : events) {
            if (e instanceof LoginEvent) {
                login = (LoginEvent) e;
            }
        }
        assertNotNull(login);
        assertEquals(1, login.getType());
    }

    @Test
    public void theSpecialAreasShopRequestAsksALoggedOutUserToLogIn() {
        // Clearing the session leaves the user logged out, which is the case that should send the
        // shop request to LoginActivity.
        LoginHelper.getInstance().clearSession();
        // the manifest's registration (an ordinary broadcast of the same action)
        app.sendBroadcast(new Intent("com.evdanix.specialarea.intent_go_shop").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity gives null when nothing was started, so assertNotNull fails
        // before the component check.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
