package com.evdanix.online_qbank.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Users;
import com.evdanix.ssxqbank.ui.OlqbankSsxWrongActivity_;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The older question bank's record screens, opened with the intents their menus send (nothing in
 * the live program opens them): the views that AndroidAnnotations injects are found, the tabs
 * are made and the tab given as "data" is selected.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderBankRecordsTest {
    private Application app;

    @Before
    public void setUp() {
        UserInfoHelper.setPrivacyAgreed(true);
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        UserSession.init(app);
        UserSession.setUserId(7);
        UserSession.getInstance().setSkuCode(4);
        Users user = new Users();
        user.setId(7);
        user.setVip("1");
        UserSession.setUser(user);
    }

    @Test
    public void wrongRecordsOpenOnTheGivenTab() {
        Online_qbankWrongActivity_ a = Robolectric.buildActivity(Online_qbankWrongActivity_.class,
                new Intent(app, Online_qbankWrongActivity_.class).putExtra("data", 2)).setup().get();
        // The screen selects its tab 10 ms after the pages are set.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("错题记录", a.bar_title.getText().toString());
        assertEquals(4, a.online_home_viewPager.getAdapter().getCount());
        assertEquals(2, a.online_home_viewPager.getCurrentItem());
    }

    @Test
    public void ssxWrongAndCollectOpen() {
        OlqbankSsxWrongActivity_ w = Robolectric.buildActivity(OlqbankSsxWrongActivity_.class,
                new Intent(app, OlqbankSsxWrongActivity_.class)).setup().get();
        assertEquals(2, w.online_home_viewPager.getAdapter().getCount());
        Online_qbankCollectActivity_ c = Robolectric.buildActivity(Online_qbankCollectActivity_.class,
                new Intent(app, Online_qbankCollectActivity_.class)).setup().get();
        assertEquals(4, c.online_home_viewPager.getAdapter().getCount());
        Online_qbankHomeworkPaperList_ p = Robolectric.buildActivity(Online_qbankHomeworkPaperList_.class,
                new Intent(app, Online_qbankHomeworkPaperList_.class).putExtra("subject_code", 5)).setup().get();
        assertEquals("家庭作业", p.bar_title.getText().toString());
        assertNotNull(p.olqbank_gridview_topic.getAdapter());
    }
}
