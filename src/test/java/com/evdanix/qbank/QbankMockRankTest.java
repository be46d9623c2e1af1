/*
 * Drives the model-test report's jump to the mock rank page, then builds that page from the
 * captured intent. setUp runs the practice test's setup, marks privacy as agreed and gives
 * QbankInitHelper a callback with fixed settings whose VIP refresh always answers false. The
 * intent recorded by the application shadow is checked and then reused to start the activity, so
 * the URL the page loads can be compared with the one placed in the extra.
 */
package com.evdanix.qbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.evdanix.qbank.ui.report.QbankMockRankActivity;
import com.evdanix.qbank.ui.report.viewmodel.QbankModelTestViewModel;
import com.evdanix.qbank_transfer.QbankServeListener;
import com.evdanix.qbank_transfer.init.QbankInitCallBack;
import com.evdanix.qbank_transfer.init.QbankInitHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Mock exam ranking: the model-test report opens the rank page on the free-login URL of the paper,
 * and the page loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class QbankMockRankTest {

    @Before
    public void setUp() {
        new QbankPracticeTest().setUp();
        UserInfoHelper.setPrivacyAgreed(true);
        // The callback is registered before any activity is built, and its fixed answers keep the
        // page's behaviour independent of a host.
        QbankInitHelper.Companion.init(new QbankInitCallBack() {
            @Override public int getBannerPosition() { return 0; }
            @Override public int getMockRankPosterviewPosition() { return 0; }
            @Override public int getReportBannerPosition() { return 0; }
            @Override public void refreshVipState(QbankServeListener<Boolean> listener) { listener.onSuccess(false); }
            @Override public boolean isShowGHS() { return false; }
            @Override public boolean isShowRobot() { return false; }
            @Override public String getSpeechAppId() { return "speech"; }
            @Override public String getWxAppId() { return "wx"; }
        });
    }

    @Test
    public void rankPageOpensOnThePapersUrl() {
        Application app = RuntimeEnvironment.getApplication();
        // Of these arguments, the last one (2) comes back as the qbank_mock_type extra and "9" as
        // the page's classify id.
        new QbankModelTestViewModel().jumpToMockRank(app, "880123", "5001", 77L, "9", "第一节", 2);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(QbankMockRankActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("key_web_url");
        // Passing the URL as the message prints it in full when the suffix check fails.
        assertTrue(url, url.endsWith("&isMember=1"));
        assertEquals(2, started.getIntExtra("qbank_mock_type", 0));

        // setup() takes the activity through create, start and resume, so by the time the view is
        // looked up the WebView has been told to load the URL.
        QbankMockRankActivity activity = Robolectric.buildActivity(QbankMockRankActivity.class, started).setup().get();
        WebView webView = activity.findViewById(R.id.qbank_mock_rank_wv);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("9", activity.getClassifyId());
    }
}
