package com.evdanix.videotransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.evdanix.videotransfer.entity.VideoCustomController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoTransferHelperTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void callersShareOneBridgeThatAnswersEmptyWithoutTheVideoModule() {
        VideoTransferInterFace bridge = VideoTransferHelper.getInstance();
        assertSame(bridge, VideoTransferHelper.getInstance());
        if (VideoTransferHelper.initInterFace() == null) {
            assertEquals(0, bridge.getUserWatchVideoNum());
            assertFalse(bridge.getWifiRemindOnOff());
            assertNull(bridge.getLastVideoBeanbyCoureseId(3));
            bridge.gotoVideoPlay(new VideoCustomController(3, 0, 1), true);
        }
    }

    @Test
    public void playRequestSurvivesTheIntentExtra() {
        VideoCustomController sent = new VideoCustomController(12L, "c", 600L, 30L, 3, "/f/v.mp4", "k", "{}");
        Intent intent = new Intent().putExtra("videoData", sent);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        read.setExtrasClassLoader(VideoCustomController.class.getClassLoader());
        VideoCustomController got = read.getParcelableExtra("videoData");
        assertEquals(12L, got.getCourseId());
        assertEquals(3, got.getPlayType());
        assertEquals("/f/v.mp4", got.getPlayData());
        assertEquals(30L, got.getProgress());
        assertEquals(0L, new VideoCustomController(5, 2, -1).getLectureId());
    }
}
