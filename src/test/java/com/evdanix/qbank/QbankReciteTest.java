/*
 * Drives the recite list, recite page and collected list activities under Robolectric, with
 * Backend answering their requests. Each test builds activities from intents that carry point ids
 * and uses idleUntil to wait until the adapter data or a view shows the loaded state. The entries
 * handed from the list to the pages live in the ReciteDataManager singleton, so collect results
 * are read back from it as well as from the toast, the collected list and the home count. One test
 * switches to another user id and restores it in a finally block, so the other tests keep their
 * shared state.
 */
package com.evdanix.qbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanix.qbank.bean.recite.ReciteCollectListItemVo;
import com.evdanix.qbank.bean.recite.ReciteEntryListVo;
import com.evdanix.qbank.ui.recite.QbankReciteActivity;
import com.evdanix.qbank.ui.recite.QbankReciteCollectActivity;
import com.evdanix.qbank.ui.recite.QbankRecitePageActivity;
import com.evdanix.qbank_transfer.QbankServeListener;
import com.evdanix.qbank_transfer.init.QbankInitCallBack;
import com.evdanix.qbank_transfer.init.QbankInitHelper;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appinfo.AppInfo2;
import recite.ReciteDataManager;
import session.UserSession;
import sku.SkuHelper2;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The recite pages against the backend stand-in: the points list, an entry collected on the
 * recite pages, and the collected list and counts that follow from it.
 */
