/*
 * Tests the question bank home's GridViewPager inside a real QbankHomeNActivity: how a module list
 * is split into ViewPager pages of GridViews, how many dots appear, and what a tap reports. setUp
 * fills the static state the home reads before any test builds it, then starts Backend and
 * registers a QbankInitCallBack; tearDown resets only the user id. Two tests hand the grid modules
 * made by the module and modules helpers. The third reaches the home through
 * QbankTransferHelper.toHomePage() and waits for the server's modules to fill the grid.
 */
package com.prilania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import java.util.ArrayList;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evdanix.qbank.R;
import com.evdanix.qbank_transfer.QbankServeListener;
import com.evdanix.qbank.ui.home.QbankHomeNActivity;
import com.evdanix.qbank.bean.home.HomeModelInfoEntity;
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
import testsupport.Wait;

/**
 * The question bank home's module grid (GridViewPager) on the home screen, set up the way the home
 * sets it: its pages of modules, dots and taps.
 */
@RunWith(RobolectricTestRunner.class)
public class QbankHomeGridTest {

    /**
     * Runs before each test and before any activity is built, so QbankHomeNActivity and
     * toHomePage() find signing, API environment, sku, chosen subject, consent, a user id and the
     * init callback already in place.
     */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SignatureUtils.init(app, 7, "tok");
        AppInfo2.setApiEnv(127474);
        SkuHelper2.setSku(app, 1);
        // a user who chose the subject
        SkuHelper2.setSubjectId(app, 1, 101);
        UserInfoHelper.setPrivacyAgreed(true);
        UserSession.setUserId(1001);
        // Started before any screen exists; the entry test's grid is filled from what it answers
        // for subject 101.
        Backend.start();
        // Every question the module asks gets a fixed answer: position 0 everywhere, no extra
        // features, empty app ids. refreshVipState reports false at once on the calling thread, so
        // nothing waits on a VIP check.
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
        // Only the user id is reset; the other static settings are written again by the next
        // setUp.
        UserSession.setUserId(-1);
    }

    /**
     * Builds one module with the given code and display name and isVip set to 1; the grid shows
     * the name in qbank_gv_tv.
     */
    private static HomeModelInfoEntity module(int code, String name) {
        HomeModelInfoEntity m = new HomeModelInfoEntity();
        m.setCode(code);
        m.setModelName(name);
        m.setIsVip(1);
        return m;
    }

    /**
     * All count modules share code -447 and are named 模块0 up to 模块(count-1), so tests tell them
     * apart only by name; a count of 0 gives an empty list.
     */
    private static ArrayList<HomeModelInfoEntity> modules(int count) {
        ArrayList<HomeModelInfoEntity> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(module(-447, "模块" + i));
        }
        return list;
    }

    /** As the home sets it up: every module on one page; a tap reports the module's place. */
    @Test
    public void homeGridShowsAllModulesOnOnePage() throws Exception {
        // setup() takes the activity through to resumed, so the grid in its layout exists. The
        // test then calls init with its own seven modules, and the asserts below count only those.
        QbankHomeNActivity home = Robolectric.buildActivity(QbankHomeNActivity.class).setup().get();
        GridViewPager grid = home.findViewById(R.id.qbank_home_gv);
        ArrayList<HomeModelInfoEntity> list = modules(7);
        final int[] tapped = {-1, -1};
        // A page size of Integer.MAX_VALUE puts every module on a single page: 7 modules give 1
        // page holding 7.
        grid.setSinglePageNum(Integer.MAX_VALUE)
                .setGridItemClickListener((pos, position, info) -> {
                    tapped[0] = pos;
                    tapped[1] = position;
                })
                .init(list);
        // Runs posted main-thread work so the pager's page views exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = grid.findViewById(R.id.ntk_home_viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        GridView page = (GridView) pager.getChildAt(0);
        assertEquals(7, page.getAdapter().getCount());
        // getView builds a new item view for index 5 instead of reading the one on screen; its
        // label is the sixth module's name.
        TextView name = page.getAdapter().getView(5, null, page).findViewById(R.id.qbank_gv_tv);
        assertEquals("模块5", name.getText().toString());
        // The click goes through the grid's item listener. With a single page, both the reported
        // pos and position are 5.
        page.performItemClick(page.getAdapter().getView(5, null, page), 5, 5);
        assertEquals(5, tapped[0]);
        assertEquals(5, tapped[1]);
        // one page shows no dots
        assertEquals(0, ((android.view.ViewGroup) grid.findViewById(R.id.ntk_home_ll_dot)).getChildCount());
    }

    /**
     * The 题库 entry of the Home tab calls QbankTransferHelper.toHomePage(): with the subject chosen
     * it opens the question bank home, which loads the subject's modules from the server and shows
     * every one that has no entrance of its own in its grid.
     */
    @Test
    public void theHomeOpenedFromTheEntryFillsItsGridFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared so the next started activity read below is the one toHomePage() starts.
        shadowOf(app).clearNextStartedActivities();
        // toHomePage() is called without a context, so the screen it starts is read from the
        // application's shadow.
        com.evdanix.qbank_transfer.QbankTransferHelper.toHomePage();
        android.content.Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no question bank screen started", started);
        assertEquals(QbankHomeNActivity.class.getName(), started.getComponent().getClassName());
        QbankHomeNActivity home = Robolectric.buildActivity(QbankHomeNActivity.class, started).setup().get();
        GridViewPager grid = home.findViewById(R.id.qbank_home_gv);
        ViewPager pager = grid.findViewById(R.id.ntk_home_viewpager);
        // Polls until the pager has an adapter with at least one page, because the modules arrive
        // from Backend after the activity is set up.
        Wait.until(() -> !(pager.getAdapter() == null || pager.getAdapter().getCount() == 0), 200, java.time.Duration.ofMillis(50), 20);
        // The wait's result is not checked, so an empty grid fails here with a readable message.
        assertNotNull("the grid got no modules", pager.getAdapter());
        assertEquals(1, pager.getAdapter().getCount());
        GridView page = (GridView) pager.getChildAt(0);
        ArrayList<String> names = new ArrayList<>();
        // Labels are read in adapter order, so the list compare below checks both which modules
        // are shown and their order.
        for (int i = 0; i < page.getAdapter().getCount(); i++) {
            TextView name = page.getAdapter().getView(i, null, page).findViewById(R.id.qbank_gv_tv);
            names.add(name.getText().toString());
        }
        // subject 101's modules; 章节练习 (code 2), 考点强化 (21) and 内部专属 (5) have their own entrances above the grid
        assertEquals(java.util.Arrays.asList("快速练习", "历年真题", "专项练习", "背诵", "快速闯关", "主题训练", "错题集", "做题记录", "收藏夹"), names);
        // isShown needs the view and all its ancestors visible, so each of the three entrances
        // really appears above the grid.
        for (int entrance : new int[]{R.id.qbank_cl_zjlx, R.id.qbank_cl_kdst, R.id.qbank_home_nbyt}) assertTrue(home.findViewById(entrance).isShown());
    }

    /** Without the one-page setting a page holds five modules, with a dot a page. */
    @Test
    public void modulesPageByFive() throws Exception {
        QbankHomeNActivity home = Robolectric.buildActivity(QbankHomeNActivity.class).setup().get();
        GridViewPager grid = home.findViewById(R.id.qbank_home_gv);
        // Without setSinglePageNum the default page size applies: 12 modules become pages of 5, 5
        // and 2.
        grid.setGridItemClickListener((pos, position, info) -> { }).init(modules(12));
        ViewPager pager = grid.findViewById(R.id.ntk_home_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Dots match pages one to one: 3 pages give 3 dots.
        assertEquals(3, ((android.view.ViewGroup) grid.findViewById(R.id.ntk_home_ll_dot)).getChildCount());
        // the last page holds the rest
        assertEquals(2, new GridViewAdapter(home, modules(12), 2, 5).getCount());
    }
}
