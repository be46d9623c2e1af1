package com.evdanix.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evdanix.config.AppChannel;
import com.evdanix.net.Signer;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.teacher.activity.videolist.InterviewActivity;
import com.evdanix.teacher.activity.videolist.PlayCacheVideoActivity1;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.video.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/** The teacher module's interview videos (面试专区), shown from the list an earlier visit cached. */
@RunWith(RobolectricTestRunner.class)
public class InterviewActivityTest {

    /** A logged-out user, offline, who taps a video of the cached list to watch it gets the player, and no like is sent for it. */
    @Test
    public void aLoggedOutTapOnAVideoPlaysItWithoutALike() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as a user who agreed: consent stored and what the app does on consent (request signing)
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        // the teacher part's requests are signed as its host application sets up at its start
        Signer.init(app, AppChannel.appType);
        Backend.start();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // the list as an earlier visit cached it
        ACache.get(app).put("interviewVideoInfo",
                "[{\"vid\":11,\"uu\":\"u1\",\"vu\":\"v1\",\"interviewer\":\"面试官:王老师\",\"mark\":[\"会计\"],\"gNum\":3}]");
        InterviewActivity screen = Robolectric.buildActivity(InterviewActivity.class).setup().get();
        assertTrue("the cached video", Wait.until(() -> screen.findViewById(R.id.video_img_layout) != null, 100, java.time.Duration.ofMillis(100), 10));
        Tap.on(screen.findViewById(R.id.video_img_layout));
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayCacheVideoActivity1.class.getName(), play.getComponent().getClassName());
        java.lang.reflect.Field like = InterviewActivity.class.getDeclaredField("baseModleCall");
        like.setAccessible(true);
        assertNull("no like sent", like.get(screen));
    }
}
