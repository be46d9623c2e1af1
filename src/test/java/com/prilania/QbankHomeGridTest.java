package com.prilania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.qbank.R;
import com.evdanix.qbank_transfer.QbankServeListener;
import com.evdanix.qbank.ui.home.QbankHomeNActivity;
import com.evdanix.qbank.ui.wrongset.QbankWrongTopicSetActivity;
import com.evdanix.qbank_transfer.init.QbankInitCallBack;
import com.evdanix.qbank_transfer.init.QbankInitHelper;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appinfo.AppInfo2;
import session.UserSession;
import sku.SkuHelper2;
import standin.backend.Backend;

/**
 * The question bank home's module grid (GridViewPager): the subject's modules from the server,
 * less those with their own entrance (chapters), on one page; a tap opens the module's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QbankHomeGridTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        SignatureUtils.init(app, 7, "tok");
        AppInfo2.setApiEnv(127474);
        SkuHelper2.setSku(app, 1);
        // a user who chose the subject
        SkuHelper2.setSubjectId(app, 1, 101);
        UserInfoHelper.setPrivacyAgreed(true);
        UserSession.setUserId(1001);
        Backend.start();
        QbankInitHelper.Companion.init(new QbankInitCallBack() {
            @Override public int getBannerPosition() { return 0; }
            @Override public int getMockRankPosterviewPosition() { return 0; }
            @Override public int getReportBannerPosition() { return 0; }
            @Override public void refreshVipState(QbankServeListener<Boolean> listener) { listener.onSuccess(false); }
            @Override public boolean isShowGHS() { return false; }
            @Override public boolean isShowRobot() { return false; }
            @Override public String getSpeechAppId() { return ""; }
            @Override public String getWxAppId() { return ""; }
            @Override public void changeDayNight() { }
        });
    }

    @After
    public void tearDown() {
        UserSession.setUserId(-1);
    }

    @Test
    public void gridShowsTheModulesAndOpensOne() throws Exception {
        QbankHomeNActivity home = Robolectric.buildActivity(QbankHomeNActivity.class).setup().get();
        GridViewPager grid = home.findViewById(R.id.qbank_home_gv);
        ViewPager pager = grid.findViewById(R.id.ntk_home_viewpager);
        for (int i = 0; i < 3000 && (pager.getAdapter() == null || pager.getAdapter().getCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no modules came: subjects asked " + Backend.start().posted("/subject/list").size()
                + ", modules asked " + Backend.start().posted("/subject/modelandfalseinfos").size(), pager.getAdapter());
        assertEquals(1, pager.getAdapter().getCount());
        GridView page = (GridView) pager.getChildAt(0);
        // eight modules of the subject, chapters has its own entrance
        assertEquals(7, page.getAdapter().getCount());
        page.measure(0, 0);
        page.layout(0, 0, 1000, 2000);
        String names = "";
        for (int i = 0; i < page.getAdapter().getCount(); i++) {
            TextView name = page.getAdapter().getView(i, null, page).findViewById(R.id.qbank_gv_tv);
            names += name.getText() + ",";
        }
        assertTrue(names, names.startsWith("快速练习,历年真题,专项练习,模拟考试,错题集,"));

        // the wrong set (the fifth cell) opens its screen
        page.performItemClick(page.getAdapter().getView(4, null, page), 4, 4);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(QbankWrongTopicSetActivity.class.getName(), started.getComponent().getClassName());
    }
}
