/*
 * Checks, under Robolectric, that values written through UserSession, AppInfo2 and SkuHelper2 come
 * back out of PushHelper's tags, WebViewUtil's user agent and the customer-service event's count.
 * setUp gives ApplicationHelper this run's application before each test, and the user-agent test
 * reuses the same context.
 */
package com.evdanix.duiba.base_core.global.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebView;

import com.evdanix.duiba.base_core.eventbus.CustomerServiceNewMessageEvent;
import com.evdanix.duiba.base_core.util.WebViewUtil;

import java.util.Set;

import appinfo.AppInfo2;
import session.UserSession;
import sku.SkuHelper2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * User, sku and app type kept in preferences, as the push tags, the web user agent and the
 * customer-service message count read them back.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStateTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Set before any stored value is written or read, so that code going through
        // ApplicationHelper works with this test's application.
        ApplicationHelper.Companion.setMAppContext(context);
    }

    @Test
    public void pushTagsFollowStoredUserAndAppType() {
        UserSession.setUserId(42);
        AppInfo2.setAppType(6);
        // With user 42 stored, the set holds exactly two tags, the normal and the share topic,
        // each ending in the user id.
        Set<String> tags = PushHelper.Companion.getTopicReplyJPushTags();
        assertEquals(2, tags.size());
        assertTrue(tags.contains("duiba_normal_topic_42"));
        assertTrue(tags.contains("duiba_share_topic_42"));

        // Only the app type changes here; the score tag is then expected to carry the same user id
        // 42 followed by "_dev".
        AppInfo2.setAppType(127474);
        assertTrue(PushHelper.Companion.getScoreJpushTag().contains("duiba_mon_42_dev"));
    }

    @Test
    public void userAgentCarriesStoredSku() {
        AppInfo2.setAppType(6);
        SkuHelper2.setSku(context, 12L);
        WebView webView = new WebView(context);
        String before = webView.getSettings().getUserAgentString();
        // The call appends to the existing user agent rather than replacing it, so the expected
        // value is the old string plus the suffix. App type 6 and sku 12 show up in that suffix as
        // "app6" and "skuid12".
        WebViewUtil.INSTANCE.addUserAngent(webView.getSettings(), context);
        assertEquals(before + "duia-app6-skuid12-version1.0", webView.getSettings().getUserAgentString());
    }

    @Test
    public void customerServiceCountIsKeptInPreferences() {
        CustomerServiceNewMessageEvent event = new CustomerServiceNewMessageEvent(3);
        // the event carries the count read back from the preference it stored it in
        assertEquals(3, event.getMNewMessageCount());
    }
}
