/*
 * Covers the practice list and question container reached from the player, driving the list screen
 * by calls on its Flutter method channel. Action 500 returns setup data, action 505 returns the
 * exam points, and action 103 opens the question container for a tapped point and finishes the
 * list. The container's video answer fragment loads its paper from the local backend on other
 * threads, so answerOnce polls with the main looper run before each look. A back press on an
 * unfinished paper posts a save.
 */
package com.evdanix.duiavideomiddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evdanix.duiavideomiddle.activity.PracticeListActivity;
import com.evdanix.duiavideomiddle.activity.QbankContainerLandActivity;
import com.evdanix.duiavideomodule.DuiaVideoPlayerActivity;
import com.evdanix.modulevideo.GSYVideoManager;
import com.evdanix.qbank.videoanswer.QbankVideoAnswerFragment;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.videotransfer.entity.VideoCustomController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import appinfo.AppInfo2;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import session.UserSession;
import sku.SkuHelper2;
import standin.backend.Backend;
import testsupport.Wait;

/**
 * The play screen's practice button opens the practice list over the player; an exam point chosen
 * there (the Flutter list's action 103) opens the question container with the video answer page of
 * its paper, loaded from the stand-in's question set.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeListTest {
    /**
     * Channel name the list screen's method handler is registered under; fromDart sends every call
     * on it.
     */
    private static final String METHOD = "com.evdanix.flutter.flutter_module_video/method";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        // as a user who agreed: consent stored and what the app does on consent (request signing)
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        // Selects sku 1 for the app before any screen asks for it.
        SkuHelper2.setSku(app, 1);
        UserSession.setUserId(1001);
        // Only the started server is needed here; the test that counts posts starts its own to
        // keep a reference.
        Backend.start();
    }

    @After
    public void tearDown() {
        GSYVideoManager.releaseAllVideos();
        UserSession.setUserId(-1);
    }

    /**
     * Calls the list's channel handler as Dart would: method "weChat" with a map of action and
     * content. The reply is read right after the call, so only a reply given through success
     * during the call is seen; error and notImplemented leave it null.
     */
    private static Object fromDart(PracticeListActivity list, int action, Object content) {
        Map<String, Object> args = new HashMap<>();
        args.put("action", action);
        args.put("content", content);
        AtomicReference<Object> answer = new AtomicReference<>();
        boolean handled = list.flutterEngine.getDartExecutor().callFromDart(METHOD, new MethodCall("weChat", args),
                new MethodChannel.Result() {
                    public void success(Object result) { answer.set(result); }
                    public void error(String code, String message, Object details) { }
                    public void notImplemented() { }
                });
        // False here would mean no handler was registered on the channel.
        assertTrue(handled);
        return answer.get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void practiceButtonOpensTheListAndAnExamPointOpensItsQuestions() throws Exception {
        // Course 12, lecture 7, and the 120000 ms duration in the URL.
        VideoCustomController data = new VideoCustomController(12L, "会计基础 第7讲", 120L, 0L, -1,
                "http://media.videoschool.example/lesson/7.mp4?duration=120000", "", "{}");
        data.setLectureId(7L);
        Intent play = new Intent("android.intent.action.VIEW", Uri.parse(app.getPackageName() + "://play_video"));
        play.putExtra("videoData", data);
        DuiaVideoPlayerActivity player = Robolectric.buildActivity(DuiaVideoPlayerActivity.class, play).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // practice() starts the list screen; Robolectric records the intent instead of opening it.
        player.videoPlayer.practice();
        Intent toList = shadowOf(player).getNextStartedActivity();
        assertEquals(PracticeListActivity.class.getName(), toList.getComponent().getClassName());
        // Opened from the player, the list gets no exam points, so action 505 answers the empty
        // message.
        assertNull(toList.getSerializableExtra("EXTRA_LIST_DATA"));

        PracticeListActivity list = Robolectric.buildActivity(PracticeListActivity.class, toList).setup().get();
        // Action 500 returns setup data: course 12 and user 1001 as strings, and "test" for the
        // test API environment.
        Map<String, Object> init = (Map<String, Object>) fromDart(list, 500, null);
        assertEquals("12", ((Map<String, Object>) init.get("content")).get("course_id"));
        assertEquals("1001", ((Map<String, Object>) init.get("content")).get("user_id"));
        assertEquals("test", ((Map<String, Object>) init.get("content")).get("dev_env"));
        assertEquals("考点为空", ((Map<String, Object>) fromDart(list, 505, null)).get("content"));

        HashMap<Object, Object> point = new HashMap<>();
        point.put("id", "5001");
        point.put("lastDoStatus", -1);
        point.put("pointName", "会计概述");
        // Tapping point 5001 with lastDoStatus -1 opens the container with examId "5001" and
        // examstate -1, and finishes the list.
        fromDart(list, 103, point);
        assertTrue(list.isFinishing());
        Intent toQuestions = shadowOf(list).getNextStartedActivity();
        assertEquals(QbankContainerLandActivity.class.getName(), toQuestions.getComponent().getClassName());
        assertEquals("5001", toQuestions.getStringExtra("examId"));
        assertEquals(-1, toQuestions.getIntExtra("examstate", 0));

        QbankContainerLandActivity container = Robolectric.buildActivity(QbankContainerLandActivity.class, toQuestions).setup().get();
        // The answer page counts as ready once its titles have arrived from the server.
        QbankVideoAnswerFragment answer = answerOnce(container, a -> a.mViewModel.getMTitles() != null && !a.mViewModel.getMTitles().isEmpty());
        assertNotNull(answer);
        assertFalse(answer.mViewModel.getMTitles().isEmpty());
        assertEquals("5001", answer.mViewModel.getMId());
    }

    /**
     * The container's answer fragment once ready holds of it (its paper comes from the server on real
     * threads), the main looper run before each look; else the last one found.
     */
    private static QbankVideoAnswerFragment answerOnce(QbankContainerLandActivity container,
            java.util.function.Predicate<QbankVideoAnswerFragment> ready) throws InterruptedException {
        // A one-element array lets the lambda keep the last fragment found.
        QbankVideoAnswerFragment[] answer = new QbankVideoAnswerFragment[1];
        shadowOf(Looper.getMainLooper()).idle();
        // Checks up to 200 times, sleeping 25 ms and running the main looper between checks; when
        // time runs out, the last fragment found, ready or not, is returned for the caller to
        // assert on.
        Wait.until(() -> {
            for (Fragment f : container.getSupportFragmentManager().getFragments()) {
                if (f instanceof QbankVideoAnswerFragment) answer[0] = (QbankVideoAnswerFragment) f;
            }
            return answer[0] != null && ready.test(answer[0]);
        }, 200, () -> {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        });
        return answer[0];
    }

    private static Map<String, Object> examPoint(String id, int lastDoStatus, String lastDoUserPaperId) {
        Map<String, Object> p = new HashMap<>();
        p.put("id", id);
        p.put("lastDoStatus", lastDoStatus);
        // The last paper id is put in only when there is one, as for a point not done before.
        if (lastDoUserPaperId != null) p.put("lastDoUserPaperId", lastDoUserPaperId);
        return p;
    }

    /** An exam point done before reopens the user's last paper; the other points go along by the same rule. */
    @Test
    @SuppressWarnings("unchecked")
    public void examPointsAreHandedOnByTheirLastAttempt() {
        // Course 12, lecture 7; this test needs no play URL.
        VideoCustomController data = new VideoCustomController(12L, 7L, 0, 0);
        ArrayList<HashMap<String, Object>> points = new ArrayList<>();
        // Each point is copied into a HashMap so the list can travel as a serializable extra.
        points.add(new HashMap<>(examPoint("5001", -1, null)));
        points.add(new HashMap<>(examPoint("5002", 1, "u-77")));
        points.add(new HashMap<>(examPoint("5003", 0, "u-78")));
        Intent intent = new Intent(app, PracticeListActivity.class)
                .putExtra("videoData", data).putExtra("EXTRA_LIST_DATA", points);
        PracticeListActivity list = Robolectric.buildActivity(PracticeListActivity.class, intent).setup().get();
        // With points handed in, action 505 returns them unchanged.
        assertEquals(points, ((Map<String, Object>) fromDart(list, 505, null)).get("content"));

        HashMap<Object, Object> tapped = new HashMap<>(examPoint("5002", 1, "u-77"));
        fromDart(list, 103, tapped);
        Intent toQuestions = shadowOf(list).getNextStartedActivity();
        // Point 5002 was done before (status 1, paper u-77), so its paper id u-77 is sent as
        // examId and its status 1 as examstate.
        assertEquals("u-77", toQuestions.getStringExtra("examId"));
        assertEquals(1, toQuestions.getIntExtra("examstate", 0));
        // The id list follows the same rule: 5001 has no last paper and keeps its id, while 5002
        // and 5003 are replaced by u-77 and u-78.
        assertEquals(java.util.Arrays.asList("5001", "u-77", "u-78"), toQuestions.getStringArrayListExtra("examlistIds"));
    }

    /** Back in the question container on an unfinished paper keeps the answers so far (a save, examType 2). */
    @Test
    public void backOnAnUnfinishedPaperSavesIt() throws Exception {
        // Started here to keep a reference for counting the saves posted below.
        Backend backend = Backend.start();
        Intent intent = new Intent(app, QbankContainerLandActivity.class)
                .putExtra("examId", "5001").putExtra("examstate", -1)
                .putStringArrayListExtra("examlistIds", new ArrayList<>(java.util.Collections.singletonList("5001")));
        QbankContainerLandActivity container = Robolectric.buildActivity(QbankContainerLandActivity.class, intent).setup().get();
        // The page is ready once its paper, with its userPaperId, has loaded.
        QbankVideoAnswerFragment answer = answerOnce(container, a -> a.mViewModel.getMPaper() != null);
        assertNotNull(answer);
        // Posts counted before this point are ignored, so only the save from the back press is
        // checked.
        int saves = backend.posted("/titles/submits").size();

        // A back press on a paper that is not finished posts a save before leaving.
        container.onBackPressed();
        Wait.idling(() -> backend.posted("/titles/submits").size() != saves, 200, 25);
        assertEquals(saves + 1, backend.posted("/titles/submits").size());
        // The save is a JSON body: examType 2 marks it as a save, and its userPaperId must be that
        // of the loaded paper.
        com.google.gson.JsonObject saved = com.google.gson.JsonParser.parseString(
                backend.posted("/titles/submits").get(saves).body).getAsJsonObject();
        assertEquals(2, saved.get("examType").getAsInt());
        assertEquals(answer.mViewModel.getMPaper().getUserPaperId(), saved.get("userPaperId").getAsString());
    }
}
