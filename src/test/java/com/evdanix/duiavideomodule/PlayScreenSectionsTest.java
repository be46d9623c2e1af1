/*
 * Opens the play screen for student 1001 (or a VIP screen from VideoFromStartTest for the
 * full-screen case). It then acts as the Flutter lesson list, sending weChat calls on the module's
 * method channel through the cached vieoHomeEngine and listening on its event channel for what the
 * screen sends back. The actions used here are 101, which plays a lesson, 112, which hands over a
 * course's chapters and lectures, 109, which opens the table of contents, and 123, which asks for
 * the day's study. Results are read from the player, the PdfViewModel, VideoListDao, the latest
 * popup window, fragments found by tag and the Backend's posted requests. waitUntil bridges
 * background work and the main looper.
 */
package com.evdanix.duiavideomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.evdanix.duiavideomiddle.dao.VideoListDao;
import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer;
import com.evdanix.duiavideomodule.viewmodel.PdfViewModel;
import com.evdanix.modulevideo.GSYVideoManager;
import com.evdanix.modulevideo.video.base.GSYVideoView;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.videotransfer.entity.VideoCustomController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import duia.duiaapp.login.LoginSteps;
import duia.duiaapp.login.core.helper.LoginHelper;
import testsupport.Tap;
import sku.SkuHelper2;
import standin.backend.Backend;
import testsupport.Wait;

