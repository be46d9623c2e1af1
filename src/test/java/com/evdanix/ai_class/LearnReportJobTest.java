/*
 * Robolectric tests of LearnReportActivity. One reaches the report through CourseActivity's
 * timetable and two open it directly with a hand-built class bean. The page helper finds a report
 * tab's fragment by its index. The records helper advances the main looper and counts that
 * fragment's adapter items, so it can serve as a polling condition. The tests wait for server data
 * before reading rank, hours, list records and toasts.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.ui_new.course.view.course.CourseActivity;
import com.evdanix.ai_class.entity.ClassLearnHWorkBean;
import com.evdanix.ai_class.entity.ClassLearnTkuBean;
import com.evdanix.ai_class.ui.queryresult.QueryResultWebActivity;
import com.evdanix.ai_class.ui_new.report.view.LearnReportActivity;
import com.evdanix.ai_class.ui_new.report.view.LearnReportFragment;
import com.evdanix.ai_class.ui_new.report.view.MyScrollIndicatorView;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import session.UserSession;
import testsupport.Tap;

/**
 * The learn report, opened from a class's timetable by a tap on its study progress: the report the
 * timetable loaded (the hours of study from the server's report) and the user's place in the
 * class's ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnReportJobTest {

    @Test
    public void timetableTapOpensTheReportWithTheUsersHoursAndRank() throws Exception {
        Application app = AiClassTestSupport.start(8601);
        UserSession.setStudentId(93601);
        AiClassTestSupport.answerOf(AiClassFrameHelper::getClassListByNet);
        ClassListBean bean = AiClassFrameHelper.findClassById(3101);
        assertNotNull(bean);

        // CourseActivity receives the bean as the "classBean" extra, as the report later does.
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, new Intent().putExtra("classBean", bean)).setup().get();
        // The test polls until the timetable fragment in fl_container shows 42.0, so the report's
        // data has arrived before the tap.
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Fragment f = course.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            View v = f == null ? null : f.getView();
            TextView avg = v == null ? null : v.findViewById(R.id.tv_class_progress);
            return avg != null && "42.0".equals(avg.getText().toString());
        });
        View timetable = course.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        timetable.findViewById(R.id.ll_study_progress).performClick();
        // The start is recorded on the course activity, so it is read through that activity's
        // shadow.
        Intent next = shadowOf(course).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LearnReportActivity.class.getName(), next.getComponent().getClassName());

        LearnReportActivity report = Robolectric.buildActivity(LearnReportActivity.class, next).setup().get();
        AiClassTestSupport.await(() -> "2".equals(((TextView) report.findViewById(R.id.ai_report_tv_ranknum)).getText().toString()));
        assertEquals("12.5", ((TextView) report.findViewById(R.id.ai_report_tv_totaltime)).getText().toString());
        // The class average on the report must match the 42.0 the timetable showed.
        assertEquals("42.0", ((TextView) report.findViewById(R.id.ai_report_tv_bjp)).getText().toString());

        // The homework tab: the class's homework records from the server, newest first; the
        // question-bank tab: the user's records of the class's sku.
        AiClassTestSupport.await(() -> records(report, 1) > 0 && records(report, 3) > 0);
        // The casts tie tab 1 to homework records and tab 3 to question-bank records; if the order
        // of the tabs changes, these casts fail.
        ClassLearnHWorkBean work = (ClassLearnHWorkBean) page(report, 1).getAdapter().getMList().get(0);
        assertEquals("1.2 会计要素", work.getCourseName());
        ClassLearnTkuBean paper = (ClassLearnTkuBean) page(report, 3).getAdapter().getMList().get(0);
        assertEquals("经济法基础 章节练习", paper.getPaperName());

        // A tap on the rank opens the class's score query page.
        report.findViewById(R.id.ai_report_cl_rank).performClick();
        Intent query = shadowOf(report).getNextStartedActivity();
        assertNotNull(query);
        assertEquals(QueryResultWebActivity.class.getName(), query.getComponent().getClassName());
    }

    /**
     * Scans the activity's top-level fragments for the report fragment with this index, and
     * returns null while that tab has not been created.
     */
    private static LearnReportFragment page(LearnReportActivity report, int index) {
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            if (f instanceof LearnReportFragment && ((LearnReportFragment) f).getIndex() == index) return (LearnReportFragment) f;
        }
        return null;
    }

    /**
     * Returns 0 while the fragment is missing, so the polling continues instead of throwing.
     */
    private static int records(LearnReportActivity report, int index) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LearnReportFragment f = page(report, index);
        return f == null ? 0 : f.getAdapter().getMList().size();
    }

    @Test
    public void userOutsideTheRankingIsShownUnranked() throws Exception {
        Application app = AiClassTestSupport.start(8604);
        UserSession.setStudentId(93604);
        ClassListBean bean = new ClassListBean();
        bean.setClassId(3101);
        bean.setSkuId(1);
        // The class start time is the current time, and the bean has no class list entry behind
        // it.
        bean.setClassStartTime(System.currentTimeMillis());
        LearnReportActivity report = Robolectric.buildActivity(LearnReportActivity.class,
                new Intent().putExtra("classBean", bean)).setup().get();
        AiClassTestSupport.await(() -> "未上榜".equals(((TextView) report.findViewById(R.id.ai_report_tv_ranknum)).getText().toString()));
        // The id spelled ai_Report_tv_rank is the rank label, which is hidden for an unranked
        // user.
        assertEquals(View.GONE, report.findViewById(R.id.ai_Report_tv_rank).getVisibility());
    }

    /**
     * A homework record of a class the local class list lacks (the list read for the user before,
     * on this device, and not yet read again for the user now logged in): its tap says the class
     * has expired.
     */
    @Test
    public void homeworkRecordOfAClassOutsideTheClassListSaysTheClassExpired() throws Exception {
        AiClassTestSupport.start(8601);
        // This loads the class list for user 8601 before the user id changes, so the local list is
        // not read again for 8671.
        AiClassTestSupport.answerOf(AiClassFrameHelper::getClassListByNet);
        // user 8671 logs in; the local list is still 8601's, without 8671's class 3171
        UserSession.setUserId(8671);
        ClassListBean bean = new ClassListBean();
        bean.setClassId(3171);
        // Sku 2 with class 3171 is the pairing for which the server returns homework records.
        bean.setSkuId(2);
        bean.setClassStartTime(System.currentTimeMillis());
        LearnReportActivity report = Robolectric.buildActivity(LearnReportActivity.class,
                new Intent().putExtra("classBean", bean)).setup().get();
        AiClassTestSupport.await(() -> records(report, 1) > 0);
        // the 作业 tab; the pager turns to its page (frames)
        Tap.on(((MyScrollIndicatorView) report.findViewById(R.id.ai_report_moretab_indicator)).getItemView(1));
        View pager = report.findViewById(R.id.ai_report_moretab_viewPager);
        // Each try draws a frame of the decor view, and the wait ends once the pager has scrolled
        // exactly one page width, which is page index 1.
        AiClassTestSupport.await(() -> {
            AiClassTestSupport.frame(report.getWindow().getDecorView());
            return pager.getScrollX() == pager.getWidth();
        });
        // The first row of the homework list is tapped, and the test then expects the
        // expired-class toast.
        Tap.on(((RecyclerView) page(report, 1).getView().findViewById(R.id.ai_report_rc_list)).getChildAt(0));
        assertEquals("班级已过期", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.evdanix.tool_core.R.id.tv_toast_text)).getText().toString());
    }
}
