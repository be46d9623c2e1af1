/*
 * Drives the play screen through Robolectric as a logged-in test student. Each test builds
 * DuiaVideoPlayerActivity from the same VIEW intent on the package's play_video link, carrying a
 * VideoCustomController for course 12, lecture 7. It then advances the main looper's fake clock
 * and checks the player. The tests cover resuming from the position kept on destroy, the polling
 * reports the backend records, the mobile-data reminder dialog, and a center ad dialog surviving a
 * recreate. setUp stores consent, selects the test API environment and starts a Backend whose
 * posted requests the tests read; tearDown releases all players and clears the session, so the
 * next test starts with no player and no login.
 */
package com.evdanix.duiavideomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.evdanix.duiavideomiddle.utils.DevEnvConfig;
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

import java.time.Duration;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.fragment.app.DialogFragment;
import com.evdanix.videotransfer.VideoTransferHelper;
import org.robolectric.shadows.ShadowNetworkInfo;

import appinfo.AppInfo2;
import java.util.Map;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import duia.duiaapp.login.LoginSteps;
import duia.duiaapp.login.core.helper.LoginHelper;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/** The play screen, opened the way VideoHelper.gotoVideoPlay opens it. */
@RunWith(RobolectricTestRunner.class)
public class DuiaVideoPlayerActivityTest {
    private static final String LESSON = "http://media.videoschool.example/lesson/7.mp4?duration=120000";

