package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.duia.courses.ui.CoursesMainFragment;
import com.evdanix.ai_class.dialog.ClassExpireDateDialog;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.ui.addofflinecache.view.AddOfflineCacheActivity;
import com.evdanix.ai_class.ui.textdown.ui.TextbookActivity;
import com.evdanix.ai_class.ui_new.course.view.special.SpecialActivity;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import duia.duiaapp.login.LoginSteps;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.record.play.view.RecordActivity;

/**
 * A class from the program's start: the main screen's Courses tab, its 上课 page listing the
 * user's classes of the app's SKUs (the main screen gives the tab the SKUs), a tap on the user's
 * special class opening its special page with the class's chapters from the server, the page's
 * class info showing the class, its textbook entry listing the class type's textbooks, its
 * download icon listing the class's lessons to cache. The user logs in through the login screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AiClassFromStartTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AiClassTestSupport.start(-1);
        UserInfoHelper.setPrivacyAgreed(true);
        com.evdanix.ssx.lib_common.utils.GlobalDataManager.getInstance().onPrivacyAgreed(app);
        com.evdanix.ssx.lib_common.utils.ChannelHelper2.saveSku(app, 1);
        LoginSteps.codeLogin("13800001001");
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The main screen, its Courses tab, the 上课 page, a tap on the user's special class. */
    private SpecialActivity openSpecialPageFromStart() throws Exception {
        SSXMainActivity main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs);
        AiClassTestSupport.await(() -> {
            idle();
            return tabs.getTabCount() == 5;
        });
        tabs.getTabAt(2).select();
        idle();
        CoursesMainFragment[] courses = new CoursesMainFragment[1];
        AiClassTestSupport.await(() -> {
            idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CoursesMainFragment && f.getView() != null) courses[0] = (CoursesMainFragment) f;
            }
            return courses[0] != null && withText(courses[0].requireView().findViewById(com.android.duia.courses.R.id.tab_layout), "上课") != null;
        });
        withText(courses[0].requireView().findViewById(com.android.duia.courses.R.id.tab_layout), "上课").performClick();

        // the user's special class among the classes of the app's SKUs
        View[] row = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            for (Fragment page : courses[0].getChildFragmentManager().getFragments()) {
                View list = page.getView() == null ? null : page.getView().findViewById(com.android.duia.courses.R.id.ssx_course_recycler);
                if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 2400);
                    for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
                        View child = ((RecyclerView) list).getChildAt(i);
                        if (texts(child).contains("初级会计实务 专项班")) row[0] = child;
                    }
                }
            }
            return row[0] != null;
        });
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier starts
        }
        row[0].performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        if (started == null) started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the class did not open", started);
        assertEquals(SpecialActivity.class.getName(), started.getComponent().getClassName());

        return Robolectric.buildActivity(SpecialActivity.class, started).setup().get();
    }

    @Test
    public void theCoursesTabsSpecialClassOpensItsSpecialPage() throws Exception {
        SpecialActivity special = openSpecialPageFromStart();
        View root = special.getWindow().getDecorView();
        AiClassTestSupport.await(() -> {
            idle();
            return texts(root).contains("第一章 总论");
        });
        assertTrue(texts(root).contains("电子教材"));
    }

    @Test
    public void theSpecialPagesClassInfoShowsTheClass() throws Exception {
        SpecialActivity special = openSpecialPageFromStart();
        View root = special.getWindow().getDecorView();
        AiClassTestSupport.await(() -> {
            idle();
            return texts(root).contains("第一章 总论") && withText(root, "班级信息") != null;
        });
        View item = withText(root, "班级信息");
        while (item != null && !"班级信息".equals(item.getTag())) item = (View) item.getParent();
        assertNotNull("no class info entry", item);
        item.performClick();
        idle();
        ClassExpireDateDialog[] dialog = new ClassExpireDateDialog[1];
        AiClassTestSupport.await(() -> {
            idle();
            dialog[0] = find(special.getSupportFragmentManager());
            return dialog[0] != null && dialog[0].getView() != null;
        });
        assertEquals("初级会计实务 专项班-S3104", ((TextView) dialog[0].getView().findViewById(R.id.tv_class_name_no)).getText().toString());
    }

    private static ClassExpireDateDialog find(androidx.fragment.app.FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof ClassExpireDateDialog) return (ClassExpireDateDialog) f;
            ClassExpireDateDialog child = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (child != null) return child;
        }
        return null;
    }

    @Test
    public void theSpecialPagesTextbookEntryListsTheClassTypesTextbooks() throws Exception {
        SpecialActivity special = openSpecialPageFromStart();
        View root = special.getWindow().getDecorView();
        AiClassTestSupport.await(() -> {
            idle();
            return withText(root, "电子教材") != null;
        });
        while (shadowOf(special).getNextStartedActivity() != null) {
            // earlier starts
        }
        // the top row's item carries its title as its tag; the tap lands on the item
        View item = withText(root, "电子教材");
        while (item != null && !"电子教材".equals(item.getTag())) item = (View) item.getParent();
        assertNotNull("no textbook entry", item);
        item.performClick();
        idle();
        Intent started = shadowOf(special).getNextStartedActivity();
        assertNotNull("the textbooks did not open", started);
        assertEquals(TextbookActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("701", started.getStringExtra("classTypeId"));
        TextbookActivity textbooks = Robolectric.buildActivity(TextbookActivity.class, started).setup().get();
        AiClassTestSupport.await(() -> {
            idle();
            ListView books = textbooks.findViewById(R.id.lv_textbooks_content);
            if (books == null || books.getAdapter() == null || books.getAdapter().getCount() < 1) return false;
            books.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            books.layout(0, 0, 1080, 2400);
            return texts(books).contains("初级会计实务专项讲义");
        });
    }

    @Test
    public void theSpecialPagesDownloadIconListsTheClassLessonsToCache() throws Exception {
        SpecialActivity special = openSpecialPageFromStart();
        View root = special.getWindow().getDecorView();
        AiClassTestSupport.await(() -> {
            idle();
            return texts(root).contains("第一章 总论");
        });
        while (shadowOf(special).getNextStartedActivity() != null) {
            // earlier starts
        }
        special.findViewById(R.id.iv_download_white).performClick();
        idle();
        Intent started = shadowOf(special).getNextStartedActivity();
        assertNotNull("the offline cache did not open", started);
        assertEquals(AddOfflineCacheActivity.class.getName(), started.getComponent().getClassName());
        AddOfflineCacheActivity cache = Robolectric.buildActivity(AddOfflineCacheActivity.class, started).setup().get();
        ListView lessons = cache.findViewById(R.id.lv_course);
        AiClassTestSupport.await(() -> {
            idle();
            return lessons.getAdapter() != null && lessons.getAdapter().getCount() == 1;
        });
        assertEquals("1.1 会计概述", ((CourseBean) lessons.getAdapter().getItem(0)).getCourseName());
    }

    @Test
    public void theSpecialClassesEndedLessonPlaysItsReplay() throws Exception {
        SpecialActivity special = openSpecialPageFromStart();
        View root = special.getWindow().getDecorView();
        View[] row = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            row[0] = withText(root, "1.1 会计概述");
            return row[0] != null;
        });
        while (row[0].getId() != R.id.rl_content_layout) row[0] = (View) row[0].getParent();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        row[0].performClick();
        AiClassTestSupport.await(() -> {
            idle();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        assertEquals(RecordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("cc-rec-71101", LVDataTransfer.getInstance().getLvData().vodccRecordId);
        assertEquals("cc-room-3104", LVDataTransfer.getInstance().getLvData().vodPlayUrl);
    }
}
