package com.evdanix.living_sdk.living;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.living_sdk.R;
import com.evdanix.living_sdk.living.cache.LivingCache;
import com.evdanix.living_sdk.living.cache.UserCache;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import standin.backend.Backend;

/**
 * The older live room (LivingSDKActivity) opened with the intent the KJZ app's LivingLauncher sends
 * for an open class ("cast_free"): nothing in the live program opens it. The room joins with its
 * chat tab, a line sent in its chat shows in the list, and a guest without a chat name is asked
 * for one first.
 */
@RunWith(RobolectricTestRunner.class)
public class LivingSDKRoomTest {

    @Before
    public void setUp() throws Exception {
        // The chat tab is kept in a static field; a room another test left open must not lend it.
        java.lang.reflect.Field shared = LivingChatFragment.class.getDeclaredField("instance");
        shared.setAccessible(true);
        shared.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        UserInfoHelper.setPrivacyAgreed(true);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        SignatureUtils.init(app, AppInfo2.getAppType());
        Backend.start();
        app.getSharedPreferences("NAME_SHARED", 0).edit().clear().commit();
        UserCache user = new UserCache();
        user.setUserId(8102);
        user.setNickName("学员乙");
        LivingCache.getInstance().setUserCache(user);
    }

    /** The room's chat tab is one shared fragment: each test leaves its room, as the user does. */
    private final List<ActivityController<LivingSDKActivity>> rooms = new ArrayList<>();

    private LivingSDKActivity open(Intent intent) {
        ActivityController<LivingSDKActivity> c = Robolectric.buildActivity(LivingSDKActivity.class, intent).setup();
        rooms.add(c);
        return c.get();
    }

    @After
    public void leaveRooms() {
        for (ActivityController<LivingSDKActivity> c : rooms) c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The extras LivingLauncher.launchLiveRoom(context, VedioList) puts for a live class. */
    static Intent kjzLaunch(boolean loggedIn, String roomId) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LivingSDKActivity.class);
        intent.putExtra("URL_ADDRESS", roomId);
        intent.putExtra("LIVEID", 8102);
        intent.putExtra("TEACHER_ID", 7);
        intent.putExtra("CLASS_ID", 8102);
        intent.putExtra("CLASS_TYPE", "1");
        intent.putExtra("DIVIDE", "19:00");
        intent.putExtra("REALVIP", false);
        intent.putExtra("islogin", loggedIn);
        intent.putExtra("diff_pacage", app.getPackageName() + ".livingsdk.action");
        intent.putExtra("other_package", app.getPackageName() + ".livingsdk.action");
        intent.putExtra("XIAONENG_GROUP", "客服");
        intent.putExtra("skuName", "会计");
        intent.putExtra("TITLE", "公开课");
        intent.putExtra("action", "cast_free");
        intent.putExtra("skuId", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Test
    public void theRoomOpensFromTheKjzLaunchIntentWithItsChat() throws Exception {
        LivingSDKActivity room = open(kjzLaunch(true, "room-8102"));
        await(() -> room.duia_loading_view.getVisibility() == View.GONE
                && room.chatFragment != null && room.chatFragment.chatView != null);
    }

    @Test
    public void aChatLineSentInTheRoomShowsInItsList() throws Exception {
        LivingSDKActivity room = open(kjzLaunch(true, "room-8103"));
        await(() -> room.duia_loading_view.getVisibility() == View.GONE
                && room.chatFragment != null && room.chatFragment.chatView != null);
        String line = "老师好[微笑] " + System.nanoTime();
        room.chatFragment.et_text.setText(line);
        room.chatFragment.chatView.findViewById(R.id.sendbutton).performClick();
        await(() -> room.chatFragment.chatView.getLines().stream().anyMatch(l -> l.endsWith(line)));
    }

    @Test
    public void aGuestWithoutAChatNameIsAskedForOneFirst() {
        LivingCache.getInstance().setUserCache(null);
        LivingSDKActivity room = open(kjzLaunch(false, "room-8105"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(ChatNameDialogActivity.class.getName(), next.getComponent().getClassName());
    }
}
