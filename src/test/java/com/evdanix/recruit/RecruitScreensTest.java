package com.evdanix.recruit;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evdanix.recruit.ui.home.RecruitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The recruit screens against the backend stand-in, opened as the program opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitScreensTest {

    @Before
    public void setUp() {
        RecruitTestSupport.start(7001);
    }

    /** The recruit home (RecruitActivity hosting RecruitFragment) lists the jobs the server has. */
    @Test
    public void jobListShowsTheServersJobs() throws Exception {
        RecruitActivity activity = Robolectric.buildActivity(RecruitActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue("job list", RecruitTestSupport.await(() -> RecruitTestSupport.shows(root, "会计助理")));
        assertTrue(RecruitTestSupport.shows(root, "北辰财务咨询"));
    }
}
