package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.clockin.service.ClockModuleServiceImpl;
import com.evdanix.clockin.view.ClockDialogFragment;
import com.evdanix.qbank.ui.chapter.QbankLv2ChapterActivity;
import com.evdanix.ssx.app_ssx.ui.dialog.FocusOnLearningPlannerDialogANew;
import com.evdanix.ssx.app_ssx.ui.dialog.JumpWxLPDialog;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.lib_common.ssx.LoginUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import popup.AppManager;
import presenter.HomeContentPresenter;
import sku.SkuHelper2;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * A user who started the program from the launcher and logged in through the login screens, on
 * the home tab: a public class's 预约 books it on the server and its row reads 已预约; the clock-in
 * dialog shows once, over the home only, and its clock-in posts; the float poster's dialog shows
 * once; the SKU switch's choices switch the home; the 系统班 tile opens the courses and the planner
 * dialog, whose close closes it and whose card leads on.
 * The popup queue's rule the clock-in dialog rests on: a home dialog waits while another tab shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoggedInHomeTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @Test
    public void aHomeBookingBooksTheClassOnTheServerAndTheRowShowsItBooked() throws Exception {
        // a user new to the stand-in, who has booked nothing (it keeps an earlier run's booking)
        SSXMainActivity main = MeTabLogin.fromLauncher(newPhone()).get();
        String user = String.valueOf(duia.duiaapp.login.core.helper.LoginHelper.getInstance().getUserId());
        Tap.on(tab(main, 0));
        TextView control = liveControl(main, "初级会计备考公开课");
        waitUntil(() -> "预约".contentEquals(control.getText()));

        Tap.on(control);
        waitUntil(() -> bookings("501", user) == 1);
        // the reload binds the list anew: the row's button is looked up again each time
        waitUntil(() -> "已预约".contentEquals(liveControlNow(main, "初级会计备考公开课").getText()));
        TextView booked = liveControl(main, "初级会计备考公开课");
        StartHost.screenshot(main, "HomeClassBooked");

        // a second tap books nothing more
        Tap.on(booked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, bookings("501", user));
    }

    @Test
    public void theClockInDialogShowsOnceAndOnlyOverTheHome() throws Exception {
        // a new process: no dialog asked for or queued yet
        ClockModuleServiceImpl.Companion.setCLOCK_DIALOG_IN_PUW_MANAGER_QUEUE(false);
        ClockModuleServiceImpl.Companion.setGET_CLOCK_DIALOG_DATA_DISPOSSABLE(null);
        AppManager.getInstance().destroy();
        // a user new to the stand-in, who has not clocked in today (it keeps an earlier run's clock-in)
        ActivityController<SSXMainActivity> controller = MeTabLogin.fromLauncher(newPhone());
        SSXMainActivity main = controller.get();

        // the home asks for the dialog; the user goes on to the Me tab before it shows
        int asked = backend.posted("/learn-app/punch-card/pop").size();
        Tap.on(tab(main, 0));
        waitWithoutTime(() -> ClockModuleServiceImpl.Companion.getCLOCK_DIALOG_IN_PUW_MANAGER_QUEUE());
        assertEquals(asked + 1, backend.posted("/learn-app/punch-card/pop").size());
        Tap.on(tab(main, 4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("the clock-in dialog shows over the Me tab", clockDialog(main.getSupportFragmentManager()));
        // the main screen goes to the back and comes again, on the Me tab
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("the clock-in dialog shows over the Me tab", clockDialog(main.getSupportFragmentManager()));

        // back on the home, it shows
        Tap.on(tab(main, 0));
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil(() -> (dialog[0] = clockDialog(main.getSupportFragmentManager())) != null);
        StartHost.screenshot(dialog[0].getDialog().getWindow().getDecorView(), "HomeClockInDialog");
        int clockIns = backend.posted("/learn-app/punch-card/save").size();
        Tap.on(dialog[0].getDialog().findViewById(R.id.clock_btn_sdv));
        waitUntil(() -> backend.posted("/learn-app/punch-card/save").size() == clockIns + 1);
        Tap.on(dialog[0].getDialog().findViewById(R.id.close_btn));
        waitUntil(() -> clockDialog(main.getSupportFragmentManager()) == null);

        // shown and clocked in today: neither a resume of the main screen nor a return to the home
        // shows it again
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(clockDialog(main.getSupportFragmentManager()));
        Tap.on(tab(main, 4));
        Tap.on(tab(main, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(clockDialog(main.getSupportFragmentManager()));
    }

    @Test
    public void theFloatPostersDialogShowsOnceAndGoesWithItsPicturesTap() throws Exception {
        // a new process: no dialog queued or showing yet
        AppManager.getInstance().destroy();
        SSXMainActivity main = MeTabLogin.fromLauncher("13700008803").get();
        Tap.on(tab(main, 0));
        View button = main.findViewById(R.id.ssx_civ_home_jump_wxp_dialog);
        waitUntil(() -> button.isShown() && button.getWidth() > 0);
        Tap.on(button);
        DialogFragment[] poster = new DialogFragment[1];
        waitUntil(() -> (poster[0] = shownDialog(main.getSupportFragmentManager(), JumpWxLPDialog.class)) != null);
        StartHost.screenshot(poster[0].getDialog().getWindow().getDecorView(), "HomePosterDialog");
        Tap.on(poster[0].getDialog().findViewById(R.id.iv_pt_image_content_wxlp));
        waitUntil(() -> shownDialog(main.getSupportFragmentManager(), JumpWxLPDialog.class) == null);
        // the popup queue's delay passes, the user closes the day's clock-in dialog when it comes:
        // the poster does not come again
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            DialogFragment clock = clockDialog(main.getSupportFragmentManager());
            if (clock != null) {
                Tap.on(clock.getDialog().findViewById(R.id.close_btn));
            }
            assertNull("the poster shows again", shownDialog(main.getSupportFragmentManager(), JumpWxLPDialog.class));
        }
    }

    /** The home's SKU switch (once the home shows its SKU) tapped: the choice of its popup with this name, laid out. */
    private static View skuChoice(SSXMainActivity main, TextView sku, String name) throws Exception {
        waitUntil(() -> sku.isShown() && sku.getText().length() > 0);
        Tap.on(main.findViewById(R.id.lv_sku_switch));
        waitUntil(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null
                && shadowOf(main.getApplication()).getLatestPopupWindow().isShowing());
        ViewGroup choices = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ssx_fl_subjects);
        View[] choice = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < choices.getChildCount(); i++) {
                if (name.contentEquals(((TextView) choices.getChildAt(i)).getText())) choice[0] = choices.getChildAt(i);
            }
            return choice[0] != null && choice[0].isLaidOut();
        });
        return choice[0];
    }

    /** The home's SKU switch shows its choices; a tap on 会计中级 switches the home to SKU 2. */
    @Test
    public void theSkuSwitchShowsItsChoicesAndAPickSwitchesTheHome() throws Exception {
        SSXMainActivity main = MeTabLogin.fromLauncher("13800001001").get();
        Tap.on(tab(main, 0));
        TextView sku = main.findViewById(R.id.tv_sku);
        View second = skuChoice(main, sku, "会计中级");
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        StartHost.screenshot(popup.getContentView().getRootView(), "HomeSkuSwitch");
        Tap.on(second);
        waitUntil(() -> SkuHelper2.getSkuId(main) == 2 && "会计中级".contentEquals(sku.getText()));
        assertFalse(popup.isShowing());
    }

    /**
     * Switched to 会计中级, the home's question-bank row 总论 (a chapter the bank has no papers for)
     * opens its practice, which stays open, empty, with its back shown.
     */
    @Test
    public void aSkuTwoChapterRowTheBankDoesNotKnowOpensAnEmptyPractice() throws Exception {
        SSXMainActivity main = MeTabLogin.fromLauncher("13800001001").get();
        Tap.on(tab(main, 0));
        TextView sku = main.findViewById(R.id.tv_sku);
        Tap.on(skuChoice(main, sku, "会计中级"));
        waitUntil(() -> SkuHelper2.getSkuId(main) == 2 && "会计中级".contentEquals(sku.getText()));

        View[] row = new View[1];
        waitUntil(() -> {
            ViewGroup chapters = main.findViewById(R.id.rv_home_qbank_chapters);
            for (int i = 0; chapters != null && chapters.isShown() && i < chapters.getChildCount(); i++) {
                TextView name = chapters.getChildAt(i).findViewById(R.id.tv_home_chapter_name);
                if (name != null && "总论".contentEquals(name.getText())) row[0] = chapters.getChildAt(i).findViewById(R.id.cv_home_chapter_item);
            }
            return row[0] != null;
        });
        // scrolled into view as a user's swipe does; the row's click guard lets one tap through each half second
        row[0].requestRectangleOnScreen(new Rect(0, 0, row[0].getWidth(), row[0].getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(row[0]);
        Intent started = shadowOf(main).getNextStartedActivity();
        if (started == null) started = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(7101L, started.getLongExtra("chapterId", 0));
        // what the main thread leaves uncaught (the observer's answer comes through Rx, which hands
        // an error it cannot deliver to the thread) ends the process on a phone
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler crash = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        QbankLv2ChapterActivity practice;
        try {
            practice = Robolectric.buildActivity(QbankLv2ChapterActivity.class, started).setup().get();
            // the bank answers the chapter with no entry
            waitUntil(() -> practice.mViewModel.getQbankRequestTwoLivaData().getValue() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(crash);
        }
        assertTrue("the practice crashed: " + uncaught, uncaught.isEmpty());
        assertFalse(practice.isFinishing());
        RecyclerView papers = practice.findViewById(com.evdanix.qbank.R.id.qbank_rc_chapter_test_lev2);
        assertEquals(0, papers.getChildCount());
        Tap.seen(practice.findViewById(com.evdanix.qbank.R.id.bar_back));
    }

    /**
     * 系统班 on the home grid, tapped by a VIP: the courses tab opens and the planner dialog shows
     * its card; its close closes it.
     */
    @Test
    public void theSystemClassTileOpensTheCoursesAndThePlannerDialogsCloseClosesIt() throws Exception {
        // a new process: no dialog queued or showing yet
        AppManager.getInstance().destroy();
        SSXMainActivity main = MeTabLogin.fromLauncher("13800001001").get();
        DialogFragment planner = plannerOfTheSystemClassTile(main);
        View card = planner.getDialog().findViewById(R.id.dialog_bg);
        float density = main.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(300 * density), card.getWidth());
        assertEquals(Math.round(360 * density), card.getHeight());
        StartHost.screenshot(planner.getDialog().getWindow().getDecorView(), "HomeSystemClassTile");
        Tap.on(planner.getDialog().findViewById(R.id.iv_close));
        waitUntil(() -> shownDialog(main.getSupportFragmentManager(), FocusOnLearningPlannerDialogANew.class) == null);
    }

    /**
     * A tap on the planner's card leads to WeChat and starts the delayed check; the dialog is gone
     * when the user comes back, and the check's minutes (an online parameter) run out.
     */
    @Test
    public void aTapOnThePlannersCardLeadsOnAndTheDialogIsGoneOnReturn() throws Exception {
        // a new process: no dialog queued or showing yet
        AppManager.getInstance().destroy();
        ActivityController<SSXMainActivity> controller = MeTabLogin.fromLauncher("13800001001");
        SSXMainActivity main = controller.get();
        DialogFragment planner = plannerOfTheSystemClassTile(main);
        Tap.on(planner.getDialog().findViewById(R.id.dialog_bg));
        // the user is in WeChat and comes back
        controller.pause().stop().restart().resume();
        waitUntil(() -> shownDialog(main.getSupportFragmentManager(), FocusOnLearningPlannerDialogANew.class) == null);
        assertFalse(LoginUtils.delayCheckFinished);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitUntil(() -> LoginUtils.delayCheckFinished);
    }

    /**
     * Without the check's minutes (the online parameter not set), a tap on the planner's card still
     * leads on and the dialog is gone on return; no delayed check runs.
     */
    @Test
    public void aTapOnThePlannersCardLeadsOnWhenTheChecksMinutesAreNotSet() throws Exception {
        standin.backend.CoursesRoutes.setParam("Pop_ups_task_timers_3", "");
        try {
            AppManager.getInstance().destroy();
            ActivityController<SSXMainActivity> controller = MeTabLogin.fromLauncher("13800001001");
            SSXMainActivity main = controller.get();
            DialogFragment planner = plannerOfTheSystemClassTile(main);
            Tap.on(planner.getDialog().findViewById(R.id.dialog_bg));
            controller.pause().stop().restart().resume();
            waitUntil(() -> shownDialog(main.getSupportFragmentManager(), FocusOnLearningPlannerDialogANew.class) == null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            assertFalse(LoginUtils.delayCheckFinished);
        } finally {
            standin.backend.CoursesRoutes.setParam("Pop_ups_task_timers_3", "5");
        }
    }

    /**
     * 系统班 on the home grid, tapped: the courses tab opens, and the app asks whether the user added
     * the planner; the planner dialog it shows (once the user has closed the day's clock-in dialog
     * if it came).
     */
    private DialogFragment plannerOfTheSystemClassTile(SSXMainActivity main) throws Exception {
        Tap.on(tab(main, 0));
        View[] tile = new View[1];
        waitUntil(() -> {
            ViewGroup grid = main.findViewById(R.id.ssx_rv_home_functions);
            for (int i = 0; grid != null && grid.isShown() && i < grid.getChildCount(); i++) {
                TextView title = grid.getChildAt(i).findViewById(R.id.ssx_tv_home_fun);
                if ("系统班".contentEquals(title.getText())) tile[0] = grid.getChildAt(i);
            }
            return tile[0] != null;
        });
        // the grid's click guard lets one tap through each half second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(tile[0]);
        TabLayout tabs = main.findViewById(R.id.tl_ssx_tabs);
        waitUntil(() -> tabs.getSelectedTabPosition() == 2);
        StartHost.screenshot(main, "HomeSystemClassCourses");
        DialogFragment[] planner = new DialogFragment[1];
        waitUntil(() -> {
            DialogFragment clock = clockDialog(main.getSupportFragmentManager());
            if (clock != null) {
                Tap.on(clock.getDialog().findViewById(R.id.close_btn));
            }
            return (planner[0] = shownDialog(main.getSupportFragmentManager(), FocusOnLearningPlannerDialogANew.class)) != null;
        });
        return planner[0];
    }

    /** The queue's rule: a home dialog waits while another tab shows; a dialog for anywhere does not. */
    @Test
    public void aQueuedHomeDialogWaitsWhileAnotherTabShows() throws Exception {
        AppManager queue = AppManager.getInstance();
        queue.destroy();
        androidx.fragment.app.FragmentActivity screen = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        queue.setHomeShown(false);
        DialogFragment home = new DialogFragment();
        DialogFragment anywhere = new DialogFragment();
        queue.addToQueue(screen.getSupportFragmentManager(), home, "home", 10);
        queue.showDialog(screen.getSupportFragmentManager(), anywhere, "anywhere", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(anywhere.isAdded());
        assertTrue(!home.isAdded());
        anywhere.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(!home.isAdded());
        queue.setHomeShown(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(home.isAdded());
        queue.destroy();
    }

    /** A phone the stand-in has no user of (numbered by the code logins so far): its code login makes a new user. */
    private String newPhone() {
        return String.format("1357%07d", backend.posted("/login/codeLogin").size());
    }

    private int bookings(String classId, String userId) {
        int n = 0;
        for (Backend.Request r : backend.posted("/live/getSubscribeNum")) {
            if (classId.equals(r.params.get("liveCourseId")) && userId.equals(r.params.get("userId"))) {
                n++;
            }
        }
        return n;
    }

    private static View tab(SSXMainActivity main, int index) {
        return ((TabLayout) main.findViewById(R.id.tl_ssx_tabs)).getTabAt(index).view;
    }

    /** The 预约/上课/回放 button of the home's public class row with this title, as the list shows it now. */
    private static TextView liveControlNow(SSXMainActivity main, String title) {
        try {
            return liveControl(main, title);
        } catch (Exception | AssertionError e) {
            return new TextView(main);
        }
    }

    /** The 预约/上课/回放 button of the home's public class row with this title, scrolled into view. */
    private static TextView liveControl(SSXMainActivity main, String title) throws Exception {
        TextView[] control = new TextView[1];
        waitUntil(() -> {
            RecyclerView home = main.findViewById(R.id.rv_home_content);
            if (home == null || home.getAdapter() == null) return false;
            for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
                if (home.getAdapter().getItemViewType(i) == HomeContentPresenter.TYPE_LIVE) home.scrollToPosition(i);
            }
            ViewGroup live = main.findViewById(R.id.ssx_rv_home_live);
            for (int i = 0; live != null && i < live.getChildCount(); i++) {
                View row = live.getChildAt(i);
                TextView rowTitle = row.findViewById(R.id.ssx_item_tv_live_title);
                if (rowTitle != null && title.contentEquals(rowTitle.getText())) {
                    control[0] = row.findViewById(R.id.ssx_item_tv_control);
                }
            }
            return control[0] != null && control[0].isShown() && control[0].getHeight() > 0;
        });
        return control[0];
    }

    private static DialogFragment clockDialog(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof ClockDialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
            DialogFragment child = f.isAdded() ? clockDialog(f.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The shown dialog of this class in the screen or its fragments; null if none. */
    private static DialogFragment shownDialog(FragmentManager manager, Class<? extends DialogFragment> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
            DialogFragment child = f.isAdded() ? shownDialog(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 300, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Waits in real time for the server's answer while the screen's clock stands still. */
    private static void waitWithoutTime(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 500, () -> {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
