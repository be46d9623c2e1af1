/*
 * Drives the recent-notice screen for SKU 1 as user 8103 against Backend. The list mixes section
 * header strings such as "今天" with OpenClassesEntity rows, so tests find rows by title through
 * positionOf, not by fixed position. One test taps an upcoming class's state button and checks the
 * posted /live/getSubscribeNum request and the row's new state. It then taps a live class and
 * expects LivingActivity to start. Another test logs in a different user while the screen is
 * stopped. On return it records the class titles after every adapter change and checks that no
 * update lists a class twice. Request counts are taken before each action because Backend keeps
 * requests across tests.
 */
package com.evdanix.opencourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.opencourse.recent.RecentNoticeActivity;
import com.evdanix.opencourse.recent.adapter.RecentNoticeAdapter;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.entity.OpenClassesEntity;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import duia.duiaapp.login.LoginSteps;
import duia.living.sdk.living.play.view.LivingActivity;
import session.UserSession;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The recent-notice screen against the backend stand-in: today's live notices and the SKU's recent
 * open classes in one list; subscribing to a class that has not begun is posted and counted; a
 * class that is live opens the live room.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentNoticeTest {

    @Before
    public void setUp() {
        UserInfoHelper.setPrivacyAgreed(true);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        SignatureUtils.init(RuntimeEnvironment.getApplication(), AppInfo2.getAppType());
        Backend.start();
        // Set before any screen loads, since the subscribe request is expected to carry userId
        // "8103".
        UserSession.setUserId(8103);
        // Each call removes the intent it returns and the loop ends at null. Later reads of
        // started activities then see only this test's starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop screens earlier tests started
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Rechecked after Wait.idling returns, so a wait that gave up fails here with "timed out".
        Wait.idling(done, 500, 10);
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Returns -1 when there is no adapter yet or the title is missing. The await conditions then
     * stay false and keep polling instead of throwing.
     */
    private static int positionOf(RecentNoticeAdapter adapter, String title) {
        if (adapter == null) return -1;
        // getDatas() holds header strings as well as class entities, and only an entity whose
        // title matches counts.
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            Object o = adapter.getDatas().get(i);
            if (o instanceof OpenClassesEntity && title.equals(((OpenClassesEntity) o).getTitle())) return i;
        }
        return -1;
    }

    /** The state button of the row at position, scrolled to and laid out. */
    private static View stateButton(RecyclerView list, int position) {
        // A row off screen has no view holder, so the list scrolls first and the looper idles 50
        // ms to let layout run.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails with "row not shown" if no holder is bound at that position after the scroll.
        assertNotNull("row not shown", holder);
        return holder.itemView.findViewById(R.id.iv_open_course_state);
    }

    @Test
    public void noticesListTodaysClassesAndTheRecentOnes() throws Exception {
        RecentNoticeActivity screen = Robolectric.buildActivity(RecentNoticeActivity.class,
                new Intent().putExtra("skuId", 1L)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rlv_recent_notice);
        await(() -> positionOf((RecentNoticeAdapter) list.getAdapter(), "会计基础直播公开课") >= 0
                && positionOf((RecentNoticeAdapter) list.getAdapter(), "初级会计备考公开课") >= 0);
        // contains("今天") matches a String entry in the mixed list, the section header.
        assertTrue(((RecentNoticeAdapter) list.getAdapter()).getDatas().contains("今天"));
    }

    @Test
    public void subscribingIsPostedAndALiveClassOpensItsRoom() throws Exception {
        RecentNoticeActivity screen = Robolectric.buildActivity(RecentNoticeActivity.class,
                new Intent().putExtra("skuId", 1L)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rlv_recent_notice);
        await(() -> positionOf((RecentNoticeAdapter) list.getAdapter(), "经济法考点精讲") >= 0);
        RecentNoticeAdapter adapter = (RecentNoticeAdapter) list.getAdapter();

        // Counting first puts this tap's request at index before.
        int before = Backend.start().posted("/live/getSubscribeNum").size();
        int upcoming = positionOf(adapter, "经济法考点精讲");
        Tap.on(stateButton(list, upcoming));
        await(() -> Backend.start().posted("/live/getSubscribeNum").size() > before);
        Backend.Request posted = Backend.start().posted("/live/getSubscribeNum").get(before);
        // The request names class 602 and the user set in setUp.
        assertEquals("602", posted.params.get("liveCourseId"));
        assertEquals("8103", posted.params.get("userId"));
        // The position is looked up again on each poll because the list may change. State 1 is
        // expected once the subscription is counted.
        await(() -> ((OpenClassesEntity) adapter.getDatas().get(positionOf(adapter, "经济法考点精讲"))).getState() == 1);

        Tap.on(stateButton(list, positionOf(adapter, "会计基础直播公开课")));
        // Idling runs work the tap posted before the recorded starts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the application's shadow, which setUp emptied, so a non-null intent comes from
        // this tap.
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the live room did not open", room);
        assertEquals(LivingActivity.class.getName(), room.getComponent().getClassName());
    }

    @Test
    public void afterALoginTheReloadShowsEachClassOnce() throws Exception {
        // the reload prepended the class sections to the list that already held them
        ActivityController<RecentNoticeActivity> controller = Robolectric.buildActivity(RecentNoticeActivity.class,
                new Intent().putExtra("skuId", 1L)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rlv_recent_notice);
        await(() -> positionOf((RecentNoticeAdapter) list.getAdapter(), "会计基础直播公开课") >= 0
                && positionOf((RecentNoticeAdapter) list.getAdapter(), "初级会计备考公开课") >= 0);
        RecentNoticeAdapter adapter = (RecentNoticeAdapter) list.getAdapter();
        // the classes the list shows after each of its updates
        List<List<String>> shown = new ArrayList<>();
        // Attached after the first load, so shown records only updates from the reload that
        // follows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                List<String> titles = new ArrayList<>();
                for (Object o : adapter.getDatas()) {
                    if (o instanceof OpenClassesEntity) titles.add(((OpenClassesEntity) o).getTitle());
                }
                shown.add(titles);
            }
        });

        // the user leaves the screen, logs in as another user and comes back: the screen reloads
        int classes = Backend.start().posted("/live/findRecent").size();
        int notices = Backend.start().posted("/live/findToday").size();
        // pause().stop() and then restart().resume() stand for leaving and returning. The login
        // happens while the screen is stopped.
        controller.pause().stop();
        LoginSteps.codeLogin("13600006006");
        controller.restart().resume();
        // Waits for both reload requests and at least two list updates before checking.
        await(() -> Backend.start().posted("/live/findRecent").size() > classes
                && Backend.start().posted("/live/findToday").size() > notices && shown.size() >= 2);
        for (List<String> titles : shown) {
            // A LinkedHashSet keeps the first of each title in order, so equality holds only
            // without duplicates. For example, [A, B, A] becomes [A, B] and fails.
            assertEquals(new ArrayList<>(new LinkedHashSet<>(titles)), titles);
        }
        // After the reload, the final update for SKU 1 holds five classes.
        assertEquals(5, shown.get(shown.size() - 1).size());
    }
}
