/*
 * Drives the app's teacher-says screens end to end under Robolectric: collecting and unmarking a
 * video, the home grid's category screen, comments and replies, row video playback, and search.
 * Each test logs a user in through the Me tab, or starts with no login, then builds the activities
 * itself. Started activities are never launched by Robolectric, so each test drains the
 * application's started-intent queue for the intent it expects and builds that activity from it.
 * Shared helpers (openTeacherSays, openComments, shownInput, find, waitUntil) find dialogs
 * anywhere in the fragment tree and poll until the UI reaches the wanted state. A test that opens
 * the teacher-says screen taps its back button and drives the controller to destroy.
 */
package com.evdanix.wulivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.ssx.app_ssx.MeTabLogin;
import com.evdanix.ssx.app_ssx.StartHost;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.tsays.TeacherSaysActivity;
import com.evdanix.ssx.app_ssx.ui.tsays.TeacherSaysCollectActivity;
import com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.wulivideo.core.view.FullScreenVideoView;
import com.evdanix.wulivideo.core.view.ShortVideoView;
import com.evdanix.wulivideo.ui.tspeak.SearchTspActivity;
import com.evdanix.wulivideo.ui.tspeak.ShishuoCollectFragment;
import com.evdanix.wulivideo.ui.tspeak.TSpeakViewPager;
import com.evdanix.wulivideo.ui.tspeak.adapter.ShishuoCollectAdapter;
import com.evdanix.wulivideo.ui.tspeak.adapter.TSpeakGroupAdapter;
import com.evdanix.wulivideo.ui.videoview.MarkVideoShowActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.wulivideo.R;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * Teacher says: the Me tab's collect entry lists the user's collected videos (a date row before
 * each day), a video opens on its own page where marking it again takes it out of the collection;
 * the home grid's teacher-says entry opens the screen with the SKU's categories in their order and
 * the first page of videos; a comment written on a video shows in its comments under its author's
 * name.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherSaysTest {
    /**
     * Set in setUp before every test and used for its resources, shadows and broadcasts.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Started before the privacy and SKU setup below. Every login, list and comment these
        // tests wait for goes through it.
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        // Saves SKU 1, whose categories openTeacherSays expects to be 名师答疑 then 备考指导.
        ChannelHelper2.saveSku(app, 1);
        // The singleton outlives a single test, so a true left over from an earlier test would let
        // the unmark test's wait pass at once. Resetting the flag here makes that wait prove the
        // unmark happened.
        state.CollectFlagHolder.getInstance().collectChanged = false;
    }

    @After
    public void tearDown() {
        // Ends the session so the next test's login, or its lack of one, starts from no user.
        LoginHelper.getInstance().clearSession();
    }

    /** The stand-in's user of this id (mobile 1370000 and the id) logs in through the Me tab's login screens. */
    private static void login(int id) throws Exception {
        // The id is padded to four digits after the fixed prefix, so 9 gives 13700000009 and 11
        // gives 13700000011.
        MeTabLogin.logIn(String.format("1370000%04d", id));
    }

    @Test
    public void theMeTabsCollectEntryListsTheCollectedVideosAndAVideoCanBeUnmarked() throws Exception {
        login(9);
        // from the start: the main screen's Me tab, its collect entry
        SSXMainActivity main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs);
        // Tab 4 is only present once all five tabs exist, so the test waits for a count of 5
        // before selecting it.
        waitUntil(() -> tabs.getTabCount() == 5);
        tabs.getTabAt(4).select();
        AtomicReference<View> entry = new AtomicReference<>();
        // The Me fragment is added and inflated after the tab switch. The loop is polled until a
        // UserCenterFragment with a view gives up its collect entry.
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof UserCenterFragment && f.getView() != null) {
                    entry.set(f.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.ll_collect));
                }
            }
            return entry.get() != null;
        });
        // Advances the main looper's clock by a second before the field write and tap below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Writes -500 to LoginHelper's private static lastClickTime through reflection. setLong
        // with a null target works only because the field is static.
        java.lang.reflect.Field last = com.evdanix.ssx.lib_common.ssx.LoginHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500L);
        Tap.on(entry.get());
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops one intent per call. Intents started on the way to the
        // collect screen are skipped until its class turns up, and null means the queue ran out.
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !TeacherSaysCollectActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the collect screen did not open", started);

        // Built from the captured intent so the collect screen gets whatever extras the Me tab put
        // on it.
        TeacherSaysCollectActivity collect = Robolectric.buildActivity(TeacherSaysCollectActivity.class, started).setup().get();
        Fragment page = collect.getSupportFragmentManager().findFragmentById(com.evdanix.ssx.app_ssx.R.id.tp_fl2);
        assertTrue(page instanceof ShishuoCollectFragment);
        RecyclerView list = page.requireView().findViewById(R.id.wv_ssc_rv_myreply);
        // The expected two rows are the date row for the single collected video's day, followed by
        // the video itself.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        ShishuoCollectAdapter adapter = (ShishuoCollectAdapter) list.getAdapter();
        // The row at index 0 is expected to have type 1, and index 1 to carry the small video with
        // the known content.
        assertEquals(1, adapter.data.get(0).getType());
        assertEquals("真题里最常错的一道题", adapter.data.get(1).getSmallVideo().getContent());

        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the video row starts MarkVideoShowActivity, which again has to be built by hand
        // from the popped intent.
        Tap.on(list.findViewHolderForAdapterPosition(1).itemView);
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(MarkVideoShowActivity.class.getName(), video.getComponent().getClassName());
        MarkVideoShowActivity show = Robolectric.buildActivity(MarkVideoShowActivity.class, video).setup().get();
        Tap.on(show.findViewById(R.id.iv_mark));
        // The collect flag turning true is the sign that the unmark went through, and it is only
        // then that the page is reloaded.
        waitUntil(() -> state.CollectFlagHolder.getInstance().collectChanged);
        show.finish();

        // onResume is called directly on the fragment because the finished show activity never
        // hands control back to the collect activity here. The page reloads, and with the only
        // collect gone it shows the empty text.
        page.onResume();
        waitUntil(() -> hasText(page.requireView(), "暂无收藏内容"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHomeGridsTeacherSaysEntryShowsTheSkusCategoriesInOrderWithTheirVideos() throws Exception {
        login(11);
        SSXMainActivity main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        // Drawn with native graphics (see the annotation) so the screenshot below shows real
        // pixels.
        ActivityController<TeacherSaysActivity> first = openTeacherSays(main);
        com.evdanix.ssx.app_ssx.StartHost.screenshot(first.get().getWindow().getDecorView(), "TeacherSaysActivity");
        // back to the main screen; the finished screen goes
        Tap.on(first.get().findViewById(R.id.iv_tp_home_back));
        // The back tap only finishes the activity. The controller still has to be walked through
        // pause, stop and destroy, as the next line does.
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();
        // opened a second time, it shows its categories and videos again
        ActivityController<TeacherSaysActivity> second = openTeacherSays(main);
        Tap.on(second.get().findViewById(R.id.iv_tp_home_back));
        second.pause().stop().destroy();
    }

    /**
     * The home grid's 老师说 tapped: the screen shows the SKU's categories in their order, both tabs
     * on the screen, and the first category's videos.
     */
    private ActivityController<TeacherSaysActivity> openTeacherSays(SSXMainActivity main) throws Exception {
        // The home grid is polled until it is shown, has an adapter and has laid-out children.
        // Otherwise the scan below could run over an empty list.
        waitUntil(() -> {
            RecyclerView grid = main.findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_rv_home_functions);
            return grid != null && grid.isShown() && grid.getAdapter() != null && grid.getChildCount() > 0;
        });
        // Looked up again outside the lambda, whose local is not visible here.
        RecyclerView grid = main.findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_rv_home_functions);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View entry = null;
        // Only laid-out children are scanned, and if two were titled 老师说 the later one would win.
        // A missing entry fails the assertNotNull below.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_tv_home_fun);
            if ("老师说".contentEquals(title.getText())) entry = grid.getChildAt(i);
        }
        assertNotNull(entry);
        Tap.on(entry);
        // Drained the same way as the collect entry's intent. The grid tap may start other
        // activities first.
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !TeacherSaysActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the teacher-says screen did not start", started);
        ActivityController<TeacherSaysActivity> controller = Robolectric.buildActivity(TeacherSaysActivity.class, started).setup();
        TeacherSaysActivity screen = controller.get();
        // The category pager lives in the tp_fl container as a TSpeakViewPager, and its view holds
        // both the group list and the page ViewPager.
        Fragment pager = screen.getSupportFragmentManager().findFragmentById(com.evdanix.ssx.app_ssx.R.id.tp_fl);
        assertTrue(pager instanceof TSpeakViewPager);
        RecyclerView groups = pager.requireView().findViewById(R.id.tp_home_group_rv);
        // Both an item count of 2 and a child count of 2 are needed. The item count alone does not
        // mean the rows are laid out, and findViewHolderForAdapterPosition below returns null for
        // rows that are not.
        waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2 && groups.getChildCount() == 2);
        TextView first = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tspeak_group_title);
        TextView second = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_tspeak_group_title);
        assertEquals("名师答疑", first.getText().toString());
        assertEquals("备考指导", second.getText().toString());
        Tap.seen(first);
        Tap.seen(second);

        // One page per category, so the page count has to match the two group rows.
        ViewPager pages = pager.requireView().findViewById(R.id.tp_home_vp);
        assertEquals(2, pages.getAdapter().getCount());
        // Polled, because the first category's video list fills only after its request answers.
        // Two videos are expected.
        waitUntil(() -> {
            RecyclerView videos = pages.findViewById(R.id.tspeak_rv);
            return videos != null && videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2;
        });
        // The caller owns the returned controller and must drive it to destroy once done.
        return controller;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewCommentShowsItsAuthorsName() throws Exception {
        // from the launcher, 学员11 logs in through the Me tab's login screens, back to the home tab
        SSXMainActivity main = MeTabLogin.fromLauncher(String.format("1370000%04d", 11)).get();
        TabLayout tabs = main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs);
        // fromLauncher leaves the user on the Me tab, and openTeacherSays needs the home grid that
        // tab 0 shows.
        Tap.on(tabs.getTabAt(0).view);
        ActivityController<TeacherSaysActivity> opened = openTeacherSays(main);
        TeacherSaysActivity screen = opened.get();
        // Fetched the same way openTeacherSays finds it, to reach the first page's video list.
        Fragment pager = screen.getSupportFragmentManager().findFragmentById(com.evdanix.ssx.app_ssx.R.id.tp_fl);
        ViewPager pages = pager.requireView().findViewById(R.id.tp_home_vp);
        RecyclerView videos = pages.findViewById(R.id.tspeak_rv);
        // the first video's comment count opens its comments, their input the input dialog
        Tap.on(videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tp_tv_comment));
        AtomicReference<com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment> remarks = new AtomicReference<>();
        waitUntil(() -> {
            remarks.set(find(screen.getSupportFragmentManager(), com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment.class));
            // Waiting for the sheet to be laid out, not merely added, makes sure its input field
            // can be found and tapped.
            return remarks.get() != null && remarks.get().getView() != null && remarks.get().getView().isLaidOut();
        });
        Tap.on(remarks.get().requireView().findViewById(R.id.tv_input_remark));
        AtomicReference<com.evdanix.wulivideo.dialog.InputRemarkDialog> input = new AtomicReference<>();
        waitUntil(() -> {
            input.set(find(screen.getSupportFragmentManager(), com.evdanix.wulivideo.dialog.InputRemarkDialog.class));
            return input.get() != null && input.get().getView() != null && input.get().getView().isLaidOut();
        });
        ((android.widget.EditText) input.get().requireView().findViewById(R.id.et_input)).setText("这一讲很实用");
        // Sending is asynchronous, so the new row is waited for rather than read at once.
        Tap.on(input.get().requireView().findViewById(R.id.tv_send));

        // the new comment's row, first in the list, shows who wrote it
        RecyclerView list = remarks.get().requireView().findViewById(R.id.rv_remarks);
        // A new comment is expected at adapter position 0, above the comments already there.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && hasText(list.findViewHolderForAdapterPosition(0).itemView, "这一讲很实用"));
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_user_name);
        Tap.seen(name);
        // The name comes from the logged-in user 学员11, not from the text typed.
        assertEquals("学员11", name.getText().toString());

        // the comments closed, back to the main screen
        Tap.on(remarks.get().requireView().findViewById(R.id.iv_close_remark_dialog));
        // The sheet's close button removes it asynchronously, so the wait is on isAdded turning
        // false before the screen is left.
        waitUntil(() -> !remarks.get().isAdded());
        Tap.on(screen.findViewById(R.id.iv_tp_home_back));
        // Closed the same way as openTeacherSays' callers elsewhere, so the activity reaches
        // destroy before the next test.
        opened.pause().stop().destroy();
    }

    /**
     * A reply started on a video's open comments (as its row's reply does, on the comments already
     * shown) is sent from the input dialog and shows first in those comments.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReplyStartedOnTheOpenCommentsShowsInThem() throws Exception {
        SSXMainActivity main = MeTabLogin.fromLauncher(String.format("1370000%04d", 11)).get();
        Tap.on(((TabLayout) main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs)).getTabAt(0).view);
        ActivityController<TeacherSaysActivity> opened = openTeacherSays(main);
        TeacherSaysActivity screen = opened.get();
        RecyclerView videos = screen.findViewById(R.id.tspeak_rv);
        // The first video's id, read from TSpeakAdapter's data, is what replyToUser is called with
        // below.
        String videoId = ((com.evdanix.wulivideo.ui.tspeak.adapter.TSpeakAdapter) videos.getAdapter()).getData().get(0).getId();
        Tap.on(videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tp_tv_comment));
        AtomicReference<com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment> remarks = new AtomicReference<>();
        waitUntil(() -> {
            remarks.set(find(screen.getSupportFragmentManager(), com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment.class));
            return remarks.get() != null && remarks.get().getView() != null && remarks.get().getView().isLaidOut();
        });
        RecyclerView list = remarks.get().requireView().findViewById(R.id.rv_remarks);
        // Waiting for at least one comment makes the reply start on comments already shown, as the
        // doc comment describes.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // Called directly on the sheet with the video id, two empty strings and 0, in place of a
        // row's reply tap.
        remarks.get().replyToUser(videoId, "", "", 0);
        AtomicReference<com.evdanix.wulivideo.dialog.InputRemarkDialog> input = new AtomicReference<>();
        waitUntil(() -> {
            input.set(find(screen.getSupportFragmentManager(), com.evdanix.wulivideo.dialog.InputRemarkDialog.class));
            return input.get() != null && input.get().getView() != null && input.get().getView().isLaidOut();
        });
        ((android.widget.EditText) input.get().requireView().findViewById(R.id.et_input)).setText("第二讲也想听");
        Tap.on(input.get().requireView().findViewById(R.id.tv_send));

        // The reply shows first in the same comments list, found by its typed text.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && hasText(list.findViewHolderForAdapterPosition(0).itemView, "第二讲也想听"));
        Tap.on(remarks.get().requireView().findViewById(R.id.iv_close_remark_dialog));
        waitUntil(() -> !remarks.get().isAdded());
        Tap.on(screen.findViewById(R.id.iv_tp_home_back));
        opened.pause().stop().destroy();
    }

    /**
     * A reply started on a video's open comments, which are closed before its input opens (within
     * half a second), opens no input and does not crash.
     */
    @Test
    public void aReplyWhoseCommentsCloseAtOnceOpensNoInput() throws Exception {
        // The JVM-wide default handler is swapped for one that records any uncaught throwable. The
        // old handler is restored in the finally block whatever the outcome.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Only throwables reaching the default handler are caught here. Exceptions thrown straight
        // into the test's own call chain still fail the test the usual way.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            SSXMainActivity main = MeTabLogin.fromLauncher(String.format("1370000%04d", 11)).get();
            Tap.on(((TabLayout) main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs)).getTabAt(0).view);
            ActivityController<TeacherSaysActivity> opened = openTeacherSays(main);
            TeacherSaysActivity screen = opened.get();
            RecyclerView videos = screen.findViewById(R.id.tspeak_rv);
            String videoId = ((com.evdanix.wulivideo.ui.tspeak.adapter.TSpeakAdapter) videos.getAdapter()).getData().get(0).getId();
            Tap.on(videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tp_tv_comment));
            AtomicReference<com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment> remarks = new AtomicReference<>();
            waitUntil(() -> {
                remarks.set(find(screen.getSupportFragmentManager(), com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment.class));
                return remarks.get() != null && remarks.get().getView() != null && remarks.get().getView().isLaidOut();
            });

            // The reply is started and the sheet closed at once, before the input has had a chance
            // to open.
            remarks.get().replyToUser(videoId, "", "", 0);
            Tap.on(remarks.get().requireView().findViewById(R.id.iv_close_remark_dialog));
            waitUntil(() -> !remarks.get().isAdded());
            // A real one-second sleep followed by a one-second looper advance moves both
            // wall-clock and main-looper time past the half second the reply waits.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // No recorded crash, and no input dialog anywhere in the screen's fragment tree.
            assertNull(crash.get());
            assertNull(find(screen.getSupportFragmentManager(), com.evdanix.wulivideo.dialog.InputRemarkDialog.class));
            Tap.on(screen.findViewById(R.id.iv_tp_home_back));
            opened.pause().stop().destroy();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * 51001's tap on a 老师说 row's play icon plays it (its time and bar move, the pause picture
     * shows; the play picture before), and its bar goes on full screen; a tap on the next row's icon
     * plays that one and resets the first.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapOnARowsPlayIconPlaysItAndTheNextRowsTapResetsIt() throws Exception {
        // Logs in with a different number, the user the doc comment calls 51001.
        SSXMainActivity main = MeTabLogin.fromLauncher("13800001001").get();
        // Wifi is made the active network before the screen opens, so playing needs no mobile-data
        // warning.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Tap.on(((TabLayout) main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs)).getTabAt(0).view);
        ActivityController<TeacherSaysActivity> opened = openTeacherSays(main);
        TeacherSaysActivity screen = opened.get();
        RecyclerView videos = screen.findViewById(R.id.tspeak_rv);
        ShortVideoView first = videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tp_short_video);
        ProgressBar bar = first.findViewById(R.id.progress);
        // Before any tap the row's icon must show the play picture tp_fx_bf3x, compared by centre
        // pixel in shows.
        waitUntil(() -> shows(first, R.drawable.tp_fx_bf3x));
        Tap.on(first.findViewById(R.id.iv_video_loding));
        // Playing is proved three ways together: at least 2000 ms of video position, at least 1 of
        // bar progress, and the icon switched to the pause picture tp_fx_zt3x.
        waitUntil(() -> first.getVideoView().getCurrentPosition() >= 2000 && bar.getProgress() >= 1 && shows(first, R.drawable.tp_fx_zt3x));
        // The bar's maximum is asserted as 600 once playback has started.
        assertEquals(600, bar.getMax());
        // a tap on its picture shows it full screen, where its bar goes on; a second tap puts it back in its row, paused
        Tap.touch(first, 0.5f, 0.2f);
        // The progress is captured before full screen, so the wait below has to see the bar move
        // at least 2 further while in full screen.
        int shown = bar.getProgress();
        // Full screen is detected by a FullScreenVideoView somewhere among the row view's
        // ancestors.
        waitUntil(() -> inFullScreen(first) && bar.getProgress() >= shown + 2);
        Tap.touch(first, 0.5f, 0.2f);
        waitUntil(() -> !inFullScreen(first) && !first.isVideoPlaying());
        // The position in milliseconds divided by 1000 is compared with the bar. For example, 7400
        // ms gives 7, and a bar at 6 passes because it trails by at most 1.
        assertTrue(first.getVideoView().getCurrentPosition() / 1000 - bar.getProgress() <= 1);

        // Scrolling by one row's height makes sure row 1 is laid out, so its view holder exists.
        videos.scrollBy(0, first.getHeight());
        ShortVideoView second = videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tp_short_video);
        Tap.on(second.findViewById(R.id.iv_video_loding));
        // Playing the second row has to stop the first and bring back its play picture, which is
        // the reset the test name refers to.
        waitUntil(() -> second.getVideoView().getCurrentPosition() >= 1000 && shows(second, R.drawable.tp_fx_zt3x)
                && !first.isVideoPlaying() && shows(first, R.drawable.tp_fx_bf3x));
        Tap.on(screen.findViewById(R.id.iv_tp_home_back));
        opened.pause().stop().destroy();
    }

    /**
     * A video playing in the search results pauses when the network turns to mobile data, while
     * the warning asks whether to go on; going on plays it again.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSearchResultPlayingPausesOnMobileDataUntilTheUserGoesOn() throws Exception {
        // The same ConnectivityManager shadow is kept for the whole test, so the switch to mobile
        // data below changes what the app reads.
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A static flag on ShortVideoView, so it affects every player. The finally block leaves it
        // false for later tests.
        ShortVideoView.allowPlayWithoutWifi = false;
        try {
            ActivityController<SearchTspActivity> opened = Robolectric.buildActivity(SearchTspActivity.class).setup();
            SearchTspActivity search = opened.get();
            android.widget.EditText words = search.findViewById(R.id.et_search);
            words.setText("复习节奏");
            // Only the key-down of ENTER is dispatched, and that alone is what the test relies on
            // to submit the search.
            words.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            waitUntil(() -> {
                RecyclerView found = search.findViewById(R.id.tspeak_rv);
                // Exactly one result is expected for 复习节奏, and it has to be laid out so its view
                // holder can be read.
                return found != null && found.getAdapter() != null && found.getAdapter().getItemCount() == 1 && found.getChildCount() > 0;
            });
            RecyclerView found = search.findViewById(R.id.tspeak_rv);
            ShortVideoView video = found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tp_short_video);
            waitUntil(() -> shows(video, R.drawable.tp_fx_bf3x));
            Tap.on(video.findViewById(R.id.iv_video_loding));
            waitUntil(() -> video.isVideoPlaying() && video.getVideoView().getCurrentPosition() >= 1000);

            // the phone leaves wifi for mobile data
            shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
            // Changing the shadow's active network sends no broadcast by itself, so
            // CONNECTIVITY_ACTION is sent by hand for the app's receivers.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            AtomicReference<Fragment> warning = new AtomicReference<>();
            waitUntil(() -> {
                // The warning is found by the tag NO_WIFI_DIALOG in the search activity's own
                // fragment manager, not through find.
                warning.set(search.getSupportFragmentManager().findFragmentByTag("NO_WIFI_DIALOG"));
                return warning.get() != null && warning.get().getView() != null && warning.get().getView().isLaidOut();
            });
            // While the warning is up the video must be paused and show the play picture again.
            waitUntil(() -> !video.isVideoPlaying() && shows(video, R.drawable.tp_fx_bf3x));

            // The right-hand action is the one that goes on, after which the video plays and shows
            // the pause picture.
            Tap.on(warning.get().requireView().findViewById(R.id.tv_action_right));
            waitUntil(() -> video.isVideoPlaying() && shows(video, R.drawable.tp_fx_zt3x));
            opened.pause().stop().destroy();
        } finally {
            ShortVideoView.allowPlayWithoutWifi = false;
        }
    }

    /** A second search replaces the first one's results, and the delete button then clears them. */
    @Test
    public void aSecondSearchReplacesTheFirstResultsAndDeleteClearsThem() throws Exception {
        ActivityController<SearchTspActivity> opened = Robolectric.buildActivity(SearchTspActivity.class).setup();
        SearchTspActivity search = opened.get();
        android.widget.EditText words = search.findViewById(R.id.et_search);
        // Two rounds of the same search. Each captures the current results fragment first, so its
        // wait holds only once a different fragment instance is resumed.
        for (int i = 0; i < 2; i++) {
            Fragment before = search.getTSpeakFragment();
            words.setText("复习节奏");
            words.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            // Compared by identity, so a fresh fragment for the same words still counts as a
            // replacement.
            waitUntil(() -> search.getTSpeakFragment() != before && search.getTSpeakFragment().isResumed());
        }
        // After two searches only one results fragment may remain, which shows the first was
        // replaced rather than stacked.
        assertEquals(1, resultPages(search));
        Tap.on(search.findViewById(R.id.iv_del));
        // The delete button removes the results page, leaving none.
        assertEquals(0, resultPages(search));
        opened.pause().stop().destroy();
    }

    /**
     * Counts TSpeakFragmentNew2 instances among the search activity's top-level fragments only.
     * Child fragments are not searched, unlike find.
     */
    private static int resultPages(SearchTspActivity search) {
        int n = 0;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.evdanix.wulivideo.ui.tspeak.TSpeakFragmentNew2) n++;
        }
        return n;
    }

    /** Two rows' comment counts tapped at once (before the first comments are added) open the comments once. */
    @Test
    public void twoRowsCommentCountsTappedAtOnceOpenTheCommentsOnce() throws Exception {
        login(11);
        SSXMainActivity main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        ActivityController<TeacherSaysActivity> opened = openTeacherSays(main);
        TeacherSaysActivity screen = opened.get();
        RecyclerView videos = screen.findViewById(R.id.tspeak_rv);
        // the list scrolled until the first row's comment count is at its top, the second row's shows too
        View first = videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tp_tv_comment);
        // Window coordinates of the first row's comment count and of the list. Their y difference
        // is how far the list must scroll.
        int[] at = new int[2];
        int[] top = new int[2];
        first.getLocationInWindow(at);
        videos.getLocationInWindow(top);
        // For example, a comment count at y 900 with the list's top at y 200 scrolls the list by
        // 700, bringing the count to the top.
        videos.scrollBy(0, at[1] - top[1]);
        View second = videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tp_tv_comment);
        Tap.seen(first);
        Tap.seen(second);
        // Both clicks run back to back on the test thread before the main looper is idled. The
        // first sheet therefore cannot have been added when the second click arrives.
        first.performClick();
        second.performClick();
        AtomicReference<com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment> remarks = new AtomicReference<>();
        waitUntil(() -> {
            remarks.set(find(screen.getSupportFragmentManager(), com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment.class));
            return remarks.get() != null && remarks.get().getView() != null && remarks.get().getView().isLaidOut();
        });
        int sheets = 0;
        // Sheets are counted in the manager that holds the found sheet, so a second sheet added
        // beside it would be seen.
        for (Fragment f : remarks.get().getParentFragmentManager().getFragments()) {
            if (f instanceof com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment) sheets++;
        }
        assertEquals(1, sheets);
        Tap.on(remarks.get().requireView().findViewById(R.id.iv_close_remark_dialog));
        waitUntil(() -> !remarks.get().isAdded());
        Tap.on(screen.findViewById(R.id.iv_tp_home_back));
        opened.pause().stop().destroy();
    }

    /** A reply to another user's comment, sent from the input it opens, shows as a reply to that user. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReplyToAnotherUsersCommentNamesThatUser() throws Exception {
        login(11);
        SSXMainActivity main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        ActivityController<TeacherSaysActivity> opened = openTeacherSays(main);
        TeacherSaysActivity screen = opened.get();
        com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment remarks = openComments(screen);
        // Taps a row written by someone other than the logged-in 学员11 and keeps that author's name
        // for the prefix check.
        String name = replyToAnotherUser(remarks);
        com.evdanix.wulivideo.dialog.InputRemarkDialog input = shownInput(screen);
        ((android.widget.EditText) input.requireView().findViewById(R.id.et_input)).setText("同感");
        Tap.on(input.requireView().findViewById(R.id.tv_send));

        RecyclerView list = remarks.requireView().findViewById(R.id.rv_remarks);
        // The row is matched by its ending, the ":" plus the typed text, because the reply prefix
        // comes before it.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && remarkText(list.findViewHolderForAdapterPosition(0).itemView).endsWith(":同感"));
        String shown = remarkText(list.findViewHolderForAdapterPosition(0).itemView);
        // The prefix expected is 回复· followed by the replied-to name and a space. The shown text
        // is the failure message.
        assertTrue(shown, shown.startsWith("回复·" + name + " "));
        Tap.on(remarks.requireView().findViewById(R.id.iv_close_remark_dialog));
        waitUntil(() -> !remarks.isAdded());
        Tap.on(screen.findViewById(R.id.iv_tp_home_back));
        opened.pause().stop().destroy();
    }

    /**
     * A reply started on another user's comment and closed unsent (back) leaves no reply behind:
     * the comments' input then writes a new comment.
     */
    @Test
    public void aReplyClosedUnsentLeavesTheInputForANewComment() throws Exception {
        // The logged-in user 学员11 is the one replyToAnotherUser skips.
        login(11);
        SSXMainActivity main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        ActivityController<TeacherSaysActivity> opened = openTeacherSays(main);
        TeacherSaysActivity screen = opened.get();
        com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment remarks = openComments(screen);
        replyToAnotherUser(remarks);
        com.evdanix.wulivideo.dialog.InputRemarkDialog reply = shownInput(screen);
        // Back is sent to the dialog as a key down followed by a key up, the pair a real press
        // produces.
        reply.getDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        reply.getDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        // Waiting for the reply dialog to leave before opening the next input keeps shownInput
        // from finding the old one.
        waitUntil(() -> !reply.isAdded());

        // The sheet's own input field now opens a fresh input, which should be for a new comment.
        Tap.on(remarks.requireView().findViewById(R.id.tv_input_remark));
        com.evdanix.wulivideo.dialog.InputRemarkDialog input = shownInput(screen);
        ((android.widget.EditText) input.requireView().findViewById(R.id.et_input)).setText("第三讲什么时候更新");
        Tap.on(input.requireView().findViewById(R.id.tv_send));

        RecyclerView list = remarks.requireView().findViewById(R.id.rv_remarks);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && remarkText(list.findViewHolderForAdapterPosition(0).itemView).contains("第三讲什么时候更新"));
        // Equal, not only containing, so any reply prefix left over from the closed reply would
        // fail the test.
        assertEquals("第三讲什么时候更新", remarkText(list.findViewHolderForAdapterPosition(0).itemView));
        Tap.on(remarks.requireView().findViewById(R.id.iv_close_remark_dialog));
        waitUntil(() -> !remarks.isAdded());
        Tap.on(screen.findViewById(R.id.iv_tp_home_back));
        opened.pause().stop().destroy();
    }

    /** The first video's comment count tapped: its comments, shown with their first page. */
    private com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment openComments(TeacherSaysActivity screen) throws Exception {
        // Only row 0 of the screen's first video list is used, so callers get that video's
        // comments.
        RecyclerView videos = screen.findViewById(R.id.tspeak_rv);
        Tap.on(videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tp_tv_comment));
        AtomicReference<com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment> remarks = new AtomicReference<>();
        waitUntil(() -> {
            remarks.set(find(screen.getSupportFragmentManager(), com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment.class));
            return remarks.get() != null && remarks.get().getView() != null && remarks.get().getView().isLaidOut();
        });
        RecyclerView list = remarks.get().requireView().findViewById(R.id.rv_remarks);
        // Laid-out children are required as well as items, because replyToAnotherUser scans
        // children, not adapter data.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return remarks.get();
    }

    /** Taps the first shown comment written by another user (which offers a reply); gives its author's name. */
    private static String replyToAnotherUser(com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment remarks) {
        // Only rows currently laid out are scanned, top to bottom, and the first qualifying one is
        // tapped.
        RecyclerView list = remarks.requireView().findViewById(R.id.rv_remarks);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_user_name);
            // Rows without a tv_user_name view are skipped, as are rows by 学员11, the user the
            // callers log in.
            if (name != null && !"学员11".contentEquals(name.getText())) {
                Tap.on(list.getChildAt(i));
                return name.getText().toString();
            }
        }
        // Fails the test when every shown row belongs to 学員11 or has no name.
        throw new AssertionError("no comment by another user shown");
    }

    /**
     * Polls the screen's fragment tree until an InputRemarkDialog is added and laid out, then
     * returns it.
     */
    private static com.evdanix.wulivideo.dialog.InputRemarkDialog shownInput(TeacherSaysActivity screen) throws Exception {
        AtomicReference<com.evdanix.wulivideo.dialog.InputRemarkDialog> input = new AtomicReference<>();
        waitUntil(() -> {
            input.set(find(screen.getSupportFragmentManager(), com.evdanix.wulivideo.dialog.InputRemarkDialog.class));
            return input.get() != null && input.get().getView() != null && input.get().getView().isLaidOut();
        });
        return input.get();
    }

    /**
     * Reads the tv_remark_content text of a comment row. That view is assumed to exist and be a
     * TextView.
     */
    private static String remarkText(View row) {
        return ((TextView) row.findViewById(R.id.tv_remark_content)).getText().toString();
    }

    /**
     * Walks the parent chain up to the root and reports whether any ancestor is a
     * FullScreenVideoView.
     */
    private static boolean inFullScreen(View view) {
        for (android.view.ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p instanceof FullScreenVideoView) return true;
        }
        return false;
    }

    /** Whether the row's play icon draws this picture (the colour at its middle). */
    private boolean shows(ShortVideoView row, int picture) {
        // Decodes the drawable and compares its centre pixel with the icon's centre colour from
        // StartHost. Integer division picks the centre, so a 60 by 60 picture is sampled at (30,
        // 30).
        Bitmap drawn = BitmapFactory.decodeResource(app.getResources(), picture);
        return StartHost.colourAtCentre(row.findViewById(R.id.iv_video_loding)) == drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    /** The shown fragment of this class, among the screen's fragments and theirs. */
    private static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        // Depth first: a fragment is checked before its children, and the first added match is
        // returned.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            // Recursing into child managers finds dialogs shown by nested fragments too, such as
            // the pager's pages. Null means no match anywhere below.
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void aUserWithoutCollectsSeesTheEmptyPage() throws Exception {
        // Logs in as 13700000012, a user expected to have no collects.
        login(12);
        // Built with no intent, unlike the Me-tab route in the first test.
        TeacherSaysCollectActivity collect = Robolectric.buildActivity(TeacherSaysCollectActivity.class).setup().get();
        Fragment page = collect.getSupportFragmentManager().findFragmentById(com.evdanix.ssx.app_ssx.R.id.tp_fl2);
        RecyclerView list = page.requireView().findViewById(R.id.wv_ssc_rv_myreply);
        // Waits for both the page's progress layout to exist and the empty text to be shown.
        waitUntil(() -> page.requireView().findViewById(R.id.wv_ssc_progressFrameLayout) != null
                && hasText(page.requireView(), "暂无收藏内容"));
        // The empty page must come with an empty adapter, not just the empty text.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Searches the view tree for a shown TextView whose text equals the string. Hidden matches do
     * not count.
     */
    private static boolean hasText(View root, String text) {
        // isShown also needs every ancestor visible, so text in a gone container is ignored.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Polls the condition through Wait, idles the main looper, then asserts it.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 200, Duration.ofMillis(50), 20);
        // Idling after the wait lets pending main-thread work finish before the final check and
        // the caller's next step.
        shadowOf(Looper.getMainLooper()).idle();
        // The closing assertion fails the test with "condition not reached" instead of letting it
        // go on when Wait gave up.
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