@RunWith(RobolectricTestRunner.class)
public class QbankReciteTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SignatureUtils.init(app, 7, "tok");
        AppInfo2.setApiEnv(127474);
        SkuHelper2.setSku(app, 1);
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
        // what the host's start does: it hands the question bank its settings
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

    /**
     * Polls until done holds, then drains the main looper once more, so callbacks posted by the
     * last response reach the views before assertions read them.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        Wait.idling(done, 200, 25);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static QbankReciteActivity openList() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QbankReciteActivity.class);
        // The ids are comma-separated, and the list is expected to show one entry per id, three
        // here.
        intent.putExtra("QBANK_AI_POINT_IDS", "632,633,634");
        QbankReciteActivity list = Robolectric.buildActivity(QbankReciteActivity.class, intent).setup().get();
        // Returns only once the adapter has data; if the load never finishes the list stays empty
        // and the caller's checks fail.
        idleUntil(() -> !list.getReciteAdapter().getData().isEmpty());
        return list;
    }

    @Test
    public void collectAnEntryOnTheRecitePages() throws Exception {
        QbankReciteActivity list = openList();
        assertEquals(3, list.getReciteAdapter().getData().size());
        ReciteEntryListVo first = list.getReciteAdapter().getData().get(0);
        assertEquals("会计要素", first.getAiPointName());
        // The count is read as text before collecting so it can later be compared with this number
        // plus one. parseInt throws if the text is not a plain number.
        String collectedBefore = list.getTv_collect_num().getText().toString();

        // tapping a point hands its entries to the recite pages
        list.getReciteAdapter().getOnItemClickListener().onItemClick(list.getReciteAdapter(), null, 0);
        Intent pages = shadowOf(list).getNextStartedActivity();
        assertEquals(QbankRecitePageActivity.class.getName(), pages.getComponent().getClassName());
        // The singleton now holds the first point's two entries, and the same list is checked
        // again after the page's collect.
        assertEquals(2, ReciteDataManager.getInstance().getRecites().size());

        QbankRecitePageActivity page = Robolectric.buildActivity(QbankRecitePageActivity.class, pages).setup().get();
        page.findViewById(R.id.iv_collect).performClick();
        // The collect answer arrives later, so the test waits until the first entry's flag turns
        // 1.
        idleUntil(() -> ReciteDataManager.getInstance().getRecites().get(0).getWhetherCollect() == 1);
        assertEquals(1, ReciteDataManager.getInstance().getRecites().get(0).getWhetherCollect());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // the collected list now holds that point, and the home count went up by one
        Intent collect = new Intent(RuntimeEnvironment.getApplication(), QbankReciteCollectActivity.class);
        // The type extra selects the collected listing. Both its key and value come from the
        // activity's companion.
        collect.putExtra(QbankReciteCollectActivity.Companion.getKEY_RECITE_LIST_TYPE(), QbankReciteCollectActivity.Companion.getCOLLECT_TYPE());
        collect.putExtra("QBANK_AI_POINT_IDS", "632,633,634");
        QbankReciteCollectActivity collected = Robolectric.buildActivity(QbankReciteCollectActivity.class, collect).setup().get();
        idleUntil(() -> !collected.getReciteCollectAdapter().getData().isEmpty());
        ReciteCollectListItemVo item = collected.getReciteCollectAdapter().getData().get(0);
        assertEquals(632, item.getThreePointId());
        // One entry was collected, so the point shows a count of 1.
        assertEquals(1, item.getLemmaNum());

        // A fresh list activity reloads the count instead of reading the first one's stale text.
        QbankReciteActivity again = openList();
        assertEquals(String.valueOf(Integer.parseInt(collectedBefore) + 1), again.getTv_collect_num().getText().toString());
    }

    /**
     * A collect tapped on a page whose answer comes back after the user has swiped on lands on the
     * entry that was tapped; the page now shown keeps its own state. (A user of their own, so the
     * entries start uncollected whatever ran before.)
     */
    @Test
    public void aCollectAnsweredAfterASwipeLandsOnTheTappedEntry() throws Exception {
        // The user id is set back to -1 in the finally block, so later tests run as the default
        // user even when an assertion here fails.
        UserSession.setUserId(1002);
        try {
            QbankReciteActivity list = openList();
            list.getReciteAdapter().getOnItemClickListener().onItemClick(list.getReciteAdapter(), null, 0);
            Intent pages = shadowOf(list).getNextStartedActivity();
            QbankRecitePageActivity page = Robolectric.buildActivity(QbankRecitePageActivity.class, pages).setup().get();
            ImageView collect = page.findViewById(R.id.iv_collect);

            // The swipe follows straight after the tap, before idleUntil lets the collect answer
            // arrive, so the answer is handled while the second page is shown.
            Tap.on(collect);
            swipeLeft(page.findViewById(R.id.vp_recite));
            // 2/2 shows the pager has moved to the second of the two entries.
            assertEquals("2/2", ((TextView) page.findViewById(R.id.tv_part)).getText().toString());
            idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
            // The first entry, the one tapped, is collected while the second stays 0, and the icon
            // keeps the not-collected drawable that belongs to the page now in view.
            assertEquals(1, ReciteDataManager.getInstance().getRecites().get(0).getWhetherCollect());
            assertEquals(0, ReciteDataManager.getInstance().getRecites().get(1).getWhetherCollect());
            assertEquals(R.drawable.qbank_answer_more_not_collect, shadowOf(collect.getDrawable()).getCreatedFromResId());
        } finally {
            UserSession.setUserId(-1);
        }
    }

    /** A finger dragged from right to left across the view, through its window; the looper is not run. */
    private static void swipeLeft(View view) {
        Tap.seen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Vertical middle of the view, in window coordinates.
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Eleven events: down at i = 0, moves for 1 to 9, up at 10.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x runs from 0.9 of the width down in steps of 0.08: i = 0 gives 0.9, i = 5 gives 0.5
            // and i = 10 gives 0.1, a right-to-left drag across 80% of the view.
            float x = at[0] + view.getWidth() * (0.9f - 0.08f * i);
            // All events share the same downTime, so they form one gesture, and the event time
            // advances 10 ms per step.
            MotionEvent event = MotionEvent.obtain(down, down + 10L * i, action, x, y, 0);
            // Dispatching through the root view sends the events down the whole hierarchy, so
            // parents can intercept them as they would for a real finger.
            view.getRootView().dispatchTouchEvent(event);
            // Returns the event to the pool that obtain took it from, once dispatch is done with
            // it.
            event.recycle();
        }
    }

    @Test
    public void pagesOfAnEmptyCollectedPointShowNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QbankRecitePageActivity.class);
        // Page type 2 with point 634 opens that point's collected entries. The test expects none,
        // so the counter reads 0/0.
        intent.putExtra("QBANK_RECITE_PAGE_TYPE", 2);
        intent.putExtra("QBANK_AI_POINT_ID", 634);
        QbankRecitePageActivity page = Robolectric.buildActivity(QbankRecitePageActivity.class, intent).setup().get();
        android.widget.TextView part = page.findViewById(R.id.tv_part);
        // contentEquals compares the CharSequence directly, without converting the text to a
        // String first.
        idleUntil(() -> "0/0".contentEquals(part.getText()));
        assertEquals("0/0", part.getText().toString());
        // Some toast is expected for the empty case, but its text is not checked.
        assertNotNull(ShadowToast.getLatestToast());
    }
}
