/*
 * Puts the lesson player on a plain activity and starts a source under three conditions. For a
 * logged-in user the lesson plays on the looper clock, its position and seek bar advance, and a
 * pause holds the position. A logged-out user gets the login state instead, and the source named
 * "lock" gets the lock state, with nothing playing in either case.
 */
package com.evdanix.duiavideomiddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer;
import com.evdanix.duiavideomiddle.view.PlayerStateView;
import com.evdanix.modulevideo.GSYVideoManager;
import com.evdanix.modulevideo.player.Exo2PlayerManager;
import com.evdanix.modulevideo.video.base.GSYVideoView;
import com.evdanix.modulevideo.view.VideoSeekBar;

import com.evdanix.tool_core.helper.UserInfoHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import session.UserSession;

/** The lesson player: plays a source on the player stand-in's clock and shows its progress. */
@RunWith(RobolectricTestRunner.class)
public class DuiaVideoPlayerTest {
    /**
     * The duration parameter of 60000 ms is the length getDuration is expected to report.
     */
    private static final String LESSON = "http://media.videoschool.example/lesson/1.mp4?duration=60000";

    private ComponentActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoHelper.setPrivacyAgreed(true);
        // A bare ComponentActivity hosts the player, so no screen logic of the app runs around it.
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The video manager is reached statically, so it is released after each test to keep one
        // test's player out of the next.
        GSYVideoManager.releaseAllVideos();
        UserSession.setUserId(-1);
    }

    private DuiaVideoPlayer showPlayer() {
        DuiaVideoPlayer player = new DuiaVideoPlayer(activity);
        // The player needs a window and layout before it can start; the height is fixed at 600 px.
        activity.setContentView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        return player;
    }

    @Test
    public void lessonPlaysAndItsProgressMovesOnTheSeekBar() {
        UserSession.setUserId(1001);
        DuiaVideoPlayer player = showPlayer();
        player.setUp(LESSON, false, null, null, "第一讲");
        player.startPlayLogic();
        // Six seconds of looper time advances playback, so at least 5000 ms of position is
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertTrue(GSYVideoManager.instance() instanceof Exo2PlayerManager);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(player.getCurrentPositionWhenPlaying() >= 5000);
        assertEquals(60000, player.getDuration());
        VideoSeekBar bar = player.findViewById(R.id.progress);
        // The seek bar is expected to follow the position, so it has moved off zero.
        assertTrue(bar.getProgress() > 0);

        // a pause keeps the position; playing on continues from it
        player.onVideoPause();
        // Three more seconds pass after the pause, and the position taken here must not change.
        int kept = player.getCurrentPositionWhenPlaying();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(kept, player.getCurrentPositionWhenPlaying());
    }

    @Test
    public void loggedOutUserGetsTheLoginStateAndNothingPlays() {
        // User id -1 is the logged-out case; starting then shows the login state instead of
        // playing.
        UserSession.setUserId(-1);
        DuiaVideoPlayer player = showPlayer();
        player.setUp(LESSON, false, null, null, "第一讲");
        player.startPlayLogic();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(PlayerStateView.PlayerState.UnLogin, player.getPlayer_state_view().getState());
        assertNotEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void lockedLessonShowsTheUnlockState() {
        UserSession.setUserId(1001);
        DuiaVideoPlayer player = showPlayer();
        // The source "lock" is expected to put the player in the lock state rather than play.
        player.setUp("lock", false, null, null, "第二讲");
        player.startPlayLogic();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(PlayerStateView.PlayerState.Lock, player.getPlayer_state_view().getState());
        assertNotEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
    }
}
