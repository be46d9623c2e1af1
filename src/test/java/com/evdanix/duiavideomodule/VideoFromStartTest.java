package com.evdanix.duiavideomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evdanix.duia_offline.OfflineHelper;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.duiadown.DuiaDownManager;
import com.evdanix.duiavideomiddle.dao.VideoListDao;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.tool_core.utils.StorageUtils;
import com.evdanix.duiavideomiddle.activity.DlnaControlActivity;
import com.evdanix.duiavideomiddle.player.DuiaFloatVideoPlayer;
import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer;
import com.evdanix.duiavideomiddle.cling.ClingManager;
import com.evdanix.duiavideomiddle.utils.DevEnvConfig;
import com.evdanix.duiavideomiddle.view.PlayerStateView;
import com.evdanix.duiavideomiddle.cling.service.ClingUpnpService;
import com.evdanix.duia_offline.ui.offlinecache.view.OfflineCacheActivity;
import com.evdanix.duiavideomodule.viewmodel.PdfViewModel;
import com.evdanix.modulevideo.GSYVideoManager;
import com.evdanix.modulevideo.GSYVideoWindowManager;
import com.evdanix.duiavideomiddle.player.FloatService;
import com.evdanix.modulevideo.video.base.GSYVideoView;
import com.evdanix.modulevideo.view.VideoSeekBar;
import com.evdanix.ssx.app_ssx.MeTabLogin;
import com.evdanix.ssx.app_ssx.StartHost;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment;
import com.evdanix.ssx.app_ssx.ui.video.VideoListFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.google.android.material.tabs.TabLayout;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import db.AppDatabaseHelper;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import listener.AppConfig;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The video job as the running program reaches it: a user logged in through the Me tab, the main
 * screen's Video tab, a playable course tapped, the play screen the tap opens, a lesson picked in
 * its list playing with its PDF. The lesson list is a Flutter page (no Dart VM here): its picks
 * are played from the Dart side. VIP 51001 starts the program from the launcher and logs in through
 * the login screens; native graphics (the player's controls are told apart by their colours).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoFromStartTest {
    private static final String METHOD = "com.evdanix.flutter.flutter_module_video/method";
    private Application app;
    private Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start();
        // as a user who agreed: consent stored and what the app does on consent (request signing)
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        ChannelHelper2.saveSku(app, 1);
        FlutterEngineCache.getInstance().remove("vieoHomeEngine");
        FlutterEngineCache.getInstance().remove("likePageEngine");
    }

    @After
    public void tearDown() {
        GSYVideoManager.releaseAllVideos();
        LoginHelper.getInstance().clearSession();
    }

    /** VIP 51001 starts the program from the launcher, logs in through the Me tab and takes the main screen's Video tab to the play screen. */
    private DuiaVideoPlayerActivity playScreenFromVideoTab() throws Exception {
        return vipPlayScreen(app).get();
    }

    static ActivityController<DuiaVideoPlayerActivity> vipPlayScreen(Application app) throws Exception {
        return playScreenControllerFromVideoTab(app, MeTabLogin.fromLauncher("13800001001").get());
    }

    /** Main screen → Video tab → the playable course "初级会计实务精讲" tapped → the play screen. */
    static DuiaVideoPlayerActivity playScreenFromVideoTab(Application app, SSXMainActivity main) throws Exception {
        return playScreenControllerFromVideoTab(app, main).get();
    }

    static ActivityController<DuiaVideoPlayerActivity> playScreenControllerFromVideoTab(Application app, SSXMainActivity main) throws Exception {
        TabLayout tabs = main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs);
        waitUntil(() -> tabs.getTabCount() == 5);
        Tap.on(tabs.getTabAt(1).view);
        AtomicReference<RecyclerView> courses = new AtomicReference<>();
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof VideoListFragment && f.getView() != null) {
                    RecyclerView list = f.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.rv_video_list);
                    courses.set(list);
                    return list.getAdapter() != null && list.getChildCount() > 0;
                }
            }
            return false;
        });
        View course = null;
        for (int i = 0; i < courses.get().getChildCount(); i++) {
            View row = courses.get().getChildAt(i);
            TextView title = row.findViewById(com.evdanix.ssx.app_ssx.R.id.tv_title);
            if ("初级会计实务精讲".contentEquals(title.getText())) course = row;
        }
        assertNotNull("no playable course in the tab", course);
        Tap.on(course.findViewById(com.evdanix.ssx.app_ssx.R.id.cl_ssx_video_list));
        Intent play = shadowOf(app).getNextStartedActivity();
        while (play != null && !DuiaVideoPlayerActivity.class.getName().equals(
                play.resolveActivity(app.getPackageManager()) == null ? null
                        : play.resolveActivity(app.getPackageManager()).getClassName())) {
            play = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the tap opened no play screen", play);
        ActivityController<DuiaVideoPlayerActivity> screen = Robolectric.buildActivity(DuiaVideoPlayerActivity.class, play).setup();
        waitUntil(() -> FlutterEngineCache.getInstance().get("vieoHomeEngine") != null);
        return screen;
    }

    /** The lesson list (the play screen's Flutter page) picks a lesson: the Dart side's call. */
    static Object fromDart(int action, Object content) {
        FlutterEngine engine = FlutterEngineCache.getInstance().get("vieoHomeEngine");
        Map<String, Object> args = new HashMap<>();
        args.put("action", action);
        args.put("content", content);
        AtomicReference<Object> answer = new AtomicReference<>();
        boolean handled = engine.getDartExecutor().callFromDart(METHOD, new MethodCall("weChat", args),
                new MethodChannel.Result() {
                    public void success(Object result) { answer.set(result); }
                    public void error(String code, String message, Object details) { }
                    public void notImplemented() { }
                });
        assertTrue(handled);
        return answer.get();
    }

    private static HashMap<String, Object> lesson8() {
        return lesson(8);
    }

    static HashMap<String, Object> lesson(int id) {
        HashMap<String, Object> lesson = new HashMap<>();
        lesson.put("courseId", 301);
        lesson.put("chapterId", 3);
        lesson.put("id", id);
        lesson.put("lectureName", "初级会计实务精讲 第" + id + "讲");
        lesson.put("lectureHandoutsUrl", "http://media.videoschool.example/handouts/lesson-7.pdf");
        return lesson;
    }

    @Test
    public void aCourseTappedInTheVideoTabPlaysThePickedLessonWithItsPdf() throws Exception {
        DuiaVideoPlayerActivity screen = playScreenFromVideoTab();
        fromDart(101, lesson8());
        waitUntil(() -> screen.getPlayingVideoId() == 8L && screen.videoPlayer.getPlayUrl().contains("lesson-8-sd.mp4"));
        waitUntil(() -> screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals("8", backend.posted("/video/getVideoUrl").get(backend.posted("/video/getVideoUrl").size() - 1).params.get("lectureId"));

        PdfViewModel pdf = new ViewModelProvider(screen, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(PdfViewModel.class);
        waitUntil(() -> pdf.getPdfLiveData().getValue() != null && pdf.getPdfLiveData().getValue().startsWith("/"));
        assertTrue(new File(pdf.getPdfLiveData().getValue()).getPath().contains("/pdf/301/3/8/"));
    }

    /** A guest taps a course in the Video tab: the player shows the login state; its login button opens the login screen. */
    @Test
    public void aGuestOnTheVideoTabsLessonIsSentToTheLoginScreen() throws Exception {
        SSXMainActivity main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        DuiaVideoPlayerActivity screen = playScreenFromVideoTab(app, main);
        PlayerStateView state = screen.videoPlayer.getPlayer_state_view();
        assertEquals(PlayerStateView.PlayerState.UnLogin, state.getState());
        View login = state.findViewById(R.id.tv_common_status_btn);
        Tap.on(login);
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !LoginActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no login screen opened", started);
    }

    /** On mobile data the lesson picked after the tab's tap asks first (the wifi reminder); "continue" plays on. */
    @Test
    public void onMobileDataTheLessonFromTheVideoTabAsksFirst() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        VideoTransferHelper.getInstance().setWifiRemindOnOff(true);
        try {
            DuiaVideoPlayerActivity screen = playScreenFromVideoTab();
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
            fromDart(101, lesson8());
            waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("VideoWifiRemindDialog") != null);
            DialogFragment ask = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("VideoWifiRemindDialog");
            waitUntil(() -> ask.getView() != null);
            Tap.on(ask.requireView().findViewById(R.id.tv_continue));
            waitUntil(() -> screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        } finally {
            shadowOf(cm).setActiveNetworkInfo(wifi);
        }
    }

    /** Main screen → Me tab → "course cache": the offline cache opens (empty for a user without downloads). */
    @Test
    public void theMeTabsCourseCacheOpensTheOfflineCache() throws Exception {
        SSXMainActivity main = MeTabLogin.logIn("13700008802").get();
        AtomicReference<View> entry = new AtomicReference<>();
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof UserCenterFragment && f.getView() != null) {
                    entry.set(f.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.tv_course_cache));
                }
            }
            return entry.get() != null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(entry.get());
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !OfflineCacheActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the offline cache did not open", started);
        OfflineCacheActivity cache = Robolectric.buildActivity(OfflineCacheActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = cache.findViewById(com.evdanix.duia_offline.R.id.lv_download);
        assertEquals(0, list.getAdapter().getCount());
    }

    /** Play screen → lesson 7, then lesson 8 (no definition picked) → picture tapped → the cast icon: the cast window; a renderer found by the search is listed; choosing it opens the cast control. */
    @Test
    public void theCastIconOnThePlayScreenCastsToAFoundRenderer() throws Exception {
        ClingUpnpService upnp = Robolectric.buildService(ClingUpnpService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ClingUpnpService.class),
                upnp.onBind(new Intent(app, ClingUpnpService.class)));
        Device tv = new Device() {
            public DeviceDetails getDetails() { return new DeviceDetails("书房电视", "sn-8803"); }
            public Service findService(ServiceType type) { return null; }
        };
        boolean found = false;
        try {
            DuiaVideoPlayerActivity screen = playScreenFromVideoTab();
            fromDart(101, lesson(7));
            waitUntil(() -> screen.getPlayingVideoId() == 7L && screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
            showBars(screen.videoPlayer);
            PopupWindow before = shadowOf(app).getLatestPopupWindow();
            Tap.on(screen.videoPlayer.findViewById(R.id.iv_for_screen));
            waitUntil(() -> shadowOf(app).getLatestPopupWindow() != before && shadowOf(app).getLatestPopupWindow().isShowing());
            PopupWindow lesson7 = shadowOf(app).getLatestPopupWindow();
            lesson7.dismiss();

            fromDart(101, lesson8());
            waitUntil(() -> screen.getPlayingVideoId() == 8L && screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
            showBars(screen.videoPlayer);
            Tap.on(screen.videoPlayer.findViewById(R.id.iv_for_screen));
            waitUntil(() -> shadowOf(app).getLatestPopupWindow() != lesson7 && shadowOf(app).getLatestPopupWindow().isShowing());
            RecyclerView devices = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_for_screen_recycler);
            new AppConfig().deviceAdded(null, tv);
            found = true;
            waitUntil(() -> devices.getChildCount() == 2);
            Tap.on(devices.getChildAt(0));
            Intent cast = shadowOf(app).getNextStartedActivity();
            while (cast != null && !DlnaControlActivity.class.getName().equals(cast.getComponent().getClassName())) {
                cast = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull("no cast control opened", cast);
            DlnaControlActivity control = Robolectric.buildActivity(DlnaControlActivity.class, cast).setup().get();
            assertEquals("书房电视", ((TextView) control.findViewById(R.id.tv_dlna_device)).getText().toString());
        } finally {
            if (found) new AppConfig().deviceRemoved(null, tv);
            ClingManager.getInstance().setSelectedDevice(null);
        }
    }

    /**
     * Play screen → the full-screen button: the screen turns and the full-screen player shows; its
     * speed, definition and directory controls show their words, speed and definition open their
     * windows, a picked definition plays the lesson's address of it, share opens the share panel,
     * the more menu's background play turns on and off again; back comes to the play screen; a
     * second lesson goes full screen and back too. Every control shows its own colour, the time
     * labels lie apart, the tab words under the player are readable.
     */
    @Test
    public void theFullScreenButtonTurnsThePlayerFullScreenAndBack() throws Exception {
        try {
            ActivityController<DuiaVideoPlayerActivity> controller = vipPlayScreen(app);
            DuiaVideoPlayerActivity screen = controller.get();
            fromDart(101, lesson(7));
            waitUntil(() -> screen.getPlayingVideoId() == 7L && screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
            assertTrue(screen.videoPlayer.getPlayUrl().contains("lesson-7-hd.mp4"));
            showBars(screen.videoPlayer);
            screenshot(screen, "VideoPlayScreen");
            assertFalse("iv_next shows without a next lesson", screen.videoPlayer.findViewById(R.id.iv_next).isShown());
            assertApart(screen.videoPlayer.findViewById(R.id.current), screen.videoPlayer.findViewById(R.id.total));
            assertOwnColours(screen.videoPlayer);
            for (TextView word : texts(screen.findViewById(R.id.video_tab))) {
                assertTrue(word.getText() + " is not readable", luminance(word.getCurrentTextColor()) < 0.6);
            }

            DuiaVideoPlayer full = toFullScreen(controller);
            showBars(full);
            screenshot(screen, "VideoPlayScreenFull");
            assertOwnColours(full);
            TextView speed = full.findViewById(R.id.tv_speed);
            TextView dir = full.findViewById(R.id.tv_dir);
            TextView source = full.findViewById(R.id.tv_source);
            Tap.seen(dir);
            assertEquals("目录", dir.getText().toString());
            assertEquals("高清", source.getText().toString());

            Tap.on(speed);
            PopupWindow speeds = shadowOf(app).getLatestPopupWindow();
            assertTrue(speeds.isShowing());
            Tap.on(speeds.getContentView().findViewById(R.id.rb_speed_15));
            assertEquals(1.5f, full.getDuiaVideoSpeed(), 0.001f);

            // the picked definition is prepared beside the playing one and takes over once ready
            showBars(full);
            Tap.on(source);
            PopupWindow sources = shadowOf(app).getLatestPopupWindow();
            assertTrue(sources != speeds && sources.isShowing());
            GSYVideoManager playing = GSYVideoManager.instance();
            Tap.on(sources.getContentView().findViewById(R.id.rb_source_270));
            waitUntil(() -> GSYVideoManager.instance() != playing && GSYVideoManager.instance().isPlaying());
            assertEquals("普清", source.getText().toString());

            showBars(full);
            Tap.on(full.findViewById(R.id.iv_share));
            PopupWindow share = shadowOf(app).getLatestPopupWindow();
            assertTrue(share != sources && share.isShowing());
            Tap.seen(share.getContentView().findViewById(R.id.rl_share_wechat));
            Tap.seen(share.getContentView().findViewById(R.id.rl_share_qqzone));
            share.dismiss();

            // the more menu's background play: off, tapped on, tapped off again
            String[] states = {"关", "开", "关"};
            for (int i = 0; i < states.length; i++) {
                showBars(full);
                Tap.on(full.findViewById(R.id.iv_more));
                PopupWindow more = shadowOf(app).getLatestPopupWindow();
                TextView playBack = more.getContentView().findViewById(R.id.ll_play_back);
                assertEquals("后台播放: " + states[i], playBack.getText().toString());
                assertEquals("开".equals(states[i]), SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_PLAYBACK"));
                if (i < states.length - 1) Tap.on(playBack); else more.dismiss();
            }

            backFromFullScreen(controller, full);
            assertEquals(1, screen.videoPlayer.getSourceType());
            // the lesson picked again plays the picked definition's address
            fromDart(101, lesson(7));
            waitUntil(() -> screen.videoPlayer.getPlayUrl().contains("lesson-7-sd.mp4")
                    && screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

            fromDart(101, lesson8());
            waitUntil(() -> screen.getPlayingVideoId() == 8L && screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
            DuiaVideoPlayer again = toFullScreen(controller);
            assertEquals("普清", ((TextView) again.findViewById(R.id.tv_source)).getText().toString());
            backFromFullScreen(controller, again);
        } finally {
            // the player keeps the picked definition in SPUtils, whose store outlives this test's app
            SPUtils.getInstance().remove("EXTRA_INT_SOURCE");
            SPUtils.getInstance().remove("EXTRA_BOOLEAN_PLAYBACK");
        }
    }

    /**
     * The lesson picked in the list shows its knowledge points (the server's) on the full-screen
     * player's seek bar: a tap on a dot leaves its bubble up, a tap on another dot shows that one,
     * and the bubble goes when the controls clear.
     */
    @Test
    public void aKnowledgePointsBubbleStaysAfterItsTapUntilTheControlsClear() throws Exception {
        ActivityController<DuiaVideoPlayerActivity> controller = vipPlayScreen(app);
        DuiaVideoPlayerActivity screen = controller.get();
        fromDart(101, lesson(8));
        waitUntil(() -> screen.getPlayingVideoId() == 8L && screen.videoPlayer.getPMarks().getSecond().size() == 2);
        DuiaVideoPlayer full = toFullScreen(controller);
        showBars(full);
        // a frame of the display lays the dots along the bar
        screenshot(screen, "VideoKnowledgePoints");
        VideoSeekBar bar = full.findViewById(R.id.progress);
        List<String> shown = new ArrayList<>();
        PopupWindow before = null;
        for (VideoSeekBar.VideoMark mark : bar.getVideoMarks()) {
            Tap.touch(bar, mark.getX() / bar.getWidth(), 0.5f);
            PopupWindow bubble = shadowOf(app).getLatestPopupWindow();
            assertTrue(bubble != before && bubble.isShowing() && (before == null || !before.isShowing()));
            shown.add(((TextView) bubble.getContentView()).getText().toString());
            before = bubble;
        }
        assertEquals(List.of("借贷记账法", "会计分录"), shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(full.findViewById(R.id.layout_bottom).isShown());
        assertFalse(before.isShowing());
    }

    /**
     * The lesson picked in the list shows its knowledge points on the play screen's own seek bar,
     * before any full screen: a drag seeks (from the thumb, from a dot), a tap on each dot then shows
     * that dot's point; the lesson picked next shows its own in their place, and they answer as well.
     */
    @Test
    public void thePlayScreensSeekBarShowsThePlayingLessonsKnowledgePoints() throws Exception {
        DuiaVideoPlayerActivity screen = playScreenFromVideoTab();
        String course = String.valueOf(screen.getVideoData().getCourseId());
        VideoSeekBar bar = screen.videoPlayer.findViewById(R.id.progress);
        try {
            fromDart(101, lesson(8));
            waitUntil(() -> screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING && screen.videoPlayer.getPMarks().getSecond().size() == 2);
            showBars(screen.videoPlayer);
            screenshot(screen, "VideoPlayScreenKnowledgePoints");
            assertEquals(List.of("借贷记账法", "会计分录"), contents(bar));
            assertEquals(List.of("借贷记账法", "会计分录"), seekAndTapDots(screen.videoPlayer, bar, false));
            fromDart(101, lesson(7));
            waitUntil(() -> screen.getPlayingVideoId() == 7L && screen.videoPlayer.getPMarks().getSecond().size() == 3);
            assertEquals(List.of("会计要素", "会计等式", "会计科目"), contents(bar));
            assertEquals(List.of("会计要素", "会计等式", "会计科目"), seekAndTapDots(screen.videoPlayer, bar, true));
        } finally {
            DevEnvConfig.getInstance().saveVideoPosition(course, "8", 0L);
            DevEnvConfig.getInstance().saveVideoPosition(course, "7", 0L);
        }
    }

    /**
     * A finger on the bar's thumb (or on its last dot) dragged to nine tenths of the track: the
     * player plays from there; then each dot tapped in turn, the contents of the bubbles the taps show.
     */
    private List<String> seekAndTapDots(DuiaVideoPlayer player, VideoSeekBar bar, boolean fromLastDot) throws Exception {
        showBars(player);
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        List<VideoSeekBar.VideoMark> marks = bar.getVideoMarks();
        float from = fromLastDot ? bar.getPaddingLeft() + track * marks.get(marks.size() - 1).getTime() * 1000f / player.getDuration()
                : bar.getPaddingLeft() - bar.getThumbOffset() + bar.getThumb().getBounds().exactCenterX();
        drag(bar, from, bar.getPaddingLeft() + 0.9f * track);
        waitUntil(() -> player.getCurrentPositionWhenPlaying() >= 0.85 * player.getDuration());
        showBars(player);
        List<String> shown = new ArrayList<>();
        for (VideoSeekBar.VideoMark mark : bar.getVideoMarks()) {
            Tap.touch(bar, mark.getX() / bar.getWidth(), 0.5f);
            PopupWindow bubble = shadowOf(app).getLatestPopupWindow();
            assertTrue(bubble.isShowing());
            shown.add(((TextView) bubble.getContentView()).getText().toString());
        }
        return shown;
    }

    /** A finger put down at fromX of the view, moved along it to toX and lifted there, through its window. */
    private static void drag(View view, float fromX, float toX) {
        Tap.seen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = at[0] + fromX + (toX - fromX) * Math.min(i, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> contents(VideoSeekBar bar) {
        List<String> contents = new ArrayList<>();
        for (VideoSeekBar.VideoMark mark : bar.getVideoMarks()) contents.add(mark.getContent());
        return contents;
    }

    /**
     * Play screen → lesson 7, then lesson 8 → the small-window button (its hint's button the first
     * time): the lesson plays on in the small window over other apps, from where the play screen's
     * player was, also after the home key (lesson 7) and after the back key (lesson 8);
     * the window's pause and play work then, its close takes the window and its playback away.
     */
    @Test
    public void theSmallWindowButtonOpensTheSmallWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<DuiaVideoPlayerActivity> controller = vipPlayScreen(app);
        DuiaVideoPlayerActivity screen = controller.get();
        String course = String.valueOf(screen.getVideoData().getCourseId());
        try {
            for (int id : new int[]{7, 8}) {
                fromDart(101, lesson(id));
                waitUntil(() -> screen.getPlayingVideoId() == id && screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                showBars(screen.videoPlayer);
                PopupWindow before = shadowOf(app).getLatestPopupWindow();
                // the small-window button takes one tap in 800 ms (clickNoMultiple, real time)
                if (id == 8) Thread.sleep(900);
                Tap.on(screen.videoPlayer.findViewById(R.id.iv_window));
                if (id == 7) {
                    PopupWindow hint = shadowOf(app).getLatestPopupWindow();
                    assertTrue(hint != before && hint.isShowing());
                    Tap.on(texts(hint.getContentView()).get(0));
                    // the hint is seen now (kept in SPUtils, whose store outlives this test's app)
                    assertFalse(SPUtils.getInstance().getBoolean("KEY_INT_FLOAT_WINDOW_HINT", true));
                }
                int handed = screen.videoPlayer.getCurrentPositionWhenPlaying();
                assertTrue(handed >= 2000);
                Intent started = shadowOf(app).getNextStartedService();
                assertNotNull("no small window started", started);
                assertEquals(FloatService.class.getName(), started.getComponent().getClassName());
                Robolectric.buildService(FloatService.class, started).create().startCommand(0, 1);
                DuiaFloatVideoPlayer window = (DuiaFloatVideoPlayer) GSYVideoWindowManager.instance().getCurrentWindowPlayer();
                assertNotNull(window);
                assertTrue("the small window is not shown", window.isAttachedToWindow());
                waitUntil(() -> window.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
                assertTrue(window.getUrl().contains("lesson-" + id + "-"));
                int at = window.getCurrentPositionWhenPlaying();
                assertTrue("the small window plays from " + at + ", not from " + handed, at >= handed && at < handed + 2000);
                if (id == 7) {
                    // the window's controls hide on their own; a tap on its picture shows them again
                    View bar = window.findViewById(R.id.layout_top);
                    waitUntil(() -> !bar.isShown());
                    windowControls(window);
                }

                if (id == 7) {
                    controller.pause().stop();
                } else {
                    for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                        screen.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                    }
                    assertTrue(screen.isFinishing());
                    controller.pause().stop().destroy();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, window.getCurrentState());
                assertTrue("the small window stopped with the play screen", GSYVideoManager.instance().isPlaying()
                        && window.getCurrentPositionWhenPlaying() > at);
                Tap.on(window.findViewById(R.id.btn_play_or_pause));
                assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, window.getCurrentState());
                assertFalse(GSYVideoManager.instance().isPlaying());
                // the window's buttons take one tap in 500 ms (throttleFirst, real time)
                Wait.throttle(Duration.ofMillis(500));
                Tap.on(window.findViewById(R.id.btn_play_or_pause));
                assertTrue(window.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING && GSYVideoManager.instance().isPlaying());
                Tap.on(window.findViewById(R.id.btn_close_window));
                assertFalse("the small window is still shown", window.isAttachedToWindow());
                assertFalse("the closed window plays on", GSYVideoManager.instance().isPlaying());
                assertEquals(null, GSYVideoWindowManager.instance().getCurrentWindowPlayer());
                // back to the play screen
                if (id == 7) controller.restart().resume();
            }
        } finally {
            SPUtils.getInstance().remove("KEY_INT_FLOAT_WINDOW_HINT");
            DevEnvConfig.getInstance().saveVideoPosition(course, "7", 0L);
            DevEnvConfig.getInstance().saveVideoPosition(course, "8", 0L);
        }
    }

    /**
     * The small window's back-to-app (VIP 51001 from the launcher): lesson 7 in the window, the home
     * key, back-to-app: the screen left takes the lesson back from where the window was, the window
     * gone; lesson 8 in the window, the back key, back-to-app: a play screen opened again for lesson
     * 8, with its list and handout, plays on from the window's position.
     */
    @Test
    public void theSmallWindowsBackToAppBringsItsLessonBackToThePlayScreen() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<DuiaVideoPlayerActivity> controller = vipPlayScreen(app);
        String course = String.valueOf(controller.get().getVideoData().getCourseId());
        try {
            for (int id : new int[]{7, 8}) {
                DuiaVideoPlayerActivity screen = controller.get();
                fromDart(101, lesson(id));
                waitUntil(() -> screen.getPlayingVideoId() == id && screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                showBars(screen.videoPlayer);
                PopupWindow before = shadowOf(app).getLatestPopupWindow();
                // the small-window button takes one tap in 800 ms (clickNoMultiple, real time)
                Thread.sleep(900);
                Tap.on(screen.videoPlayer.findViewById(R.id.iv_window));
                PopupWindow hint = shadowOf(app).getLatestPopupWindow();
                if (hint != before && hint.isShowing()) Tap.on(texts(hint.getContentView()).get(0));
                Robolectric.buildService(FloatService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
                DuiaFloatVideoPlayer window = (DuiaFloatVideoPlayer) GSYVideoWindowManager.instance().getCurrentWindowPlayer();
                waitUntil(() -> window.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
                if (id == 7) {
                    controller.pause().stop();
                } else {
                    for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                        screen.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                    }
                    controller.pause().stop().destroy();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                windowControls(window);
                int at = window.getCurrentPositionWhenPlaying();
                Tap.on(window.findViewById(R.id.btn_go_back_app));
                controller = opened(shadowOf(app).getNextStartedActivity(), id == 7 ? controller : null);
                DuiaVideoPlayerActivity back = controller.get();
                assertTrue("not the screen the user left", id == 8 || back == screen);
                waitUntil(() -> back.getPlayingVideoId() == id && back.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
                assertTrue(back.videoPlayer.getPlayUrl().contains("lesson-" + id + "-"));
                int from = back.videoPlayer.getCurrentPositionWhenPlaying();
                assertTrue("the play screen plays from " + from + ", not from " + at, from >= at && from < at + 3000);
                assertFalse("the small window is still shown", window.isAttachedToWindow());
                assertEquals(null, GSYVideoWindowManager.instance().getCurrentWindowPlayer());
                assertEquals(2, texts(back.findViewById(R.id.video_tab)).size());
                PdfViewModel pdf = new ViewModelProvider(back, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(PdfViewModel.class);
                waitUntil(() -> pdf.getPdfLiveData().getValue() != null && pdf.getPdfLiveData().getValue().contains("/pdf/301/3/" + id + "/"));
                screenshot(back, "BackToAppLesson" + id);
            }
        } finally {
            SPUtils.getInstance().remove("KEY_INT_FLOAT_WINDOW_HINT");
            DevEnvConfig.getInstance().saveVideoPosition(course, "7", 0L);
            DevEnvConfig.getInstance().saveVideoPosition(course, "8", 0L);
        }
    }

    /** The small window's controls, hidden, shown again by a tap on its picture (one tap: no second within the double-tap time). */
    private static void windowControls(DuiaFloatVideoPlayer window) {
        View bar = window.findViewById(R.id.layout_top);
        assertFalse(bar.isShown());
        Tap.touch(window.findViewById(R.id.surface_container));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue("a tap does not bring the small window's controls back", bar.isShown());
    }

    /**
     * The system's answer to a started play screen: the screen still on top of the task (stopped)
     * takes the intent when its launch mode is singleTop or singleTask (onRestart, onStart,
     * onNewIntent, onResume); otherwise a new screen opens.
     */
    private ActivityController<DuiaVideoPlayerActivity> opened(Intent started, ActivityController<DuiaVideoPlayerActivity> top) {
        assertNotNull("nothing opened", started);
        ActivityInfo info = started.resolveActivityInfo(app.getPackageManager(), 0);
        assertEquals(DuiaVideoPlayerActivity.class.getName(), info.name);
        if (top != null && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)) {
            top.restart();
            top.newIntent(started);
            top.resume();
            shadowOf(Looper.getMainLooper()).idle();
            return top;
        }
        return Robolectric.buildActivity(DuiaVideoPlayerActivity.class, started).setup();
    }

    /** The screen turns as the player asked (the system tells the play screen), and the full-screen player shows. */
    static DuiaVideoPlayer toFullScreen(ActivityController<DuiaVideoPlayerActivity> controller) throws Exception {
        DuiaVideoPlayerActivity screen = controller.get();
        showBars(screen.videoPlayer);
        Tap.on(screen.videoPlayer.findViewById(R.id.iv_fullscreen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        turn(controller, "land");
        DuiaVideoPlayer full = (DuiaVideoPlayer) screen.videoPlayer.getFullWindowPlayer();
        assertNotNull("no full-screen player", full);
        waitUntil(() -> full.isShown() && full.getWidth() > full.getHeight());
        assertTrue(full.isIfCurrentIsFullscreen());
        return full;
    }

    /** The full-screen player's back: the play screen's player takes over and the screen turns back. */
    private static void backFromFullScreen(ActivityController<DuiaVideoPlayerActivity> controller, DuiaVideoPlayer full) throws Exception {
        DuiaVideoPlayerActivity screen = controller.get();
        showBars(full);
        Tap.on(full.findViewById(R.id.back));
        assertEquals(null, screen.videoPlayer.getFullWindowPlayer());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        turn(controller, "port");
        assertFalse(screen.isFinishing());
        waitUntil(() -> screen.videoPlayer.isShown() && screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
    }

    /** The device turned as the play screen asked (the system tells the app and the screen). */
    private static void turn(ActivityController<DuiaVideoPlayerActivity> controller, String orientation) {
        RuntimeEnvironment.setQualifiers("+" + orientation);
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        RuntimeEnvironment.getApplication().onConfigurationChanged(config);
        controller.configurationChange(config);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each image control shown on the player's bars has a colour of its own. */
    private static void assertOwnColours(DuiaVideoPlayer player) {
        List<View> shown = new ArrayList<>();
        for (int id : new int[]{R.id.layout_top, R.id.layout_bottom}) {
            ViewGroup bar = player.findViewById(id);
            for (int i = 0; i < bar.getChildCount(); i++) {
                View c = bar.getChildAt(i);
                if (c instanceof ImageView && c.isShown()) shown.add(c);
            }
        }
        assertTrue(shown.size() >= 3);
        Set<Integer> colours = new HashSet<>();
        for (View v : shown) {
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            int c = b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
            assertTrue(v.getResources().getResourceEntryName(v.getId()) + " shares its colour", colours.add(c));
        }
    }

    private static void assertApart(View a, View b) {
        Tap.seen(a);
        Tap.seen(b);
        Rect ra = new Rect();
        Rect rb = new Rect();
        a.getGlobalVisibleRect(ra);
        b.getGlobalVisibleRect(rb);
        assertFalse("the time labels overlap", Rect.intersects(ra, rb));
    }

    private static double luminance(int colour) {
        return (0.299 * Color.red(colour) + 0.587 * Color.green(colour) + 0.114 * Color.blue(colour)) / 255;
    }

    /** The text views shown under this view. */
    private static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) found.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }

    /** Draws the screen as it is laid out now into target/screenshots/NAME.png. */
    private static void screenshot(DuiaVideoPlayerActivity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream os = new FileOutputStream(new File(dir, name + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /**
     * A lesson picked from the Video tab, left for another lesson and picked again, goes on where it
     * was left; the danmaku switch tapped on the way keeps its choice when the next lesson starts.
     */
    @Test
    public void aLessonLeftForAnotherGoesOnWhereItWasLeft() throws Exception {
        DuiaVideoPlayerActivity screen = playScreenFromVideoTab();
        String course = String.valueOf(screen.getVideoData().getCourseId());
        try {
            fromDart(101, lesson8());
            waitUntil(() -> screen.getPlayingVideoId() == 8L && screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            int watched = screen.videoPlayer.getCurrentPositionWhenPlaying();
            assertTrue(watched >= 4000);
            // the danmaku switch tapped: the choice holds when the next lesson starts
            showBars(screen.videoPlayer);
            Tap.on(screen.videoPlayer.findViewById(R.id.iv_danmu_openclose_l));
            boolean danmaku = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_DANMU");
            assertEquals(danmaku, screen.videoPlayer.getDanmuOpen());
            HashMap<String, Object> other = lesson8();
            other.put("id", 7);
            other.put("lectureName", "初级会计实务精讲 第7讲");
            fromDart(101, other);
            waitUntil(() -> screen.getPlayingVideoId() == 7L && screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
            assertEquals("the next lesson's start changed the danmaku choice", danmaku, screen.videoPlayer.getDanmuOpen());
            assertEquals(danmaku, SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_DANMU"));
            fromDart(101, lesson8());
            waitUntil(() -> screen.getPlayingVideoId() == 8L && screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
            assertTrue(screen.videoPlayer.getCurrentPositionWhenPlaying() >= watched);
        } finally {
            DevEnvConfig.getInstance().saveVideoPosition(course, "8", 0L);
            DevEnvConfig.getInstance().saveVideoPosition(course, "7", 0L);
            SPUtils.getInstance().remove("EXTRA_BOOLEAN_DANMU");
        }
    }

    /** The play screen's list → its table of contents → download → a lesson tapped: the lesson is cached. */
    @Test
    public void aLessonDownloadedFromThePlayScreensTableOfContentsIsCached() throws Exception {
        ShadowStatFs.registerStats(StorageUtils.getStoragePath(), 200000, 100000, 100000);
        AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().deleteAll();
        DuiaDownData.getDownTasks().clear();
        OfflineHelper.initDown();
        DuiaDownManager.mustLoop();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        try {
            DuiaVideoPlayerActivity screen = playScreenFromVideoTab();
            long courseId = screen.getVideoData().getCourseId();
            Map<String, Object> course = new HashMap<>();
            course.put("course", Map.of("id", courseId, "title", "初级会计实务精讲"));
            course.put("chapters", java.util.List.of(Map.of("id", 3, "courseId", courseId, "chapterName", "第一章", "chapterOrder", 1)));
            course.put("lectures", java.util.List.of(
                    Map.of("id", 7, "chapterId", 3, "courseId", courseId, "lectureName", "初级会计实务精讲 第7讲", "lectureOrder", 1)));
            fromDart(112, course);
            waitUntil(() -> VideoListDao.getInstence(app).getChapterIdByCourseId(courseId).size() == 1);
            fromDart(109, new HashMap<>(Map.of("sectionId", 7)));
            waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
            PopupWindow contents = shadowOf(app).getLatestPopupWindow();
            Tap.on(contents.getContentView().findViewById(R.id.video_tv_dcp_download));
            waitUntil(() -> shadowOf(app).getLatestPopupWindow() != contents && shadowOf(app).getLatestPopupWindow().isShowing());
            ListView lessons = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.video_lv_dcp_list);
            Tap.item(lessons, 0);
            AtomicReference<DownTaskEntity> task = new AtomicReference<>();
            waitUntil(() -> {
                for (DownTaskEntity t : DuiaDownData.getDownTasks().values()) {
                    if (t.getDownType() == 99 && "7".equals(t.getDownUrl()) && t.getCourseId() == courseId) task.set(t);
                }
                return task.get() != null;
            });
            waitUntil(() -> task.get().getStatus() == 400);
        } finally {
            shadowOf(cm).setActiveNetworkInfo(before);
            OfflineHelper.downDestroy();
            AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().deleteAll();
            DuiaDownData.getDownTasks().clear();
        }
    }

    /** The player's bars hide on their own a while after they show; a tap on the picture shows them again. */
    static void showBars(DuiaVideoPlayer player) throws InterruptedException {
        View top = player.findViewById(R.id.layout_top);
        waitUntil(() -> !top.isShown());
        // above the play button in the middle of the picture
        Tap.touch(player.findViewById(R.id.surface_container), 0.5f, 0.3f);
        // a single tap once no second follows within the double-tap time; the bars slide in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 300, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