    private Application app;
    /**
     * Kept from setUp so a test can count the requests posted to a path before and after the
     * screen runs.
     */
    private Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // as a user who agreed: consent stored and what the app does on consent (request signing);
        // the Application started before this test stored the consent
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        // Releasing every player and clearing the session keeps a playing video or a login from
        // one test out of the next.
        GSYVideoManager.releaseAllVideos();
        LoginHelper.getInstance().clearSession();
    }

    /**
     * The fourth constructor argument (the progress, named progressSeconds in LessonEndAdTest) is
     * 0, so any resume seen in the first test comes from the stored position and not from the
     * intent.
     */
    private Intent playIntent() {
        VideoCustomController data = new VideoCustomController(12L, "会计基础 第7讲", 120L, 0L, -1, LESSON, "", "{}");
        // With course 12, this lecture id forms the key ("12", "7") under which DevEnvConfig keeps
        // the position read back below.
        data.setLectureId(7L);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(app.getPackageName() + "://play_video"));
        intent.putExtra("videoData", data);
        return intent;
    }

    @Test
    public void lessonPlaysFromThePlayVideoLinkAndContinuesWhereItWasLeft() throws Exception {
        LoginSteps.codeLogin("13700001001");
        // Resolving through the package manager shows that the link itself reaches the play
        // screen, not just the explicit class that buildActivity uses.
        ComponentName target = playIntent().resolveActivity(app.getPackageManager());
        assertNotNull(target);
        assertEquals(DuiaVideoPlayerActivity.class.getName(), target.getClassName());

        ActivityController<DuiaVideoPlayerActivity> first =
                Robolectric.buildActivity(DuiaVideoPlayerActivity.class, playIntent()).setup();
        // Eight seconds of looper time with playback starting at 0 must leave the position at 7000
        // ms or more, which allows one second for startup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        DuiaVideoPlayerActivity screen = first.get();
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, screen.videoPlayer.getCurrentState());
        int watched = screen.videoPlayer.getCurrentPositionWhenPlaying();
        assertTrue(watched >= 7000);

        // Destroying the screen is what makes it keep the position. kept may exceed watched,
        // because playback can advance after the earlier reading.
        first.pause().stop().destroy();
        long kept = DevEnvConfig.getInstance().getVideoPosition("12", "7");
        assertTrue(kept >= watched);

        // A second screen from the same intent (progress 0) must be at or past the kept position
        // after one second, so it resumed rather than restarting.
        DuiaVideoPlayerActivity again =
                Robolectric.buildActivity(DuiaVideoPlayerActivity.class, playIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(again.videoPlayer.getCurrentPositionWhenPlaying() >= kept);
    }

    @Test
    public void watchingIsReportedToTheServerWhileTheLessonPlays() throws Exception {
        LoginSteps.codeLogin("13700001001");
        // The number of reports before the screen opens is also the index of the first report this
        // screen sends.
        int reports = backend.posted("/video/polling").size();
        // The step is lowered to 1 before the screen is built and set back to 30 once it is
        // destroyed, so later tests run with 30 again.
        DevEnvConfig.getInstance().setStep(1);

        ActivityController<DuiaVideoPlayerActivity> screen =
                Robolectric.buildActivity(DuiaVideoPlayerActivity.class, playIntent()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, screen.get().videoPlayer.getCurrentState());
        // Waits for any report beyond the earlier count, with 50 ms real sleeps between checks.
        Wait.until(() -> backend.posted("/video/polling").size() != reports, 100, () -> Thread.sleep(50));
        screen.pause().stop().destroy();
        DevEnvConfig.getInstance().setStep(30);

        assertTrue(backend.posted("/video/polling").size() > reports);
        // Entry number reports is this screen's first report; for example, with 2 earlier reports
        // it is entry 2. Its params must name course 12, lecture 7 and the logged-in user 1001.
        Map<String, String> report = backend.posted("/video/polling").get(reports).params;
        assertEquals("12", report.get("courseId"));
        assertEquals("7", report.get("lectureId"));
        assertEquals("1001", report.get("userId"));
    }

    /** On mobile data the lesson asks once (the wifi reminder of the settings, on by default); "continue" plays on. */
    @Test
    public void onMobileDataTheLessonAsksOnceAndContinuePlaysOn() throws Exception {
        LoginSteps.codeLogin("13700001001");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The current network info is saved so the finally block can restore it; otherwise later
        // tests would run on mobile data.
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Switched on explicitly so the dialog does not depend on a setting left by another test.
        VideoTransferHelper.getInstance().setWifiRemindOnOff(true);
        try {
            ActivityController<DuiaVideoPlayerActivity> controller =
                    Robolectric.buildActivity(DuiaVideoPlayerActivity.class, playIntent()).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            DuiaVideoPlayerActivity screen = controller.get();
            DialogFragment ask = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("VideoWifiRemindDialog");
            assertNotNull(ask);
            Tap.on(ask.requireView().findViewById(R.id.tv_continue));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(screen.getSupportFragmentManager().findFragmentByTag("VideoWifiRemindDialog") == null);
            assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, screen.videoPlayer.getCurrentState());
            // At least 3000 ms must have played across the 4 s idled in total.
            assertTrue(screen.videoPlayer.getCurrentPositionWhenPlaying() >= 3000);
            controller.pause().stop().destroy();
        } finally {
            shadowOf(cm).setActiveNetworkInfo(wifi);
        }
    }

    /** The ad over the middle of the lesson comes back when the screen is made again (a rotation). */
    @Test
    public void theCenterAdComesBackWhenTheScreenIsMadeAgain() throws Exception {
        LoginSteps.codeLogin("13700001001");
        ActivityController<DuiaVideoPlayerActivity> controller =
                Robolectric.buildActivity(DuiaVideoPlayerActivity.class, playIntent()).setup();
        com.evdanix.duiavideomiddle.bean.VideoAdBean ad = new com.evdanix.duiavideomiddle.bean.VideoAdBean();
        ad.setImgUrl("http://img.videoschool.example/ad/center-7.png");
        // Shown directly instead of through the ad server, so only its return after recreation is
        // tested.
        new com.evdanix.duiavideomodule.fragments.dialogfragment.CenterAdDialog(ad)
                .show(controller.get().getSupportFragmentManager(), "CenterAdDialog");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity. The test then asks for the dialog under the
        // same tag and requires its Dialog to be showing, not merely the fragment to exist.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment again = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("CenterAdDialog");
        assertNotNull(again);
        assertTrue(again.getDialog().isShowing());
        controller.pause().stop().destroy();
    }
}
