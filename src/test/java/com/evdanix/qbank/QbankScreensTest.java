/*
 * Before each test it sets the app's signing, API environment, sku and privacy consent, starts
 * Backend, and registers the question bank's init callback; each test then opens question bank
 * screens under Robolectric. One test builds the home and checks that its fragment container is
 * filled. The other test opens and hands in a practice paper through QbankPracticeTest's helpers,
 * then builds the report from an intent that carries the paper's user paper id. The idle helper
 * drives both tests by draining the main looper again and again while other threads run.
 */
package com.evdanix.qbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evdanix.qbank.bean.answer.PaperEntity;
import com.evdanix.qbank.ui.home.QbankHomeNActivity;
import com.evdanix.qbank.ui.report.QbankPractiseReportActivity;
import com.evdanix.qbank_transfer.QbankServeListener;
import com.evdanix.qbank_transfer.init.QbankInitCallBack;
import com.evdanix.qbank_transfer.init.QbankInitHelper;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.ssx.app_ssx.StartHost;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import appinfo.AppInfo2;
import sku.SkuHelper2;
import standin.backend.Backend;
import testsupport.Tap;

/**
 * The question bank's screens against the backend stand-in: the home opens, and a chapter
 * practice handed in shows its practice report with the score the stand-in computed.
 */
@RunWith(RobolectricTestRunner.class)
public class QbankScreensTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SignatureUtils.init(app, 7, "tok");
        AppInfo2.setApiEnv(127474);
        SkuHelper2.setSku(app, 1);
        UserInfoHelper.setPrivacyAgreed(true);
        // The backend is started before any screen is built, so the first requests made by the
        // screens find it running.
        Backend.start();
        // what the host's start does: it hands the question bank its settings
        QbankInitHelper.Companion.init(new QbankInitCallBack() {
            @Override public int getBannerPosition() { return 0; }
            @Override public int getMockRankPosterviewPosition() { return 0; }
            @Override public int getReportBannerPosition() { return 0; }
            // Reports false to the listener before returning, so the VIP check finishes at once
            // and without a network call.
            @Override public void refreshVipState(QbankServeListener<Boolean> listener) { listener.onSuccess(false); }
            @Override public boolean isShowGHS() { return false; }
            @Override public boolean isShowRobot() { return false; }
            @Override public String getSpeechAppId() { return ""; }
            @Override public String getWxAppId() { return ""; }
            @Override public void changeDayNight() { }
        });
    }

    /**
     * 40 rounds of idle plus a 25 ms sleep take about one second of wall time. The sleeps let work
     * on other threads post back to the main looper, and the next idle then runs what they posted.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void homeOpens() throws Exception {
        ActivityController<QbankHomeNActivity> home = Robolectric.buildActivity(QbankHomeNActivity.class).setup();
        idle();
        assertFalse(home.get().isFinishing());
        // A fragment at fl_layout shows that the home attached its content, not just that the
        // activity survived setup.
        assertNotNull(home.get().getSupportFragmentManager().findFragmentById(R.id.fl_layout));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void practiceReportShowsTheScore() throws Exception {
        PaperEntity paper = QbankPracticeTest.open(5001);
        assertNotNull(paper);
        // Three answers to paper 5001's titles 70001, 70002 and 70003; the answer to 70002 picks
        // three options.
        QbankPracticeTest.handIn(paper.getUserPaperId(), 1, Arrays.asList(
                QbankPracticeTest.answer(70001, "B"), QbankPracticeTest.answer(70002, "A", "C", "D"),
                QbankPracticeTest.answer(70003, "A")));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QbankPractiseReportActivity.class);
        // The report reads the paper's user paper id from this extra, and its source from the next
        // one.
        intent.putExtra("QBANK_USERPAPERNUMBER", paper.getUserPaperId());
        intent.putExtra("QBANK_PAPER_SOURCE", 2);
        QbankPractiseReportActivity report = Robolectric.buildActivity(QbankPractiseReportActivity.class, intent).setup().get();
        TextView right = report.findViewById(R.id.qbank_tv_r_topic_rightnum);
        // Up to 200 rounds of idle, each about one second, until the right-count text stops being
        // empty; the loop ends at the first non-empty text.
        for (int i = 0; i < 200 && "".contentEquals(right.getText()); i++) {
            idle();
        }
        // two of the answers are right (single and multiple choice), the judge is wrong
        assertEquals("2", right.getText().toString());
        // on the phone's screen, once its guide is tapped away: the count, the total (titles done),
        // the rate, the answer card's cells and the wrong titles' analysis
        // (a first report shows its guide; the app keeps that it was seen)
        if (report.findViewById(R.id.qbank_ptr_gui).isShown()) Tap.on(report.findViewById(R.id.qbank_ptr_gui));
        // Lets the guide's dismissal settle before the screenshot and the visibility checks.
        idle();
        StartHost.screenshot(report.getWindow().getDecorView(), "QbankPractiseReportActivity");
        Tap.seen(right);
        // The total reads "/3" because three titles were answered.
        assertEquals("/3", ((TextView) report.findViewById(R.id.qbank_tv_r_topic_num)).getText().toString());
        Tap.seen(report.findViewById(R.id.qbank_tv_r_topic_num));
        Tap.seen(report.findViewById(R.id.qbank_tv_r_rate_rightrate));
        android.widget.GridView cells = report.findViewById(R.id.qbank_qv_ptr_cardview).findViewById(R.id.qbank_gv_card_list);
        // The first cell of the answer card is numbered "1".
        assertEquals("1", ((TextView) cells.getChildAt(0).findViewById(R.id.qbank_tv_card_gridview_icon)).getText().toString());
        Tap.seen(cells.getChildAt(0));
        TextView wrongAnalysis = report.findViewById(R.id.qbank_tv_ptr_wrongresolution);
        assertEquals("错题解析", wrongAnalysis.getText().toString());
        Tap.seen(wrongAnalysis);
    }
}
