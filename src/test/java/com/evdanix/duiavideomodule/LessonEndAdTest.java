/*
 * Plays lessons from progress 100 on a media address that carries duration=120000, so the lesson's
 * end comes within seconds of fake time. setUp also logs student 1001 in and zeroes the kept
 * position of course 12 lecture 7, so a position saved earlier cannot move the start. The first
 * test waits for the ad answer on the player and polls the player's window manager until the
 * end-card PopupWindow appears. It then lays out the cards' RecyclerView to read them and follows
 * the countdown until the window closes. The second test checks that lecture 8 never gets that
 * window.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.duiavideomiddle.utils.DevEnvConfig;
import com.evdanix.modulevideo.GSYVideoManager;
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

import java.time.Duration;

import appinfo.AppInfo2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import duia.duiaapp.login.LoginSteps;
import duia.duiaapp.login.core.helper.LoginHelper;
import standin.backend.Backend;
import testsupport.Wait;

/**
 * The end of a lesson: the play screen (opened by the play_video link the Video tab's lessons use)
 * asks the ad server for the lesson's ads; ten seconds before the end the player shows its end
 * cards with the seconds left, and the window closes when they run out.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonEndAdTest {
    private static final String LESSON = "http://media.videoschool.example/lesson/7.mp4?duration=120000";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // as a user who agreed: consent stored and what the app does on consent (request signing);
        // the Application started before this test stored the consent
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        Backend.start();
        LoginSteps.codeLogin("13700001001");
        // A position kept for this lecture by another test would otherwise still be stored here.
        DevEnvConfig.getInstance().saveVideoPosition("12", "7", 0L);
    }

    @After
    public void tearDown() {
        GSYVideoManager.releaseAllVideos();
        LoginHelper.getInstance().clearSession();
    }

    private Intent playIntent(long progressSeconds) {
        VideoCustomController data = new VideoCustomController(12L, "会计基础 第7讲", 120L, progressSeconds, -1, LESSON, "", "{}");
        data.setLectureId(7L);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(app.getPackageName() + "://play_video"));
        intent.putExtra("videoData", data);
        return intent;
    }

    @Test
    public void tenSecondsBeforeTheEndTheLessonsAdCardsShowAndCloseWhenTheirSecondsRunOut() throws Exception {
        ActivityController<DuiaVideoPlayerActivity> controller =
                Robolectric.buildActivity(DuiaVideoPlayerActivity.class, playIntent(100)).setup();
        DuiaVideoPlayerActivity screen = controller.get();
        // Waits until the player holds the ad server's answer before fake time advances, so the
        // end cards have data when their moment comes.
        Wait.until(() -> screen.videoPlayer.getVideoAdRespBean() != null, 100, Duration.ofMillis(20), 20);
        assertNotNull(screen.videoPlayer.getVideoAdRespBean());

        PopupWindow window = null;
        // Polls in 500 ms steps for up to 60 × 500 ms = 30 s. Starting from 100 s, the point ten
        // seconds before a 120 s end is about 10 s of play away, well inside that limit.
        for (int i = 0; i < 60 && window == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            window = screen.videoPlayer.windowManager.getEndAdPopWindow();
        }
        assertNotNull(window);
        assertTrue(window.isShowing());
        ViewGroup content = (ViewGroup) window.getContentView();
        RecyclerView cards = findCards(content);
        // A RecyclerView creates its child views only in a layout pass, so it is measured and laid
        // out at 1080 × 1920 before getChildAt(0) is read.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        cards.layout(0, 0, 1080, 1920);
        assertEquals(2, cards.getAdapter().getItemCount());
        // sorted by id: the lower id first
        assertEquals("会计基础 题库", ((TextView) cards.getChildAt(0).findViewById(com.evdanix.duiavideomiddle.R.id.tv_title)).getText().toString());
        assertEquals("每章一练", ((TextView) cards.getChildAt(0).findViewById(com.evdanix.duiavideomiddle.R.id.tv_content)).getText().toString());
        TextView seconds = content.findViewById(com.evdanix.duiavideomiddle.R.id.tv_end_ad_second);
        // 1.5 s after the window was found, the label must read a single digit from 0 to 4
        // followed by s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(seconds.getText().toString().matches("[0-4]s"));

        // Five more seconds run the countdown out, so the window must now be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(window.isShowing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aLessonWithoutAdsShowsNoEndCards() {
        // Lecture 8 gets its own zeroed position, since setUp only resets lecture 7.
        DevEnvConfig.getInstance().saveVideoPosition("12", "8", 0L);
        VideoCustomController data = new VideoCustomController(12L, "会计基础 第8讲", 120L, 100L, -1, LESSON, "", "{}");
        data.setLectureId(8L);
        // playIntent(100) is reused for its link, and putExtra replaces its videoData with lecture
        // 8's data.
        Intent intent = playIntent(100).putExtra("videoData", data);
        ActivityController<DuiaVideoPlayerActivity> controller =
                Robolectric.buildActivity(DuiaVideoPlayerActivity.class, intent).setup();
        // 15 s of fake time covers the last 20 s of the lesson from 100 s onward, past the point
        // where cards would show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(null, controller.get().videoPlayer.windowManager.getEndAdPopWindow());
        controller.pause().stop().destroy();
    }

    /**
     * Returns the first direct child that is a RecyclerView. Nested ones are not searched, and
     * finding none fails the test.
     */
    private static RecyclerView findCards(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no cards");
    }
}
