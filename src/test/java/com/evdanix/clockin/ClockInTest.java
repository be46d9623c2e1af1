/*
 * Exercises clock-in through the activity, the home dialog service and the model against the
 * Backend. setUp signs requests, records privacy consent, starts the Backend and fixes the SKU,
 * then clears the month log cache, the popup queue and the service's static dialog flags, all of
 * which live on across tests. Each test picks its own user id, so the Backend's history for that
 * user decides the streak. waitUntil polls, idles the main looper and asserts, while findFragment
 * and todayCell read the dialog fragments and the calendar grid.
 */
package com.evdanix.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.clockin.dialog.ClockAwardCompleteDialog;
import com.evdanix.clockin.entity.ClockInLog;
import com.evdanix.clockin.module.ClockInModelImpl;
import com.evdanix.clockin.service.ClockModuleServiceImpl;
import com.evdanix.clockin.utils.CalendarDataCache;
import com.evdanix.clockin.view.ClockDialogFragment;
import com.evdanix.clockin.view.ClockInActivity;
import com.evdanix.duiba.base_core.global.config.SkuHelper;
import com.evdanix.duiba.base_core.global.config.UserHelper;
import com.evdanix.duiba.base_core.http.BaseModle;
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import io.reactivex.disposables.Disposable;
import popup.AppManager;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The clock-in against the backend stand-in: opening the clock-in page clocks in for the day and
 * shows the streak, the total and the calendar from the posted clock-ins; the home's clock dialog;
 * a refused clock-in; the month log cache.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {
    private Application app;
    /**
     * Kept so the tests can count the requests posted to an endpoint before and after an action.
     */
    private Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SignatureUtils.init(app, AppInfo2.getAppType());
        UserInfoHelper.setPrivacyAgreed(true);
        backend = Backend.start();
        SkuHelper.INSTANCE.setSKU_ID_CURRENT(1);
        // Cached months survive across tests in this singleton, so it is cleared to make the log
        // test's first call reach the Backend.
        CalendarDataCache.INSTANCE.clear();
        // Drops queued popups, so a dialog from an earlier test cannot block this one.
        AppManager.getInstance().destroy();
        // Both companion fields are static and would otherwise carry the queued flag and a pending
        // request over from the previous test.
        ClockModuleServiceImpl.Companion.setCLOCK_DIALOG_IN_PUW_MANAGER_QUEUE(false);
        ClockModuleServiceImpl.Companion.setGET_CLOCK_DIALOG_DATA_DISPOSSABLE(null);
    }

    @Test
    public void openingThePageClocksInAndShowsTheStreakFromThePostedClockIns() throws Exception {
        // The stand-in's history: this user clocked in on the two days before today.
        UserHelper.INSTANCE.setUSERID(7501);
        // Counted first, because the Backend's record of saves is shared across tests; exactly one
        // more save must follow.
        int savesBefore = backend.posted("/learn-app/punch-card/save").size();
        ClockInActivity activity = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        TextView continuously = activity.findViewById(R.id.clock_continuously_day_tv);
        TextView total = activity.findViewById(R.id.clock_total_day_tv);
        // Two earlier days plus today's clock-in make both counts 3, and the selected today cell
        // shows that the calendar has marked today.
        waitUntil(() -> "3".contentEquals(continuously.getText()) && "3".contentEquals(total.getText())
                && todayCell(activity) != null && todayCell(activity).isSelected());

        assertEquals(savesBefore + 1, backend.posted("/learn-app/punch-card/save").size());
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        // The 3-day award is reached: its dialog shows; the list keeps the awards still ahead.
        waitUntil(() -> findFragment(activity, "ClockAwardCompleteDialog") != null
                && findFragment(activity, "ClockAwardCompleteDialog").getView() != null);
        TextView awardText = findFragment(activity, "ClockAwardCompleteDialog").getView()
                .findViewById(R.id.clock_award_complete_limit_day_tv);
        assertEquals("连续打卡3天，获得奖励", awardText.getText().toString());
        RecyclerView awards = activity.findViewById(R.id.clock_target_award_rv);
        waitUntil(() -> awards.getAdapter().getItemCount() == 2);

        boolean[] today = {false};
        // isClockToday answers through a callback; the one-element array lets the lambda store the
        // answer, and the assertion right after it relies on the callback having already run.
        new ClockModuleServiceImpl().isClockToday(isClockToday -> today[0] = isClockToday);
        assertTrue(today[0]);
    }

    @Test
    public void theHomeClockDialogClocksInOnceAndCountsTheDay() throws Exception {
        UserHelper.INSTANCE.setUSERID(7502);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClockModuleServiceImpl service = new ClockModuleServiceImpl();
        // checkShowClockDialog adds ClockDialogFragment to the host's fragment manager only after
        // the data arrives, hence the wait for its view.
        service.checkShowClockDialog(host.getSupportFragmentManager());
        waitUntil(() -> findFragment(host, ClockDialogFragment.FRAGMENT_TAG) != null
                && findFragment(host, ClockDialogFragment.FRAGMENT_TAG).getView() != null);
        View dialogView = findFragment(host, ClockDialogFragment.FRAGMENT_TAG).getView();
        TextView continuous = dialogView.findViewById(R.id.already_continuous_clock_num_of_day_tv);
        // Before the tap the count is 3, as the Backend reports for user 7502.
        assertEquals("3", continuous.getText().toString());

        // Tapping the clock button clocks in, and the count moves from 3 to 4 out of a 7-day
        // target.
        Tap.on(dialogView.findViewById(R.id.clock_btn_sdv));
        waitUntil(() -> "4".contentEquals(continuous.getText()));
        assertEquals("已连续打卡4/7天", ((TextView) dialogView.findViewById(R.id.continuous_clock_tv)).getText().toString());

        // Clocked in today: the dialog is not queued again, even after the queue is cleared.
        AppManager.getInstance().destroy();
        ClockModuleServiceImpl.Companion.setCLOCK_DIALOG_IN_PUW_MANAGER_QUEUE(false);
        FragmentActivity later = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The count of pop requests proves the second check actually ran before the test asserts
        // that no dialog appeared.
        int pops = backend.posted("/learn-app/punch-card/pop").size();
        service.checkShowClockDialog(later.getSupportFragmentManager());
        waitUntil(() -> backend.posted("/learn-app/punch-card/pop").size() > pops);
        // Ten steps of 100 ms give one second of looper time, so any delayed fragment add has run
        // before the check.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNull(findFragment(later, ClockDialogFragment.FRAGMENT_TAG));
    }

    /** The award dialog shown before an award is queued closes at once, as it does when the last award is taken. */
    @Test
    public void theAwardDialogShownWithNoAwardCloses() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Shown straight from getInstance, with no award given to it first.
        ClockAwardCompleteDialog.Companion.getInstance().show(host.getSupportFragmentManager(), "ClockAwardCompleteDialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findFragment(host, "ClockAwardCompleteDialog"));
    }

    @Test
    public void aRefusedClockInShowsTheServersReason() throws Exception {
        // A user id of -1 makes the service treat the user as signed out.
        UserHelper.INSTANCE.setUSERID(-1);
        // Not signed in: the page is not opened.
        new ClockModuleServiceImpl().startClockDetailActivity(app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("请登录后再试", ShadowToast.getTextOfLatestToast());

        // Opened anyway, the stand-in refuses the clock-in and its reason is shown.
        ClockInActivity activity = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("请登录后再打卡", message.getText().toString());
        // With the clock-in refused, the streak stays at 0.
        assertEquals("0", ((TextView) activity.findViewById(R.id.clock_continuously_day_tv)).getText().toString());
    }

    @Test
    public void aMonthsLogIsFetchedOnceAndThenServedFromTheCache() throws Exception {
        UserHelper.INSTANCE.setUSERID(7503);
        // Calendar.MONTH counts from zero, so one is added to get the month number the model
        // expects.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int requests = backend.posted("/learn-app/punch-card/log").size();
        List<BaseModle<ClockInLog>> answers = new ArrayList<>();
        // Only successes are collected, so both calls must reach onSuccsess.
        OnHttpResponseListenner2<BaseModle<ClockInLog>> listener = new OnHttpResponseListenner2<BaseModle<ClockInLog>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccsess(BaseModle<ClockInLog> data) {
                answers.add(data);
            }

            @Override
            public void onFailure(BaseModle<ClockInLog> data, Throwable throwable) {
            }
        };
        ClockInModelImpl model = new ClockInModelImpl();
        model.getClockInLog(1, 7503, year, month, listener);
        // The first answer comes from the network asynchronously, so it is awaited.
        waitUntil(() -> answers.size() == 1);
        // The second call for the same month is answered at once: the assertion follows with no
        // wait, and only one log request in total reaches the Backend.
        model.getClockInLog(1, 7503, year, month, listener);
        assertEquals(2, answers.size());
        // The cached answer carries an empty data list.
        assertTrue(answers.get(1).getResInfo().getData().isEmpty());
        assertEquals(requests + 1, backend.posted("/learn-app/punch-card/log").size());
        // The cache key is the four-digit year followed by the month padded to two digits, so
        // month 3 becomes 03.
        assertNotNull(CalendarDataCache.INSTANCE.get(String.format("%d%02d", year, month)));
        assertFalse(backend.posted("/learn-app/punch-card/log").isEmpty());
    }

    /**
     * Scans the calendar's rows for the first cell whose text is today's day of the month; each
     * child is cast to TextView, and the result is null while the month is not yet drawn.
     */
    private static TextView todayCell(FragmentActivity activity) {
        CalendarView calendar = activity.findViewById(R.id.clock_calendar_view);
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        for (int r = 0; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView cell = (TextView) row.getChildAt(c);
                if (day.contentEquals(cell.getText())) {
                    return cell;
                }
            }
        }
        return null;
    }

    private static Fragment findFragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Polls within Wait.until's limits, then drains the main looper once more and asserts, so a
     * wait that runs out fails here with one message.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 300, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
