/*
 * Drives the past-class screen through to the video/PDF cache screen under Robolectric and checks
 * what it lists, downloads and reports. setUp starts the support environment, fixes the student
 * id, empties the download and course tables and registers free storage, so each test begins with
 * no kept downloads. The tests poll with AiClassTestSupport.await and lay out the window on each
 * round, because lists and fragments appear only after the main looper runs and views are
 * measured. page finds a cache tab by its index, and shown and texts collect the visible text of
 * the view tree for the assertions.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.entity.LearnParamBean;
import com.evdanix.ai_class.ui.addofflinecache.view.VideoAndPdfCacheActivity;
import com.evdanix.ai_class.ui.addofflinecache.view.VideoPdfCacheFragment;
import com.evdanix.ai_class.ui_new.course_home.CoursePastActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.utils.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import db.AppDatabaseHelper;
import session.UserSession;
import standin.backend.Backend;

/**
 * Past courses (61544) → the class's video/PDF cache: the lessons of the class from the server, a
 * lesson's courseware downloaded into the app's files through the courseware queue.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPdfCacheJobTest {

    /**
     * Set in setUp and used to check that a downloaded file lands under the app's files directory.
     */
    private Application app;

    @Before
    public void setUp() {
        app = AiClassTestSupport.start(8611);
        UserSession.setStudentId(93611);
        // Both download tables are emptied so that loadAll().get(0) in the tests reads the one row
        // the test itself created.
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().deleteAll();
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownTaskInfoDao().deleteAll();
        // The course table is cleared too, so the lessons listed come from the server answer
        // rather than from rows left by an earlier test.
        com.evdanix.ai_class.hepler.DBHelper.getInstance().getDaoSession().getCourseBeanDao().deleteAll();
        // Robolectric's StatFs reports 100000 available blocks of 4096 bytes, about 400 MB, at the
        // storage path, so downloads are not refused for lack of space.
        ShadowStatFs.registerStats(StorageUtils.getStoragePath(), 200000, 100000, 100000);
    }

    @Test
    public void pastClassCacheListsTheLessonsAndDownloadsACourseware() throws Exception {
        ClassListBean past = pastClass();
        Bundle bundle = new Bundle();
        bundle.putParcelable("classBean", past);
        // Intent code 61544 opens the past-course screen, with the class passed in the bundle
        // under classBean.
        CoursePastActivity pastScreen = Robolectric.buildActivity(CoursePastActivity.class,
                IntentFactory.createIntent(61544, bundle)).setup().get();
        // The functions panel only appears after the class has loaded, so the main looper is
        // advanced 100 ms on each poll until it is visible.
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pastScreen.findViewById(R.id.sv_more_func).getVisibility() == View.VISIBLE;
        });
        // the cache entry: the class's state comes first, then the cache screen opens
        pastScreen.findViewById(R.id.cl_func_main).performClick();
        // The started intent is kept in an AtomicReference because getNextStartedActivity removes
        // it: once read, later polls return null.
        AtomicReference<Intent> started = new AtomicReference<>();
        AiClassTestSupport.await(() -> {
            Intent next = shadowOf(pastScreen).getNextStartedActivity();
            if (next != null) started.set(next);
            return started.get() != null;
        });
        assertEquals(VideoAndPdfCacheActivity.class.getName(), started.get().getComponent().getClassName());

        // The cache screen is built from the very intent the past screen started, so it receives
        // the same extras.
        VideoAndPdfCacheActivity cache = Robolectric.buildActivity(VideoAndPdfCacheActivity.class, started.get()).setup().get();
        // Waits until the courseware lesson's title is actually shown and the second tab's
        // fragment exists with its adapter set.
        AiClassTestSupport.await(() -> shown(cache).contains("1.2 会计信息质量要求") && page(cache, 1) != null
                && page(cache, 1).getAdapter() != null);
        // Tab 0 lists both lessons of the class, while tab 1, checked next, lists only one of
        // them.
        assertEquals(2, page(cache, 0).getAdapter().getItemCount());
        VideoPdfCacheFragment coursewares = page(cache, 1);
        // only the lesson with courseware is offered on the courseware page
        assertEquals(1, coursewares.getAdapter().getItemCount());
        assertEquals("1.2 会计信息质量要求", coursewares.getAdapter().getCourseList().get(0).getCourseName());

        // Rows exist only after layout, so layOut runs before findViewHolderForAdapterPosition,
        // which would otherwise return null.
        RecyclerView list = coursewares.getView().findViewById(R.id.rlv_video_pdf_cache);
        layOut(cache);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_cache_root).performClick();
        // Each poll lays out again so the bound row follows the adapter's state; the test waits
        // for pdf state 5 before it reads the file path.
        AiClassTestSupport.await(() -> {
            layOut(cache);
            return coursewares.getAdapter().getCourseList().get(0).getPdf_down_state() == 5;
        });
        String path = coursewares.getAdapter().getCourseList().get(0).getPdf_file_path();
        // The path must lie inside the app's private files and the file must be non-empty; the
        // path itself is the failure message.
        assertTrue(path, path.startsWith(app.getFilesDir().getPath()) && new File(path).length() > 0);
        // Only one TextDownBean row exists, because setUp emptied the table; it is tied to class
        // 2901.
        TextDownBean kept = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().loadAll().get(0);
        assertEquals(2901, kept.getClassId());
        assertEquals(1, kept.getDownState());
        // The row's text changes to the finished label only after a relayout, so the list is laid
        // out on every poll.
        AiClassTestSupport.await(() -> {
            layOut(cache);
            return texts(list).contains("已完成");
        });
        // the lesson counts as studied on the server
        AiClassTestSupport.await(() -> Backend.start().posted("/classes/studyProgress").size() > 0);
        assertEquals("c-72002", Backend.start().posted("/classes/studyProgress").get(0).params.get("courseUUID"));
    }

    @Test
    public void pastClassTeacherDialoguesCacheDownloadsTheDialoguesSlides() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelable("classBean", pastClass());
        CoursePastActivity pastScreen = Robolectric.buildActivity(CoursePastActivity.class,
                IntentFactory.createIntent(61544, bundle)).setup().get();
        // Here only the dialogue entry cl_func_ms is awaited, not the whole functions panel.
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pastScreen.findViewById(R.id.cl_func_ms).getVisibility() == View.VISIBLE;
        });
        pastScreen.findViewById(R.id.cl_func_ms).performClick();
        // Read right after the click with no polling, so the click must start the activity at
        // once.
        Intent started = shadowOf(pastScreen).getNextStartedActivity();
        assertEquals(VideoAndPdfCacheActivity.class.getName(), started.getComponent().getClassName());
        // downType 2 selects the dialogue list, whereas the retry test opens the cache with
        // downType 1.
        assertEquals(2, started.getIntExtra("downType", 0));

        VideoAndPdfCacheActivity cache = Robolectric.buildActivity(VideoAndPdfCacheActivity.class, started).setup().get();
        AiClassTestSupport.await(() -> shown(cache).contains("名师对话：错题精讲") && page(cache, 1) != null
                && page(cache, 1).getAdapter() != null);
        VideoPdfCacheFragment slides = page(cache, 1);
        // only the dialogue with a PDF is offered on the courseware page
        assertEquals(1, slides.getAdapter().getItemCount());
        RecyclerView list = slides.getView().findViewById(R.id.rlv_video_pdf_cache);
        layOut(cache);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_cache_root).performClick();
        AiClassTestSupport.await(() -> {
            layOut(cache);
            return texts(list).contains("已完成");
        });
        TextDownBean kept = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().loadAll().get(0);
        // The kept row records download type 6 and course 6201, and the file at its path is
        // non-empty.
        assertEquals(6, kept.getDownType());
        assertEquals(6201L, kept.getCourseId());
        assertTrue(new File(kept.getFilepath()).length() > 0);
    }

    @Test
    public void aClassWithoutLessonsOffersARetry() throws Exception {
        // Builds the cache intent by hand for class 2999 with downType 1, without going through
        // the past screen.
        LearnParamBean param = new LearnParamBean();
        param.setClassId(2999);
        param.setClassStudentId(92999);
        Intent intent = new Intent(app, VideoAndPdfCacheActivity.class);
        intent.putExtra("downType", 1);
        intent.putExtra("learnParamBean", param);
        VideoAndPdfCacheActivity cache = Robolectric.buildActivity(VideoAndPdfCacheActivity.class, intent).setup().get();
        // Class 2999 yields no lessons, and the screen shows its tap-to-reload message instead of
        // a list.
        AiClassTestSupport.await(() -> shown(cache).contains("网络连接失败，点击重新加载"));
    }

    /**
     * Loads the class list through AiClassFrameHelper and returns class 2901, failing the test if
     * the list lacks it.
     */
    private ClassListBean pastClass() throws InterruptedException {
        AiClassTestSupport.answerOf(AiClassFrameHelper::getClassListByNet);
        ClassListBean past = AiClassFrameHelper.findClassById(2901);
        assertNotNull(past);
        return past;
    }

    /**
     * Returns the cache fragment whose getIndex matches, or null while the pager has not created
     * it yet; the await conditions depend on that null.
     */
    private static VideoPdfCacheFragment page(FragmentActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoPdfCacheFragment && ((VideoPdfCacheFragment) f).getIndex() == index) {
                return (VideoPdfCacheFragment) f;
            }
        }
        return null;
    }

    /**
     * Measures and lays out the whole window at a fixed 1080 by 1920 size, then drains the main
     * looper, so RecyclerView rows are bound and posted work has run.
     */
    private static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the text of every visible TextView in the activity after a fresh layout.
     */
    private static List<String> shown(Activity activity) {
        layOut(activity);
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Walks depth-first in child order; isShown drops views that are hidden themselves or sit
     * under a hidden parent, so text on a gone tab never matches.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
