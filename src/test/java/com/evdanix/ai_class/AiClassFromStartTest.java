package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.evdanix.ai_class.hepler.CourseRecordHelper;
import com.evdanix.ai_class.view.AiReportCircularProgressView;
import com.evdanix.ai_class.ui.addofflinecache.view.AddOfflineCacheActivity;
import com.evdanix.ai_class.ui.textdown.ui.TextbookActivity;
import com.evdanix.ai_class.ui_new.course.view.special.SpecialActivity;
import com.evdanix.ssx.app_ssx.StartHost;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import duia.duiaapp.login.LoginSteps;
import duia.living.sdk.chat.widget.DuiaChatMessageView;
import duia.living.sdk.core.dialog.LivingNetWorkDialog;
import duia.living.sdk.core.floatwindow.record.RecordCCKitControl;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.record.play.view.RecordActivity;
import session.UserSession;
import testsupport.Tap;
import testsupport.Wait;

/**
 * A class from the program's start: the main screen's Courses tab, its 上课 page listing the
 * user's classes of the app's SKUs (the main screen gives the tab the SKUs), a tap on the user's
 * special class opening its special page with the class's chapters from the server, the page's
 * class info showing the class, its textbook entry listing the class type's textbooks, its
 * download icon listing the class's lessons to cache, an ended lesson's replay playing. The user
 * logs in through the login screens.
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

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The main screen, its Courses tab, the 上课 page, a tap on the user's class with this name. */
    static android.app.Activity openClassFromStart(Application app, String name) throws Exception {
        SSXMainActivity main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs);
        AiClassTestSupport.await(() -> {
            idle();
            return tabs.getTabCount() == 5;
        });
        Tap.on(tabs.getTabAt(2).view);
        CoursesMainFragment[] courses = new CoursesMainFragment[1];
        AiClassTestSupport.await(() -> {
            idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CoursesMainFragment && f.getView() != null) courses[0] = (CoursesMainFragment) f;
            }
            return courses[0] != null && withText(courses[0].requireView().findViewById(com.android.duia.courses.R.id.tab_layout), "上课") != null;
        });
        Tap.on(withText(courses[0].requireView().findViewById(com.android.duia.courses.R.id.tab_layout), "上课"));

        // the user's class among the classes of the app's SKUs
        View[] row = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            for (Fragment page : courses[0].getChildFragmentManager().getFragments()) {
                View list = page.isVisible() && page.getView() != null ? page.getView().findViewById(com.android.duia.courses.R.id.ssx_course_recycler) : null;
                if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null) {
                    for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
                        View child = ((RecyclerView) list).getChildAt(i);
                        if (texts(child).contains(name)) row[0] = child;
                    }
                    if (row[0] != null && row[0].getGlobalVisibleRect(new android.graphics.Rect()) && !AiClassTestSupport.wholeOnScreen(row[0])) AiClassTestSupport.swipe(list, 0, -400);
                }
            }
            if (row[0] != null && !AiClassTestSupport.wholeOnScreen(row[0])) AiClassTestSupport.frame(main.getWindow().getDecorView());
            return AiClassTestSupport.wholeOnScreen(row[0]);
        });
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier starts
        }
        Tap.on(row[0]);
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        if (started == null) started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the class did not open", started);
        return (android.app.Activity) Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Activity.class), started).setup().get();
    }

    private SpecialActivity openSpecialPageFromStart() throws Exception {
        android.app.Activity opened = openClassFromStart(app, "初级会计实务 专项班");
        assertEquals(SpecialActivity.class.getName(), opened.getClass().getName());
        return (SpecialActivity) opened;
    }

    /** The special page's top-row item with this title (the item carries it as its tag), on the screen. */
    private static View topItem(View root, String title) throws Exception {
        View[] item = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            View v = withText(root, title);
            while (v != null && !title.equals(v.getTag())) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            item[0] = v;
            if (v != null && !AiClassTestSupport.wholeOnScreen(v)) AiClassTestSupport.swipe(root.findViewById(R.id.hsv_layout), -300, 0);
            return AiClassTestSupport.wholeOnScreen(item[0]);
        });
        return item[0];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCoursesTabsSpecialClassOpensItsSpecialPage() throws Exception {
        SpecialActivity special = openSpecialPageFromStart();
        View root = special.getWindow().getDecorView();
        AiClassTestSupport.await(() -> {
            idle();
            return texts(root).contains("第一章 总论");
        });
        idle();
        StartHost.screenshot(root, "SpecialActivity");
        Tap.seen(topItem(root, "电子教材"));
        // the page's title in the top band
        Tap.seen(withText(special.findViewById(R.id.rl_top_layout), "课程表"));
    }

    /**
     * The learner's watch record of the class on the server (lesson 1.1, 25 minutes in), synced at
     * the login: the page's 继续学习 bar shows the lesson, and its tap opens that lesson's replay there.
     * The replay's watch-time ticks (every 30 s) keep the record where the learner is: after a while
     * watched and the replay left, the class page's bar reads the new point.
     */
    @Test
    public void theSpecialPagesBarContinuesTheLessonLastWatched() throws Exception {
        View bar = lastWatchBar(openSpecialPageFromStart());
        assertEquals("1.1 会计概述", ((TextView) bar.findViewById(R.id.tv_course_name)).getText().toString());
        assertEquals("已学习到25:00", ((TextView) bar.findViewById(R.id.tv_watch_time)).getText().toString());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        Tap.on(bar.findViewById(R.id.tv_play));
        ActivityController<RecordActivity> replay = replayPlays();
        // where the record says, not from the lesson's start
        long at = RecordCCKitControl.INSTANCE.getPlayer().getCurrentPosition();
        assertTrue("the replay is at " + at + " ms", at >= 1500_000 && at < 1520_000);

        // a minute and a half watched, then the next tick keeps that point
        for (int i = 0; i < 95; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int watched = (int) (RecordCCKitControl.INSTANCE.getPlayer().getCurrentPosition() / 1000);
        Wait.idling(() -> CourseRecordHelper.getInstance().getLastVideoRecord(3104, (int) UserSession.getStudentId()).getProgress() == watched, 6000, 10);
        if (!replay.get().findViewById(R.id.record_back).isShown()) Tap.touch(replay.get().findViewById(R.id.control_view));
        Tap.on(replay.get().findViewById(R.id.record_back));
        assertTrue(replay.get().isFinishing());
        replay.pause().stop().destroy();

        View again = lastWatchBar(openSpecialPageFromStart());
        assertEquals(String.format("已学习到%02d:%02d", watched / 60, watched % 60), ((TextView) again.findViewById(R.id.tv_watch_time)).getText().toString());
    }

    /** The class page's 继续学习 bar, once it is whole on the screen. */
    private static View lastWatchBar(SpecialActivity special) throws Exception {
        View bar = special.findViewById(R.id.rl_last_watch_layout);
        AiClassTestSupport.await(() -> {
            idle();
            return AiClassTestSupport.wholeOnScreen(bar);
        });
        return bar;
    }

    /**
     * The replay the tap started plays lesson 1.1's recording: its controls, its teacher and the
     * lesson's chat.
     */
    private ActivityController<RecordActivity> replayPlays() throws Exception {
        AiClassTestSupport.await(() -> {
            idle();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class, started).setup();
        RecordActivity replay = controller.get();
        View chat = ((DuiaChatMessageView) replay.findViewById(R.id.view_chatmessage)).getViewManager().getRv_chat_content();
        // on the phone's mobile data the replay asks first; the user goes on (继续播放)
        View[] ok = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            for (Fragment f : replay.getSupportFragmentManager().getFragments()) {
                if (f instanceof LivingNetWorkDialog && f.getView() != null) ok[0] = f.getView().findViewById(R.id.id_choose_dialog_ok);
            }
            return ok[0] != null && ok[0].isShown();
        });
        assertEquals("继续播放", ((TextView) ok[0]).getText().toString());
        Tap.on(ok[0]);
        AiClassTestSupport.await(() -> {
            idle();
            return RecordCCKitControl.INSTANCE.getPlayer() != null && RecordCCKitControl.INSTANCE.getPlayer().isPlaying()
                    && texts(chat).toString().contains("会计的基本假设有哪些？");
        });
        assertEquals("cc-rec-71101", LVDataTransfer.getInstance().getLvData().vodccRecordId);
        if (!replay.findViewById(R.id.rl_record__others).isShown()) Tap.touch(replay.findViewById(R.id.control_view));
        Tap.seen(replay.findViewById(R.id.iv_record_playorpause));
        assertEquals("王老师", ((TextView) replay.findViewById(R.id.tv_teacher_name)).getText().toString());
        return controller;
    }

    @Test
    public void theSpecialPagesClassInfoShowsTheClass() throws Exception {
        SpecialActivity special = openSpecialPageFromStart();
        View root = special.getWindow().getDecorView();
        AiClassTestSupport.await(() -> {
            idle();
            return texts(root).contains("第一章 总论") && withText(root, "班级信息") != null;
        });
        Tap.on(topItem(root, "班级信息"));
        ClassExpireDateDialog[] dialog = new ClassExpireDateDialog[1];
        AiClassTestSupport.await(() -> {
            idle();
            dialog[0] = find(special.getSupportFragmentManager());
            return dialog[0] != null && dialog[0].getView() != null;
        });
        assertEquals("初级会计实务 专项班-S3104", ((TextView) dialog[0].getView().findViewById(R.id.tv_class_name_no)).getText().toString());
        // its button says what it does, and closes it
        TextView know = dialog[0].getView().findViewById(R.id.tv_know);
        assertEquals("我知道了", know.getText().toString());
        Tap.on(know);
        idle();
        assertNull(find(special.getSupportFragmentManager()));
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
        Tap.on(topItem(root, "电子教材"));
        Intent started = shadowOf(special).getNextStartedActivity();
        assertNotNull("the textbooks did not open", started);
        assertEquals(TextbookActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("701", started.getStringExtra("classTypeId"));
        TextbookActivity textbooks = Robolectric.buildActivity(TextbookActivity.class, started).setup().get();
        AiClassTestSupport.await(() -> {
            idle();
            ListView books = textbooks.findViewById(R.id.lv_textbooks_content);
            if (books == null || books.getAdapter() == null || books.getAdapter().getCount() < 1) return false;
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
        Tap.on(special.findViewById(R.id.iv_download_white));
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

    /**
     * The special class's lesson row shows its two watch rings one inside the other, each with its
     * own progress: the live broadcast attended (75 %, outside) and the replay's kept record (41 %).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSpecialClassesLessonRowShowsItsLiveAndReplayRings() throws Exception {
        SpecialActivity special = openSpecialPageFromStart();
        View wave = lessonRow(special).findViewById(R.id.rl_wave);
        AiReportCircularProgressView live = wave.findViewById(R.id.ai_main_study_progress1);
        AiClassTestSupport.await(() -> {
            idle();
            return live.getProgress() == 75;
        });
        idle();
        StartHost.screenshot(special.getWindow().getDecorView(), "SpecialLessonRings");
        android.graphics.Bitmap rings = android.graphics.Bitmap.createBitmap(wave.getWidth(), wave.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        wave.draw(new android.graphics.Canvas(rings));
        float dp = wave.getResources().getDisplayMetrics().density;
        int progress = 0xFFD7B36B;
        // the outer ring's live arc passes its bottom; the inner ring (6dp in) has its replay arc at its right
        assertEquals(progress, rings.getPixel(rings.getWidth() / 2, rings.getHeight() - 1 - (int) (1.5f * dp)));
        assertEquals(progress, rings.getPixel(rings.getWidth() - 1 - (int) (7.5f * dp), rings.getHeight() / 2));
    }

    /** The special page's row of lesson 1.1 会计概述, once the page lists it. */
    private static View lessonRow(SpecialActivity special) throws Exception {
        View root = special.getWindow().getDecorView();
        View[] row = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            row[0] = withText(root, "1.1 会计概述");
            return row[0] != null;
        });
        while (row[0].getId() != R.id.rl_content_layout) row[0] = (View) row[0].getParent();
        return row[0];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSpecialClassesEndedLessonPlaysItsReplay() throws Exception {
        View row = lessonRow(openSpecialPageFromStart());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        Tap.on(row);
        ActivityController<RecordActivity> replay = replayPlays();
        StartHost.screenshot(replay.get().getWindow().getDecorView(), "ClassLessonReplay");
        // left, so that its watch-time ticks end with it
        replay.pause().stop().destroy();
    }
}
