/*
 * Checks the video-transfer bridge in two tests. The first stores consent, selects the test API
 * environment, starts the local Backend, prepares the middle layer's database and sets a user id.
 * It then fetches watch history through the bridge, waits for the callback, and reads back the
 * stored list, the watch count, the Wi-Fi reminder switch and a time formatter. The second sends a
 * VideoCustomController through an Intent written to a Parcel and read back, and checks that its
 * fields survive.
 */
package com.evdanix.videotransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import com.evdanix.duiavideomiddle.dao.SQLiteHelper;
import com.evdanix.duiavideomiddle.hepler.VideoHelper;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.videotransfer.callback.UploadCallback;
import com.evdanix.videotransfer.entity.VideoCustomController;
import com.evdanix.videotransfer.entity.VideoWatchHistory;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import appinfo.AppInfo2;
import session.UserSession;
import standin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class VideoTransferHelperTest {

    /**
     * Left empty: each test prepares the state it needs itself.
     */
    @Before
    public void setUp() {
    }

    @Test
    public void watchHistoryFetchedThroughTheBridgeReachesItsCallbackAndTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        // as a user who agreed: consent stored and what the app does on consent (request signing)
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        Backend.start();
        SQLiteHelper.recoverHelper();
        UserSession.setUserId(9002);

        // Both getInstance calls must yield one shared bridge, and initInterFace must yield the
        // VideoHelper singleton.
        VideoTransferInterFace bridge = VideoTransferHelper.getInstance();
        assertSame(bridge, VideoTransferHelper.getInstance());
        assertSame(VideoHelper.getInstance(), VideoTransferHelper.initInterFace());

        // Null means no callback has run yet. onError stores false, so a failed request fails the
        // equality check below instead of looking like a missing callback.
        final AtomicReference<Boolean> done = new AtomicReference<>();
        bridge.downloadVideoHistory(new HashMap<String, Integer>(), new UploadCallback() {
            @Override
            public void onCompleted(boolean isSuccess) {
                done.set(isSuccess);
            }

            @Override
            public void onError(Throwable e) {
                done.set(false);
            }
        });
        // Polls with 50 ms sleeps between tries. Its result is ignored, so a callback that never
        // arrives leaves null and fails the next assertion.
        Wait.until(() -> done.get() != null, 100, () -> Thread.sleep(50));
        assertEquals(Boolean.TRUE, done.get());
        List<VideoWatchHistory> history = bridge.getVideoWatchInfoByUserId();
        assertNotNull(history);
        assertEquals(21, history.get(0).getLectureId());
        assertEquals(1, bridge.getUserWatchVideoNum());
        // the wifi reminder is on until switched off, and the switch is kept
        assertTrue(bridge.getWifiRemindOnOff());
        bridge.setWifiRemindOnOff(false);
        assertFalse(bridge.getWifiRemindOnOff());
        // 75 seconds is one minute and fifteen seconds, each shown with two digits.
        assertEquals("01:15", bridge.turnSecondsToTimestr(75));
    }

    @Test
    public void playRequestSurvivesTheIntentExtra() {
        // Per the getters checked below, 12 is the course id, 30 the progress, 3 the play type and
        // "/f/v.mp4" the play data.
        VideoCustomController sent = new VideoCustomController(12L, "c", 600L, 30L, 3, "/f/v.mp4", "k", "{}");
        Intent intent = new Intent().putExtra("videoData", sent);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Writing the whole Intent and rewinding to position 0 before reading forces the
        // Parcelable to really serialize and restore its fields.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        // Set before reading the extra so that the unparcelled bundle can resolve the
        // VideoCustomController class.
        read.setExtrasClassLoader(VideoCustomController.class.getClassLoader());
        VideoCustomController got = read.getParcelableExtra("videoData");
        assertEquals(12L, got.getCourseId());
        assertEquals(3, got.getPlayType());
        assertEquals("/f/v.mp4", got.getPlayData());
        assertEquals(30L, got.getProgress());
        // The three-argument constructor leaves the lecture id at 0.
        assertEquals(0L, new VideoCustomController(5, 2, -1).getLectureId());
    }
}
