/*
 * Opens class pages with a class taken from the list the server returned for a fresh user and
 * student, then checks what each page shows or starts. openClass does that setup, chapterPages
 * finds the built ChapterFragment pages inside the fragment in fl_container, and laidOut sizes a
 * page's list so its rows exist. Pages load later, so each check idles the main looper in steps
 * until the expected pages, counts or views appear. Earlier activity starts are drained before a
 * click, so the next started intent is the one the click made.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.ui_new.course.view.appointment.AppointmentActivity;
import com.evdanix.ai_class.ui_new.course.view.base.ChapterFragment;
import com.evdanix.ai_class.ui_new.course.view.course.CourseActivity;
import com.evdanix.ai_class.ui_new.course.view.work.WorkActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.fragment.app.FragmentActivity;
import session.UserSession;

/**
 * A class's pages opened with the class from the server's list: the timetable (chapters and
 * lessons with the student's progress from the kept watch records), the homework page (only
 * lessons with homework; a tap opens the question bank's answer page on the lesson's questions)
 * and the placement-interview appointment.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassPagesJobTest {

    /**
     * Starts the session for the user, sets the student id, fetches the class list and returns the
     * class with the given id, or null if the list lacks it. The appointment tests use it only for
     * this setup and build their own bean.
     */
    private static ClassListBean openClass(int userId, int studentId, int classId) throws Exception {
        Application app = AiClassTestSupport.start(userId);
        UserSession.setStudentId(studentId);
        AiClassTestSupport.answerOf(AiClassFrameHelper::getClassListByNet);
        return AiClassFrameHelper.findClassById(classId);
    }

    /**
     * Returns an empty list while the host fragment is missing or not added, so a wait can call it
     * before the page has loaded. Children without a view are left out, so a page counts only once
     * it is built.
     */
    private static List<ChapterFragment> chapterPages(FragmentActivity activity) {
        List<ChapterFragment> pages = new ArrayList<>();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (host == null || !host.isAdded()) return pages;
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof ChapterFragment && f.getView() != null) pages.add((ChapterFragment) f);
        }
        return pages;
    }

    /**
     * Relies on the page having a view, which chapterPages ensures; the exact measure and layout
     * make the list create the rows that getChildAt reads.
     */
    private static RecyclerView laidOut(ChapterFragment page) {
        RecyclerView rv = page.getView().findViewById(R.id.recycle_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void timetableShowsTheChaptersWithTheStudentsProgress() throws Exception {
        ClassListBean bean = openClass(8201, 93201, 3101);
        assertNotNull(bean);
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, new Intent().putExtra("classBean", bean)).setup().get();
        // Each try idles 100 ms so delayed page work runs. The loaded state is two chapter pages,
        // the first with three lessons.
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<ChapterFragment> pages = chapterPages(activity);
            return pages.size() == 2 && pages.get(0).getAdapter() != null && pages.get(0).getAdapter().getItemCount() == 3;
        });
        ChapterFragment first = null;
        // Pages are matched by chapter id, so the check does not depend on the order in which the
        // fragments were added.
        for (ChapterFragment page : chapterPages(activity)) {
            if (page.getChapter().getChapterId() == 801) first = page;
        }
        assertNotNull(first);
        RecyclerView rv = laidOut(first);
        // The two-second idle lets later updates such as the watch progress run. The second
        // measure and layout then bring the rows up to date before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getChildAt(0);
        assertEquals("1.1 会计概念", ((TextView) row.findViewById(R.id.tv_lesson_name)).getText().toString());
        // Half of the lesson watched, from the kept record on the server.
        assertEquals("50", ((TextView) row.findViewById(R.id.tv_progress)).getText().toString());
        // The second lesson of the same chapter shows 0, so the 50 above belongs to the first
        // lesson alone.
        assertEquals("0", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_progress)).getText().toString());
    }

    @Test
    public void homeworkPageOpensTheLessonsQuestionsInTheAnswerPage() throws Exception {
        ClassListBean bean = openClass(8202, 93202, 3101);
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        WorkActivity activity = Robolectric.buildActivity(WorkActivity.class, new Intent().putExtra("classBean", bean)).setup().get();
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<ChapterFragment> pages = chapterPages(activity);
            // Of the two chapters the timetable shows for this class, only one remains here, still
            // with its three lessons.
            return pages.size() == 1 && pages.get(0).getAdapter() != null && pages.get(0).getAdapter().getItemCount() == 3;
        });
        // Only the chapter with homework stays, shown as a single chapter.
        assertEquals("第一章 总论", ((TextView) activity.findViewById(R.id.tv_single_chapter)).getText().toString());
        RecyclerView rv = laidOut(chapterPages(activity).get(0));
        View work = rv.getChildAt(0).findViewById(R.id.rl_work);
        assertEquals(View.VISIBLE, work.getVisibility());
        // Drains the intents started during setup so that the wait below sees only what the tap
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        work.performClick();
        AtomicReference<Intent> started = new AtomicReference<>();
        // Only a started activity whose class is in the com.evdanix.qbank package is kept, so any
        // other start the tap causes is skipped.
        AiClassTestSupport.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().startsWith("com.evdanix.qbank")) started.set(next);
            return started.get() != null;
        });
        assertEquals("com.evdanix.qbank.ui.answer.QbankAnswerActivity", started.get().getComponent().getClassName());
        // An AI lesson's homework is made of its exam points.
        assertEquals("9001,9002", started.get().getStringExtra("QBANK_ID"));
    }

    @Test
    public void appointmentPageFollowsTheServersInterviewState() throws Exception {
        openClass(8203, 93203, 3101);
        // The interview class is built by hand rather than taken from the fetched list; openClass
        // still runs for the session and the student id.
        ClassListBean interview = new ClassListBean();
        interview.setClassId(3103);
        interview.setClassStudentId(91003);
        interview.setClassCourseType(11);
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, new Intent().putExtra("classBean", interview)).setup().get();
        TextView button = activity.findViewById(R.id.tv_bottom);
        // The bottom button stays hidden until the server's state arrives, so its visibility marks
        // the end of loading.
        AiClassTestSupport.await(() -> button.getVisibility() == View.VISIBLE);
        assertEquals("预约分班", button.getText().toString());
        assertEquals("课程已开启预约分班请选择自己适合的课程", ((TextView) activity.findViewById(R.id.tv_middle)).getText().toString());
        button.performClick();
        // The web page is started directly by the click, so no wait is needed; its url must carry
        // the class student id 91003.
        Intent web = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(web);
        assertTrue(String.valueOf(web.getStringExtra("url")), web.getStringExtra("url").contains("91003"));
    }

    @Test
    public void appointmentPageOpenedFromASchemeKeepsTheClassInItsBundle() throws Exception {
        openClass(8203, 93203, 3101);
        ClassListBean interview = new ClassListBean();
        interview.setClassId(3103);
        interview.setClassStudentId(91003);
        interview.setClassCourseType(11);
        Bundle scheme = new Bundle();
        scheme.putParcelable("classBean", interview);
        // Here the bean sits in a Bundle under the scheme extra rather than directly in the
        // intent; the page must find it there and not finish during setup.
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, new Intent().putExtra("scheme", scheme)).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void homeworkHeaderOpensTheClassWrongQuestionList() throws Exception {
        ClassListBean bean = openClass(8204, 93204, 3101);
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        WorkActivity activity = Robolectric.buildActivity(WorkActivity.class, new Intent().putExtra("classBean", bean)).setup().get();
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The search is repeated on each try because the wrong-question header may appear only
            // after the content loads.
            return activity.findViewById(R.id.rl_wdct) != null;
        });
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        activity.findViewById(R.id.rl_wdct).performClick();
        // The intent is read from the activity's own shadow, since the click starts from it. The
        // list page is then built from that same intent, so it gets the mold CT set by the header.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.evdanix.ai_class.ui_new.list.QbankListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("CT", open.getStringExtra("mold"));

        com.evdanix.ai_class.ui_new.list.QbankListActivity list =
                Robolectric.buildActivity(com.evdanix.ai_class.ui_new.list.QbankListActivity.class, open).setup().get();
        assertEquals("我的错题", ((TextView) list.findViewById(R.id.class_qbank_list_title)).getText().toString());
        RecyclerView rv = list.findViewById(R.id.class_qbank_list_recyclerview);
        // The item count may cover more than chapters, so only at least two items are awaited. The
        // chapter and its two lessons are read from getData.
        AiClassTestSupport.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        com.evdanix.ai_class.ui_new.list.adapter.ClassChapterAdapter adapter = (com.evdanix.ai_class.ui_new.list.adapter.ClassChapterAdapter) rv.getAdapter();
        assertEquals("第一章 总论", adapter.getData().get(0).getChapterName());
        assertEquals(2, adapter.getData().get(0).getCourseList().size());
    }

    /** A class the server has no chapters for gets no chapter pages; its lesson list stays hidden. */
    @Test
    public void classWithoutChaptersShowsTheEmptyTimetable() throws Exception {
        openClass(8205, 93205, 3101);
        ClassListBean none = new ClassListBean();
        // The class is built by hand with ids that are not among the classes checked from the
        // fetched list.
        none.setClassId(3999);
        none.setClassStudentId(93999);
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, new Intent().putExtra("classBean", none)).setup().get();
        // The host fragment is taken once, right after setup, and its view is checked again on
        // each try.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View state = host.getView() == null ? null : host.getView().findViewById(R.id.cl_content_layout);
            // A missing content layout keeps the wait going; the wait ends only once the layout
            // exists and is not shown.
            return state != null && !state.isShown();
        });
        assertTrue(chapterPages(activity).isEmpty());
    }
}