/**
 * The play screen's sections below the player (opened the way VideoHelper.gotoVideoPlay opens the
 * screen): the lesson list (its Flutter page, played here from the Dart side) picks a lesson that
 * then plays with its PDF, opens the table of contents whose lesson taps go back to the list, and
 * asks for the share card of the day's study.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenSectionsTest {
    /**
     * Calls from the page arrive on METHOD; what the screen sends to the page goes out on EVENT.
     */
    private static final String METHOD = "com.evdanix.flutter.flutter_module_video/method";
    private static final String EVENT = "com.evdanix.flutter.flutter_module_video/event";
    private Application app;
    private Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // as a user who agreed: consent stored and what the app does on consent (request signing);
        // the Application started before this test stored the consent
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        SkuHelper2.setSku(app, 1);
        backend = Backend.start();
        // a play screen of an earlier test left its list engines cached: the next screen makes its own
        FlutterEngineCache.getInstance().remove("vieoHomeEngine");
        FlutterEngineCache.getInstance().remove("likePageEngine");
    }

    @After
    public void tearDown() {
        // Clearing the session matters to openLesson, which logs in only when no one is logged in.
        GSYVideoManager.releaseAllVideos();
        LoginHelper.getInstance().clearSession();
    }

    /** Student 1001 (or the one logged in before) opens the lesson. */
    private DuiaVideoPlayerActivity openLesson() throws Exception {
        // Logging in only when needed keeps a user that a test logged in first, as
        // aUserWithoutAStudyDayGetsNoShareCard does with 1002.
        if (!LoginHelper.getInstance().isLogin()) {
            LoginSteps.codeLogin("13700001001");
        }
        VideoCustomController data = new VideoCustomController(12L, "会计基础", 120L, 0L, -1,
                "http://media.videoschool.example/lesson/7.mp4?duration=120000", "", "{}");
        data.setLectureId(7L);
        Intent play = new Intent("android.intent.action.VIEW", Uri.parse(app.getPackageName() + "://play_video"));
        play.putExtra("videoData", data);
        DuiaVideoPlayerActivity screen = Robolectric.buildActivity(DuiaVideoPlayerActivity.class, play).setup().get();
        // fromDart reads vieoHomeEngine from the cache, and setUp removed any earlier one. Waiting
        // here therefore hands back the screen only once it has cached its own engine.
        waitUntil(() -> FlutterEngineCache.getInstance().get("vieoHomeEngine") != null);
        return screen;
    }

    private static Object fromDart(int action, Object content) {
        FlutterEngine engine = FlutterEngineCache.getInstance().get("vieoHomeEngine");
        Map<String, Object> args = new HashMap<>();
        args.put("action", action);
        args.put("content", content);
        // The anonymous Result can only write into an effectively final holder. answer stays null
        // if the handler replied with error or notImplemented, or had not replied by the time
        // callFromDart returned.
        AtomicReference<Object> answer = new AtomicReference<>();
        boolean handled = engine.getDartExecutor().callFromDart(METHOD, new MethodCall("weChat", args),
                new MethodChannel.Result() {
                    public void success(Object result) { answer.set(result); }
                    public void error(String code, String message, Object details) { }
                    public void notImplemented() { }
                });
        // Fails the test when no handler took the call on the method channel.
        assertTrue(handled);
        return answer.get();
    }

    /**
     * Lesson 8 of chapter 3 in course 12, as the list page sends it. It carries no video address,
     * so the one that plays must come from the server.
     */
    private static HashMap<String, Object> lesson8() {
        HashMap<String, Object> video = new HashMap<>();
        video.put("courseId", 12);
        video.put("chapterId", 3);
        video.put("id", 8);
        video.put("lectureName", "会计基础 第8讲");
        video.put("lectureHandoutsUrl", "http://media.videoschool.example/handouts/lesson-7.pdf");
        return video;
    }

    @Test
    public void aLessonPickedInTheListPlaysWithItsAddressFromTheServer() throws Exception {
        DuiaVideoPlayerActivity screen = openLesson();
        fromDart(101, lesson8());
        // The URL check for lesson-8-sd.mp4 shows that the played address came from the server,
        // since lesson8 carries none.
        waitUntil(() -> screen.getPlayingVideoId() == 8L
                && screen.videoPlayer.getPlayUrl().contains("lesson-8-sd.mp4"));
        assertEquals(3L, screen.getPlayingChapterId());
        waitUntil(() -> screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        // The last getVideoUrl request (index size − 1) must name lecture 8, not the opening
        // lecture 7.
        assertEquals("8", backend.posted("/video/getVideoUrl").get(backend.posted("/video/getVideoUrl").size() - 1).params.get("lectureId"));
    }

    @Test
    public void thePickedLessonsPdfIsDownloadedAndShown() throws Exception {
        DuiaVideoPlayerActivity screen = openLesson();
        fromDart(101, lesson8());
        // Taken by class from the screen's own ViewModelStore, so the test watches the instance
        // kept there rather than a new one of its own.
        PdfViewModel pdf = new ViewModelProvider(screen, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(PdfViewModel.class);
        // A value starting with / is a local file path, which tells the downloaded file apart from
        // the handouts URL.
        waitUntil(() -> pdf.getPdfLiveData().getValue() != null && pdf.getPdfLiveData().getValue().startsWith("/"));
        File file = new File(pdf.getPdfLiveData().getValue());
        // The path holds course, chapter and lecture (12/3/8 from lesson8), and the file must be
        // 6000 bytes long.
        assertTrue(file.getPath().contains("/pdf/12/3/8/"));
        assertEquals(6000, file.length());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTableOfContentsListsTheCourseAndATapPlaysTheLessonInTheList() throws Exception {
        DuiaVideoPlayerActivity screen = openLesson();
        List<Object> sent = new ArrayList<>();
        // The sink is registered before any action, so the event from the tap below is collected.
        FlutterEngineCache.getInstance().get("vieoHomeEngine").getDartExecutor().listenFromDart(EVENT, null,
                new EventChannel.EventSink() {
                    public void success(Object event) { sent.add(event); }
                    public void error(String code, String message, Object details) { }
                    public void endOfStream() { }
                });
        Map<String, Object> course = new HashMap<>();
        course.put("course", Map.of("id", 12, "title", "会计基础"));
        course.put("chapters", List.of(Map.of("id", 3, "courseId", 12, "chapterName", "第一章", "chapterOrder", 1)));
        course.put("lectures", List.of(
                Map.of("id", 7, "chapterId", 3, "courseId", 12, "lectureName", "会计基础 第7讲", "lectureOrder", 1),
                Map.of("id", 8, "chapterId", 3, "courseId", 12, "lectureName", "会计基础 第8讲", "lectureOrder", 2)));
        // Action 112 hands over the course with one chapter and two lectures. The wait on
        // VideoListDao shows they were stored before the table of contents is requested.
        fromDart(112, course);
        waitUntil(() -> VideoListDao.getInstence(app).getChapterIdByCourseId(12L).size() == 1);

        HashMap<String, Object> ask = new HashMap<>();
        ask.put("sectionId", 7);
        // Action 109 with sectionId 7 asks for the table of contents, which is found as the
        // application's latest PopupWindow.
        fromDart(109, ask);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lessons = window.getContentView().findViewById(R.id.video_lv_dcp_list);
        assertEquals(2, lessons.getAdapter().getCount());
        assertTrue(window.getContentView().findViewById(R.id.video_tv_dcp_download).getVisibility() == View.VISIBLE);

        // Row 1 is lecture 8 (lectureOrder 2). The tap must go back to the page as exactly one
        // event with action 701 and the ids as strings: "8" under lecture_indext and "3" under
        // chapter_indext.
        Tap.item(lessons, 1);
        assertEquals(1, sent.size());
        Map<String, Object> event = (Map<String, Object>) sent.get(0);
        assertEquals(701, event.get("action"));
        assertEquals("8", ((Map<String, Object>) event.get("content")).get("lecture_indext"));
        assertEquals("3", ((Map<String, Object>) event.get("content")).get("chapter_indext"));
    }

    /** VIP 51001 from the launcher: the full-screen player's directory button: the chapters with their lessons; a lesson tap goes to the list, which plays it in full screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void theFullScreenTableOfContentsPlaysATappedLessonInTheList() throws Exception {
        ActivityController<DuiaVideoPlayerActivity> controller = VideoFromStartTest.vipPlayScreen(app);
        DuiaVideoPlayerActivity screen = controller.get();
        // The VIP screen brings its own course, so the course data below is built for that id
        // instead of 12.
        long courseId = screen.getVideoData().getCourseId();
        List<Object> sent = new ArrayList<>();
        FlutterEngineCache.getInstance().get("vieoHomeEngine").getDartExecutor().listenFromDart(EVENT, null,
                new EventChannel.EventSink() {
                    public void success(Object event) { sent.add(event); }
                    public void error(String code, String message, Object details) { }
                    public void endOfStream() { }
                });
        Map<String, Object> course = new HashMap<>();
        course.put("course", Map.of("id", courseId, "title", "初级会计实务精讲"));
        course.put("chapters", List.of(Map.of("id", 3, "courseId", courseId, "chapterName", "第一章", "chapterOrder", 1)));
        course.put("lectures", List.of(
                Map.of("id", 7, "chapterId", 3, "courseId", courseId, "lectureName", "初级会计实务精讲 第7讲", "lectureOrder", 1),
                Map.of("id", 8, "chapterId", 3, "courseId", courseId, "lectureName", "初级会计实务精讲 第8讲", "lectureOrder", 2)));
        fromDart(112, course);
        waitUntil(() -> VideoListDao.getInstence(app).getChapterIdByCourseId(courseId).size() == 1);
        // Lesson 7 must be playing before full screen is entered.
        fromDart(101, VideoFromStartTest.lesson(7));
        waitUntil(() -> screen.getPlayingVideoId() == 7L && screen.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        DuiaVideoPlayer full = VideoFromStartTest.toFullScreen(controller);
        VideoFromStartTest.showBars(full);
        TextView dir = full.findViewById(R.id.tv_dir);
        assertEquals("目录", dir.getText().toString());
        Tap.on(dir);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        com.evdanix.duiavideomiddle.view.HeaderPinnedExpandableListView list =
                window.getContentView().findViewById(com.evdanix.duiavideomiddle.R.id.table_content_list);
        android.widget.ExpandableListAdapter chapters = list.listView.getExpandableListAdapter();
        assertEquals(1, chapters.getGroupCount());
        assertEquals(2, chapters.getChildrenCount(0));
        // row finds the visible row by its lecture name. The tap must send one 701 event for
        // lecture 8 and close the popup.
        Tap.on(row(list.listView, "初级会计实务精讲 第8讲"));
        assertEquals(1, sent.size());
        Map<String, Object> event = (Map<String, Object>) sent.get(0);
        assertEquals(701, event.get("action"));
        assertEquals("8", ((Map<String, Object>) event.get("content")).get("lecture_indext"));
        assertTrue(!window.isShowing());

        // the list plays it: in the full-screen player, whose controls show; system back leaves full screen
        fromDart(101, VideoFromStartTest.lesson(8));
        waitUntil(() -> screen.getPlayingVideoId() == 8L && full.isShown() && full.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertTrue(full.getPlayUrl().contains("lesson-8-"));
        VideoFromStartTest.showBars(full);
        Tap.seen(full.findViewById(R.id.back));
        // Back is sent as a down and an up key event. It must leave full screen (no full-window
        // player) without finishing the screen, and lesson 8 must remain on the normal player.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            screen.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        assertFalse(screen.isFinishing());
        assertEquals(null, screen.videoPlayer.getFullWindowPlayer());
        assertTrue(screen.videoPlayer.getPlayUrl().contains("lesson-8-"));
    }

    private static final String EVERY_DAY = "/rule/api/report/summaryvideo/everyDay";

    @Test
    public void theShareCardShowsTheDaysStudyFromTheServerAndSavesItsPicture() throws Exception {
        DuiaVideoPlayerActivity screen = openLesson();
        // Requests counted before action 123; entry asked is the first one this test causes, and
        // its JSON body must carry user 1001.
        int asked = backend.posted(EVERY_DAY).size();
        fromDart(123, new HashMap<String, Object>());
        waitUntil(() -> backend.posted(EVERY_DAY).size() > asked);
        assertTrue(backend.posted(EVERY_DAY).get(asked).body.contains("\"userId\":1001"));
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("VideoShareDialog") != null);
        DialogFragment card = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("VideoShareDialog");
        waitUntil(() -> card.getView() != null);
        TextView studied = card.requireView().findViewById(R.id.tv_share_study_time);
        // Both labels are filled from the server's answer for user 1001.
        assertEquals("1小时15分钟", studied.getText().toString());
        TextView beat = card.requireView().findViewById(R.id.tv_share_beat_label);
        assertTrue(beat.getText().toString().contains("85%"));

        File pictures = app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir can return null, and list() returns null for a missing directory, so
        // either case counts as 0 files.
        int before = pictures == null || pictures.list() == null ? 0 : pictures.list().length;
        Tap.on(card.requireView().findViewById(R.id.btn_save));
        // Saving must add at least one file to the pictures directory.
        waitUntil(() -> pictures != null && pictures.list() != null && pictures.list().length > before);
    }

    @Test
    public void aUserWithoutAStudyDayGetsNoShareCard() throws Exception {
        // Logged in as 1002 before openLesson, which then keeps this user.
        LoginSteps.codeLogin("13700001002");
        DuiaVideoPlayerActivity screen = openLesson();
        int asked = backend.posted(EVERY_DAY).size();
        fromDart(123, new HashMap<String, Object>());
        waitUntil(() -> backend.posted(EVERY_DAY).size() > asked);
        // After the request, the main looper is idled, a real 300 ms sleep lets work off the main
        // thread deliver its answer, and a second idle runs what that work posted. Only then does
        // the absence of the dialog mean anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("VideoShareDialog"));
    }

    /** The shown row that holds this text. */
    private static View row(android.view.ViewGroup list, String text) {
        // Only the list's current children are searched, so a row scrolled out of view counts as
        // missing. findViewsWithText matches text that contains the given string, ignoring case,
        // and the first matching row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return row;
        }
        throw new AssertionError("no row " + text);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Idling after Wait.until runs work posted to the main looper. The final assertion fails
        // the test with a message if the condition never came true.
        Wait.until(condition, 300, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
