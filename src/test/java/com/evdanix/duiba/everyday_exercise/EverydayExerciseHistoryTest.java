package com.evdanix.duiba.everyday_exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.api.fresco.FrescoApi;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.duiba.everyday_exercise.activity.AnswerActivity;
import com.evdanix.duiba.everyday_exercise.activity.CalendarActivity;
import com.evdanix.duiba.everyday_exercise.activity.ResultPublishActivity;
import com.evdanix.duiba.everyday_exercise.activity.SeeSolutionActivity;
import com.evdanix.duiba.everyday_exercise.api.ExerciseApiClient;
import com.evdanix.duiba.everyday_exercise.entity.UserResult;
import com.evdanix.duiba.everyday_exercise.fragment.SeeSolutionFragment;
import com.evdanix.duiba.kjb_lib.db.DbHelper;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.duiba.luntan.R;
import com.evdanix.net.Signer;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.Callable;

import appinfo.AppInfo2;
import standin.backend.Backend;

/**
 * Everyday exercise's history: the calendar opens a day's paper (getcePaper) to answer, and once it
 * is handed in, its result (getUserScore, kept in the UserResult table), from which the solutions
 * of the paper show the answers handed in.
 */
@RunWith(RobolectricTestRunner.class)
public class EverydayExerciseHistoryTest {
    /** paper 301 of exercise-data.json starts at this time */
    private static final long PAPER_START = 1765584000000L;
    private Application app;

    // each test answers as its own user: the stand-in keeps hand-ins for the whole run
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        SignatureUtils.init(app, AppInfo2.getAppType());
        Signer.init(app, AppInfo2.getAppType());
        UserInfoHelper.setPrivacyAgreed(true);
        FrescoApi.INSTANCE.initialize(app);
        Backend.start();
    }

    @Test
    public void theCalendarOpensTheDaysPaperAndAfterTheHandInItsResult() throws Exception {
        KjbHelper.initialize(app, 1, "1", 1, 781, "test", 0, 0, 0, "学员", "", false);
        KjbHelper.setGroupId(app, 1);                                          // the group chosen: paper 301's
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        Calendar paperDay = Calendar.getInstance();
        paperDay.setTimeInMillis(PAPER_START);
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - paperDay.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - paperDay.get(Calendar.MONTH);
        for (int i = 0; i < months; i++) {
            calendar.findViewById(ResourceIds.Id2.calendar_back_iv).performClick();   // the month before
        }
        TextView month = calendar.findViewById(R.id.calendar_month_tv);
        assertTrue(month.getText().toString().startsWith(paperDay.get(Calendar.YEAR) + "-" + (paperDay.get(Calendar.MONTH) + 1)));

        clickDay(calendar, paperDay);
        Intent answer = waitForStarted(calendar);
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(301, answer.getIntExtra("paperId", 0));

        handIn("[{\"titleId\":3011,\"titleType\":1,\"answer\":\"B\"}]");
        clickDay(calendar, paperDay);
        Intent result = waitForStarted(calendar);
        assertEquals(ResultPublishActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(301, result.getBundleExtra("bundle").getInt("intValue"));
    }

    @Test
    public void theResultShowsTheScoreAndOpensTheSolutionsWithTheAnswersHandedIn() throws Exception {
        int userId = 881;
        KjbHelper.initialize(app, 1, "1", 1, userId, "test", 0, 0, 0, "学员", "", false);
        handIn("[{\"titleId\":3011,\"titleType\":1,\"answer\":\"B\"},{\"titleId\":3012,\"titleType\":2,\"answer\":\"AB\"},"
                + "{\"titleId\":3013,\"titleType\":3,\"answer\":\"B\"}]");
        Intent intent = new Intent(app, ResultPublishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("intValue", 301);
        intent.putExtra("bundle", bundle);
        ResultPublishActivity result = Robolectric.buildActivity(ResultPublishActivity.class, intent).setup().get();
        TextView accuracy = result.findViewById(ResourceIds.Id2.result_publish_myself_accuracy_tv);
        waitFor(() -> "67%".equals(accuracy.getText().toString()));   // two of three right
        assertEquals("每日一练 第1期", ((TextView) result.findViewById(ResourceIds.Id2.result_publish_title_tv)).getText().toString());
        UserResult kept = DbHelper.createDbUtils(result).findById(UserResult.class, 301);
        assertNotNull(kept);
        assertEquals(userId, kept.getUserId());

        result.findViewById(ResourceIds.Id2.result_publish_see_topic_yv).performClick();
        Intent solutions = shadowOf(result).getNextStartedActivity();
        assertEquals(SeeSolutionActivity.class.getName(), solutions.getComponent().getClassName());
        SeeSolutionActivity see = Robolectric.buildActivity(SeeSolutionActivity.class, solutions).setup().get();
        ViewPager pager = see.findViewById(ResourceIds.Id2.see_solution_vp);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        SeeSolutionFragment page = page(see, 1);
        assertEquals("AB", ((TextView) page.requireView().findViewById(ResourceIds.Id2.see_solution_my_result_tv)).getText().toString());
        assertEquals("ABD", ((TextView) page.requireView().findViewById(ResourceIds.Id2.see_solution_confirm_result_tv)).getText().toString());
    }

    @Test
    public void aDayAfterTodayOpensNothing() throws Exception {
        KjbHelper.initialize(app, 1, "1", 1, 777, "test", 0, 0, 0, "学员", "", false);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        calendar.findViewById(ResourceIds.Id2.calendar_go_iv).performClick();     // the next month
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        clickDay(calendar, next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(calendar).getNextStartedActivity());
    }

    private void handIn(String answers) throws Exception {
        assertEquals(0, ExerciseApiClient.provide(app).submitAnswer(String.valueOf(KjbHelper.getUserId(app)), "301", "95", answers)
                .execute().body().getState());
    }

    private static void clickDay(CalendarActivity calendar, Calendar day) {
        GridView grid = calendar.findViewById(R.id.calendar_gv);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int position = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        grid.performItemClick(null, position, position);
    }

    private static Intent waitForStarted(CalendarActivity calendar) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(calendar).getNextStartedActivity()) != null);
        return started[0];
    }

    private static SeeSolutionFragment page(SeeSolutionActivity activity, int index) {
        ViewPager pager = activity.findViewById(ResourceIds.Id2.see_solution_vp);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof SeeSolutionFragment && f.getArguments().getInt("exePaperIndex") == index && f.getView() != null) {
                    return (SeeSolutionFragment) f;
                }
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
