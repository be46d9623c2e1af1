package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.android.duia.courses.model.GoodsBean;
import com.android.duia.courses.ui.CoursesMainFragment;
import com.android.duia.courses.ui.HalfScreenNotifyFragment;
import com.android.duia.courses.ui.SpecialSystemCoursesFragment;
import com.evdanix.ai_class.hepler.ClassListFiltHelper;
import com.evdanix.ai_class.ui.queryresult.QueryResultWebActivity;
import com.evdanix.ai_class.ui.textdown.ui.TextbookActivity;
import com.evdanix.ai_class.ui_new.course.view.base.ChapterFragment;
import com.evdanix.ai_class.ui_new.course.view.course.CourseActivity;
import com.evdanix.ai_class.ui_new.course.view.work.WorkActivity;
import com.evdanix.ai_class.ui_new.course_home.CourseHomeActivity;
import com.evdanix.ai_class.ui_new.course_home.presenter.CourseHomePresenter;
import com.evdanix.ai_class.ui_new.list.QbankListActivity;
import com.evdanix.ai_class.ui_new.report.view.LearnReportActivity;
import com.evdanix.ai_class.ui_new.teacher_dialogue.TeacherDialogueListActivity;
import com.evdanix.duiba.base_core.global.config.SkuHelper;
import com.evdanix.duiba.luntan.forumhome.ForumHomeActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.qbank.ui.answer.QbankAnswerActivity;
import com.evdanix.qbank.ui.report.QbankAIReportActivity;
import com.evdanix.qbank.ui.report.QbankNoAIReportActivity;
import com.evdanix.ssx.app_ssx.StartHost;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.utils.DateUtils2;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import duia.duiaapp.login.LoginSteps;
import sku.SkuHelper2;
import standin.backend.Backend;
import testsupport.Tap;

/**
 * A class's course home from the program's start, the one way the live program opens it: the
 * learner (8671, of SKU 2) logs in through the login screens; the main screen's Courses tab loads
 * its 选课 list; back on the home tab the half-screen recommends the SKU's system classes (those the
 * program's online parameter "sku_2_xtb" names, as fetched from the server after the consent); the
 * learner signs up (免费领取), the button turns to 进班学习, and as the learner owns the class its tap
 * opens the class's course home. Each test then taps one of the course home's own entries, as a
 * finger does: only what the screen shows, the list swiped up to what lies below. The classes
 * (3171, 3172, 3173) are 8671's own; the static state the path leaves (class lists,
 * recommendation, roll card state, tab order) is put back in tearDown.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeFromStartTest {
    private Application app;
    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();
    private Object filtInstanceBefore;
    private final Map<String, Object> filtFieldsBefore = new HashMap<>();
    private final Map<String, Object> classListsBefore = new HashMap<>();
    private List<GoodsBean> suggestBefore;
    private boolean purchasedFilteredBefore;
    private int[] tabIndicesBefore;
    private boolean specialTabBefore;
    private int skuCurrentBefore;

    @Before
    public void setUp() throws Exception {
        startAs("13700008671");
    }

    /** The app's start for a learner of SKU 2, who logs in through the login screens with this phone. */
    void startAs(String phone) throws Exception {
        app = RuntimeEnvironment.getApplication();
        keepState();
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        // the start after the consent (the splash): requests signed, the online parameters fetched
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        // the learner's SKU (picked in the first-run guide)
        ChannelHelper2.saveSku(app, 2);
        LoginSteps.codeLogin(phone);
    }

    @After
    public void tearDown() throws Exception {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen already finished by its own code
            }
        }
        SkuHelper.INSTANCE.setSKU_ID_CURRENT(skuCurrentBefore);
        Field instance = ClassListFiltHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, filtInstanceBefore);
        for (Map.Entry<String, Object> e : filtFieldsBefore.entrySet()) field(ClassListFiltHelper.class, e.getKey()).set(filtInstanceBefore, e.getValue());
        for (Map.Entry<String, Object> e : classListsBefore.entrySet()) field(AiClassFrameHelper.class, e.getKey()).set(AiClassFrameHelper.getInstance(), e.getValue());
        HalfScreenNotifyFragment.Companion.getSuggestData().clear();
        HalfScreenNotifyFragment.Companion.getSuggestData().addAll(suggestBefore);
        HalfScreenNotifyFragment.Companion.setPurchasedFiltered(purchasedFilteredBefore);
        CoursesMainFragment.Companion.setPublicClassIndex(tabIndicesBefore[0]);
        CoursesMainFragment.Companion.setSpecialSystemCoursesIndex(tabIndicesBefore[1]);
        CoursesMainFragment.Companion.setMyClassFragmentIndex(tabIndicesBefore[2]);
        CoursesMainFragment.Companion.setEnableSpecialSystemCoursesFragment(specialTabBefore);
    }

    private void keepState() throws Exception {
        skuCurrentBefore = SkuHelper.INSTANCE.getSKU_ID_CURRENT();
        Field instance = ClassListFiltHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        filtInstanceBefore = instance.get(null);
        if (filtInstanceBefore != null) {
            for (String f : new String[]{"userId", "isRollFill", "noRepeatTime"}) filtFieldsBefore.put(f, field(ClassListFiltHelper.class, f).get(filtInstanceBefore));
        }
        for (String f : new String[]{"classLists", "workLists", "pastLists"}) classListsBefore.put(f, field(AiClassFrameHelper.class, f).get(AiClassFrameHelper.getInstance()));
        suggestBefore = new ArrayList<>(HalfScreenNotifyFragment.Companion.getSuggestData());
        purchasedFilteredBefore = HalfScreenNotifyFragment.Companion.getPurchasedFiltered();
        tabIndicesBefore = new int[]{CoursesMainFragment.Companion.getPublicClassIndex(),
                CoursesMainFragment.Companion.getSpecialSystemCoursesIndex(), CoursesMainFragment.Companion.getMyClassFragmentIndex()};
        specialTabBefore = CoursesMainFragment.Companion.getEnableSpecialSystemCoursesFragment();
    }

    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Starts the screen; tearDown closes it (its event subscriptions go with it). */
    <T extends android.app.Activity> T open(Class<T> screen, Intent... intent) {
        org.robolectric.android.controller.ActivityController<T> c = intent.length == 0
                ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent[0]);
        opened.add(0, c);
        return c.setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The main screen, the Courses tab's 选课 list, the recommendation, 免费领取, 进班学习: the course home. */
    private CourseHomeActivity openCourseHomeFromStart() throws Exception {
        return openCourseHomeFromStart("初级会计职称体验班");
    }

    /** The same for the recommended system class of this name (换一个 until the half-screen shows it). */
    private CourseHomeActivity openCourseHomeFromStart(String recommended) throws Exception {
        CourseHomeActivity home = enterCourseHome(recommended);
        CourseHomePresenter presenter = (CourseHomePresenter) field(CourseHomeActivity.class, "presenter").get(home);
        AiClassTestSupport.await(() -> {
            idle();
            return !presenter.handleFiltDialog();
        });
        while (shadowOf(home).getNextStartedActivity() != null || shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        return home;
    }

    /** The course home that 进班学习 of the recommended class of this name opens, as it starts. */
    CourseHomeActivity enterCourseHome(String recommended) throws Exception {
        SSXMainActivity main = open(SSXMainActivity.class);
        TabLayout tabs = main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs);
        AiClassTestSupport.await(() -> {
            idle();
            return tabs.getTabCount() == 5;
        });
        Tap.on(tabs.getTabAt(2).view);
        AiClassTestSupport.await(() -> {
            idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof CoursesMainFragment)) continue;
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof SpecialSystemCoursesFragment && page.getView() != null) {
                        for (GoodsBean g : ((SpecialSystemCoursesFragment) page).getSystemClassData()) {
                            if (recommended.equals(g.getName())) return true;
                        }
                    }
                }
            }
            return false;
        });
        Tap.on(tabs.getTabAt(0).view);
        Fragment coursesTab = main.getSupportFragmentManager().findFragmentByTag("ssx_main_tab_2");
        View[] half = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            Fragment dialog = coursesTab.getChildFragmentManager().findFragmentByTag(HalfScreenNotifyFragment.class.getName());
            half[0] = dialog == null ? null : dialog.getView();
            TextView go = half[0] == null ? null : half[0].findViewById(com.android.duia.courses.R.id.ssx_course_tv_dialog_notify_jump2pay);
            return go != null && go.getText().length() > 0;
        });
        TextView name = half[0].findViewById(com.android.duia.courses.R.id.ssx_course_tv_dialog_title);
        for (int i = 0; i < 3 && !recommended.contentEquals(name.getText()); i++) {
            Tap.on(half[0].findViewById(com.android.duia.courses.R.id.ssx_course_tv_dialog_notify_next));
        }
        assertEquals(recommended, name.getText().toString());
        TextView go = half[0].findViewById(com.android.duia.courses.R.id.ssx_course_tv_dialog_notify_jump2pay);
        assertEquals("免费领取", go.getText().toString());
        Tap.on(go);
        AiClassTestSupport.await(() -> {
            idle();
            return "进班学习".contentEquals(go.getText());
        });
        while (shadowOf(main).getNextStartedActivity() != null || shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        Tap.on(go);
        return open(CourseHomeActivity.class, started(main, CourseHomeActivity.class));
    }

    /**
     * The first view in the list that the finder gives, whole on the screen: the list is swiped up
     * (the header collapsing first) until it shows.
     */
    private static View onScreen(View list, java.util.function.Function<View, View> finder) throws Exception {
        View[] found = new View[1];
        int[] swipes = {0};
        AiClassTestSupport.await(() -> {
            idle();
            View v = finder.apply(list);
            if (AiClassTestSupport.wholeOnScreen(v)) {
                found[0] = v;
                return true;
            }
            // what lies lower down (or is not yet made, below the screen) is swiped to
            if (swipes[0]++ < 12) AiClassTestSupport.swipe(list, 0, -500);
            return false;
        });
        return found[0];
    }

    /** The course home's entry with one of these view ids (the first the list holds), on the screen. */
    private static View entry(CourseHomeActivity home, int... ids) throws Exception {
        return onScreen(home.findViewById(R.id.rlv_course_home), list -> {
            for (int id : ids) {
                View v = list.findViewById(id);
                if (v != null && v.getVisibility() == View.VISIBLE && (v.getParent() instanceof View) && ((View) v.getParent()).isShown()) return v;
            }
            return null;
        });
    }

    /** Taps the course home's entry with this view id; what it started. */
    private Intent tap(CourseHomeActivity home, String className, int... ids) throws Exception {
        Tap.on(entry(home, ids));
        idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        if (started == null) started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened", started);
        if (className != null) assertEquals(className, started.getComponent().getClassName());
        return started;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRecommendationOfAnOwnedClassOpensItsCourseHome() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        idle();
        StartHost.screenshot(home.getWindow().getDecorView(), "CourseHomeActivity");
        assertEquals("初级会计职称 体验班", ((TextView) home.findViewById(R.id.tv_title_name_fl)).getText().toString());
        assertEquals(3171, ((com.evdanix.module_frame.ai_class.ClassListBean) home.getIntent().getParcelableExtra("classBean")).getClassId());
        // the tiles of the class's timetable, textbooks and homework on the screen
        for (int tile : new int[]{R.id.v_main_course_bg, R.id.v_replace_three}) Tap.seen(entry(home, tile));
        // the service period the class's data gives (its extension deadline)
        String tip = ((TextView) home.findViewById(R.id.tv_title_tip)).getText().toString();
        assertTrue(tip, tip.endsWith("重修服务期如满足延期条件，至" + DateUtils2.formatDate(1830268800000L)));
    }

    @Test
    public void theHomeworkTileOpensTheClassesHomework() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        Intent intent = tap(home, WorkActivity.class.getName(), R.id.v_homework_bg, R.id.c_two_home, R.id.c_three_home);
        WorkActivity work = open(WorkActivity.class, intent);
        AiClassTestSupport.await(() -> {
            idle();
            return texts(work.getWindow().getDecorView()).contains("体验课 会计入门");
        });
    }

    @Test
    public void theHomeworksWrongQuestionsOpenTheClassesQuestionList() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        WorkActivity work = open(WorkActivity.class, tap(home, WorkActivity.class.getName(), R.id.v_homework_bg, R.id.c_two_home, R.id.c_three_home));
        AiClassTestSupport.await(() -> {
            idle();
            return AiClassTestSupport.wholeOnScreen(work.findViewById(R.id.rl_wdct));
        });
        Tap.on(work.findViewById(R.id.rl_wdct));
        QbankListActivity list = open(QbankListActivity.class, started(work, QbankListActivity.class));
        assertEquals("我的错题", ((TextView) list.findViewById(R.id.class_qbank_list_title)).getText().toString());
    }

    /**
     * The homework tile's AI homework (the lesson's exam points, paper type 18) in the question
     * bank's answer page: one title answered (1 of 2 right), handed in, and the AI report's rate.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHomeworkTilesAiHomeworkHandedInOpensTheAiReport() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        WorkActivity work = open(WorkActivity.class, tap(home, WorkActivity.class.getName(), R.id.v_homework_bg, R.id.c_two_home, R.id.c_three_home));
        View[] homework = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            Fragment host = work.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            for (Fragment f : host == null || !host.isAdded() ? new ArrayList<Fragment>() : host.getChildFragmentManager().getFragments()) {
                RecyclerView rv = f instanceof ChapterFragment && f.isVisible() && f.getView() != null ? f.getView().findViewById(R.id.recycle_view) : null;
                for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
                    if (texts(rv.getChildAt(i)).contains("1.2 会计的职能")) homework[0] = rv.getChildAt(i).findViewById(R.id.rl_work);
                }
            }
            return AiClassTestSupport.wholeOnScreen(homework[0]);
        });
        Tap.on(homework[0]);
        Intent answerIntent = started(work, QbankAnswerActivity.class);
        assertEquals(18, answerIntent.getIntExtra("QBANK_PAPER_SOURCE", -1));
        QbankAnswerActivity answer = open(QbankAnswerActivity.class, answerIntent);
        RecyclerView[] options = new RecyclerView[1];
        AiClassTestSupport.await(() -> {
            idle();
            for (Fragment f : answer.getSupportFragmentManager().getFragments()) {
                View rv = f.getView() != null && f.isVisible() ? f.getView().findViewById(com.evdanix.qbank.R.id.rcl_selects) : null;
                if (rv instanceof RecyclerView && rv.isShown() && rv.getGlobalVisibleRect(new android.graphics.Rect())
                        && ((RecyclerView) rv).getChildCount() >= 2) options[0] = (RecyclerView) rv;
            }
            return options[0] != null;
        });
        // the first title (single choice, B is right) answered; handed in with one title left open
        Tap.on(options[0].getChildAt(1).findViewById(com.evdanix.qbank.R.id.rl_select_bg));
        Tap.on(answer.findViewById(com.evdanix.qbank.R.id.qbank_title_tv_submit));
        View[] handIn = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            handIn[0] = d == null || !d.isShowing() ? null : d.findViewById(com.evdanix.qbank.R.id.qbank_dialog_common_left_tv);
            return handIn[0] instanceof TextView && "交卷".contentEquals(((TextView) handIn[0]).getText());
        });
        Tap.on(handIn[0]);
        QbankAIReportActivity report = classReport(QbankAIReportActivity.class, started(answer, QbankAIReportActivity.class), "50", com.evdanix.qbank.R.id.qbank_gui_ai);
        // the ring at its own size, the report's buttons below it on the screen
        for (int id : new int[]{com.evdanix.qbank.R.id.qbank_qsp_r_rate_progressbr, com.evdanix.qbank.R.id.qbank_tv_a_acenter_goon,
                com.evdanix.qbank.R.id.qbank_tv_a_allresolution, com.evdanix.qbank.R.id.qbank_ll_a_back}) Tap.seen(report.findViewById(id));
    }

    /**
     * The class report the intent opens, once its rate reads this; a first report may show its guide
     * over the page, which a tap puts away; its picture saved.
     */
    private <T extends android.app.Activity> T classReport(Class<T> screen, Intent intent, String rate, int guideId) throws Exception {
        T report = open(screen, intent);
        TextView shown = report.findViewById(com.evdanix.qbank.R.id.qbank_tv_r_rate_rightrate);
        AiClassTestSupport.await(() -> shown.getText().length() > 0);
        assertEquals(rate, shown.getText().toString());
        View guide = report.findViewById(guideId);
        idle();
        if (guide.isShown() && guide.getHeight() > 0) Tap.on(guide);
        idle();
        StartHost.screenshot(report.getWindow().getDecorView(), screen.getSimpleName());
        return report;
    }

    /** The next screen of this class that the activity (or the app, for a start without one) opened. */
    Intent started(android.app.Activity from, Class<?> target) throws Exception {
        Intent[] found = new Intent[1];
        AiClassTestSupport.await(() -> {
            idle();
            for (Intent next = shadowOf(from).getNextStartedActivity(); found[0] == null && next != null; next = shadowOf(from).getNextStartedActivity()) {
                if (target.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            for (Intent next = shadowOf(app).getNextStartedActivity(); found[0] == null && next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (target.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void theTimetableTileOpensTheClassesChapters() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        Intent intent = tap(home, CourseActivity.class.getName(), R.id.v_main_course_bg);
        CourseActivity course = open(CourseActivity.class, intent);
        AiClassTestSupport.await(() -> {
            idle();
            return texts(course.getWindow().getDecorView()).contains("1.1 认识会计");
        });
    }

    @Test
    public void theTimetablesDownloadOpensTheClassesOfflineCache() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        CourseActivity course = open(CourseActivity.class, tap(home, CourseActivity.class.getName(), R.id.v_main_course_bg));
        Tap.on(course.findViewById(R.id.iv_download_black));
        Intent intent = started(course, com.evdanix.ai_class.ui.addofflinecache.view.AddOfflineCacheActivity.class);
        android.app.Activity cache = open(com.evdanix.ai_class.ui.addofflinecache.view.AddOfflineCacheActivity.class, intent);
        AiClassTestSupport.await(() -> {
            idle();
            ListView lessons = cache.findViewById(R.id.lv_course);
            return lessons.getAdapter() != null && texts(lessons).contains("1.1 认识会计");
        });
    }

    /** The timetable's band: its title clear of the back icon, its three progress numbers each with its label. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTimetablesStudyProgressOpensTheLearnReport() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        CourseActivity course = open(CourseActivity.class, tap(home, CourseActivity.class.getName(), R.id.v_main_course_bg));
        View timetable = timetable(course);
        idle();
        StartHost.screenshot(course.getWindow().getDecorView(), "CourseActivity");
        TextView title = course.findViewById(R.id.tv_title);
        Tap.seen(title);
        assertEquals("课程表", title.getText().toString());
        android.graphics.Rect titleRect = new android.graphics.Rect();
        android.graphics.Rect backRect = new android.graphics.Rect();
        title.getGlobalVisibleRect(titleRect);
        course.findViewById(R.id.iv_back_black).getGlobalVisibleRect(backRect);
        assertFalse("the back icon covers the title", android.graphics.Rect.intersects(titleRect, backRect));
        View band = timetable.findViewById(R.id.ll_study_progress);
        for (String label : new String[]{"授课进度", "班级平均进度", "我的学习进度"}) Tap.seen(withText(band, label));
        Tap.on(band);
        LearnReportActivity report = open(LearnReportActivity.class, started(course, LearnReportActivity.class));
        AiClassTestSupport.await(() -> "1".contentEquals(((TextView) report.findViewById(R.id.ai_report_tv_ranknum)).getText()));
        assertEquals("3.5", ((TextView) report.findViewById(R.id.ai_report_tv_totaltime)).getText().toString());
    }

    /** The timetable's page, once it shows the class's average progress. */
    private View timetable(CourseActivity course) throws Exception {
        View[] timetable = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            Fragment f = course.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            timetable[0] = f == null ? null : f.getView();
            TextView avg = timetable[0] == null ? null : timetable[0].findViewById(R.id.tv_class_progress);
            return avg != null && "17.0".contentEquals(avg.getText());
        });
        return timetable[0];
    }

    /**
     * The learn report's 作业 lists the homework the learner handed in; the lesson paper's record
     * (source 1, four titles, two right) opens its report: the ring, 继续做题 and 返回 on the screen,
     * 全部解析 opens the paper's analysis, and the report scrolls down to its hand-in time.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLearnReportsHomeworkRecordOpensItsReport() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        CourseActivity course = open(CourseActivity.class, tap(home, CourseActivity.class.getName(), R.id.v_main_course_bg));
        Tap.on(timetable(course).findViewById(R.id.ll_study_progress));
        LearnReportActivity learn = open(LearnReportActivity.class, started(course, LearnReportActivity.class));
        Tap.on(withText(learn.findViewById(R.id.ai_report_moretab_indicator), "作业"));
        // the pager turns to the page (frames), whose list is swiped up to the record
        View pager = learn.findViewById(R.id.ai_report_moretab_viewPager);
        AiClassTestSupport.await(() -> {
            AiClassTestSupport.frame(learn.getWindow().getDecorView());
            return pager.getScrollX() == pager.getWidth() && withText(pager, "1.1 认识会计") != null;
        });
        Tap.on(onScreen(pager, v -> withText(v, "1.1 认识会计")));
        QbankNoAIReportActivity report = classReport(QbankNoAIReportActivity.class, started(learn, QbankNoAIReportActivity.class), "50", com.evdanix.qbank.R.id.qbank_gui_noai);
        for (int id : new int[]{com.evdanix.qbank.R.id.qbank_qsp_r_rate_progressbr, com.evdanix.qbank.R.id.qbank_tv_na_acenter_goon,
                com.evdanix.qbank.R.id.qbank_ll_na_back}) Tap.seen(report.findViewById(id));
        Tap.on(report.findViewById(com.evdanix.qbank.R.id.qbank_tv_na_allresolution));
        assertEquals(1, started(report, QbankAnswerActivity.class).getIntExtra("QBANK_PAPER_SOURCE", -1));
        View time = onScreen(report.findViewById(com.evdanix.qbank.R.id.qbank_nsv_report_noai), v -> v.findViewById(com.evdanix.qbank.R.id.qbank_tv_na_time));
        assertTrue(((TextView) time).getText().toString().startsWith("交卷时间"));
    }

    @Test
    public void theTextbookTileListsTheClassTypesTextbooks() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        Intent intent = tap(home, TextbookActivity.class.getName(), R.id.v_replace_three);
        assertEquals("571", intent.getStringExtra("classTypeId"));
        TextbookActivity textbooks = open(TextbookActivity.class, intent);
        AiClassTestSupport.await(() -> {
            idle();
            ListView books = textbooks.findViewById(R.id.lv_textbooks_content);
            return books != null && books.getAdapter() != null && books.getAdapter().getCount() == 1
                    && texts(books).contains("初级会计体验讲义");
        });
    }

    @Test
    public void theTeacherDialoguesMoreListsTheClassesDialogues() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        Intent intent = tap(home, TeacherDialogueListActivity.class.getName(), R.id.v_td_more_click);
        assertEquals(3171, intent.getIntExtra("classId", 0));
        TeacherDialogueListActivity list = open(TeacherDialogueListActivity.class, intent);
        AiClassTestSupport.await(() -> {
            idle();
            return texts(list.findViewById(R.id.rlv_tdl_list)).contains("名师对话：体验课答疑");
        });
        assertEquals(1, list.getDialogueBeans().size());
    }

    /** The 名师对话 list shows the dialogue on the day and with the 预约 count the course home shows for it. */
    @Test
    public void theTeacherDialoguesListShowsTheDialoguesDate() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        View card = (View) entry(home, R.id.tv_td_time).getParent();
        String time = ((TextView) card.findViewById(R.id.tv_td_time)).getText().toString();
        String count = ((TextView) card.findViewById(R.id.tv_td_sub_num)).getText().toString();
        TeacherDialogueListActivity list = open(TeacherDialogueListActivity.class,
                tap(home, TeacherDialogueListActivity.class.getName(), R.id.v_td_more_click));
        View rows = list.findViewById(R.id.rlv_tdl_list);
        AiClassTestSupport.await(() -> {
            idle();
            return texts(rows).contains("名师对话：体验课答疑");
        });
        assertEquals(time, ((TextView) rows.findViewById(R.id.tv_td_time)).getText().toString());
        assertEquals(count, ((TextView) rows.findViewById(R.id.tv_td_sub_num)).getText().toString());
    }

    /** The 名师对话 row's state picture is drawn: 预约, and after a booking from the list, back on the course home, 已预约 in another colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTeacherDialoguesRowDrawsItsStateBeforeAndAfterBooking() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        org.robolectric.android.controller.ActivityController<?> homeScreen = opened.get(0);
        int sub = drawnState(home);
        Intent intent = tap(home, TeacherDialogueListActivity.class.getName(), R.id.v_td_more_click);
        homeScreen.pause().stop();
        TeacherDialogueListActivity list = open(TeacherDialogueListActivity.class, intent);
        View rows = list.findViewById(R.id.rlv_tdl_list);
        AiClassTestSupport.await(() -> {
            idle();
            return texts(rows).contains("名师对话：体验课答疑");
        });
        Tap.on(rows.findViewById(R.id.v_td_content));
        AiClassTestSupport.await(() -> {
            idle();
            return list.getDialogueBeans().get(0).getSubscribeStatus() == 1;
        });
        list.onBackPressed();
        homeScreen.restart().resume();
        int[] subed = {sub};
        AiClassTestSupport.await(() -> {
            idle();
            View state = home.findViewById(R.id.rlv_course_home).findViewById(R.id.iv_td_state);
            subed[0] = state == null ? 0 : StartHost.colourAtCentre(state);
            return android.graphics.Color.alpha(subed[0]) == 0xFF && subed[0] != sub;
        });
    }

    /** The colour at the centre of the course home's 名师对话 state picture, once it is drawn. */
    private static int drawnState(CourseHomeActivity home) throws Exception {
        View state = entry(home, R.id.iv_td_state);
        int[] colour = {0};
        AiClassTestSupport.await(() -> {
            idle();
            colour[0] = StartHost.colourAtCentre(state);
            return android.graphics.Color.alpha(colour[0]) == 0xFF;
        });
        return colour[0];
    }

    /** The teacher dialogue marked with a red packet: its icon, a picture, opens the rules the server gives, a line each. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRedPacketOfTheTeacherDialogueOpensItsRules() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        View mark = entry(home, R.id.iv_td_red_envelope);
        Tap.seen(mark);
        StartHost.screenshot(home.getWindow().getDecorView(), "CourseHomeRedPacketMark");
        assertEquals("the mark draws no picture", 0xFF, android.graphics.Color.alpha(StartHost.colourAtCentre(mark)));
        Tap.on(mark);
        TextView rules = (TextView) inDialog(home, com.evdanix.tool_core.dialog.CourseLivingRedDialog.class, com.evdanix.tool_core.R.id.tv_content);
        StartHost.screenshot(rules.getRootView(), "CourseHomeRedPacketRules");
        assertEquals("直播中老师发出红包后，点击聊天区的红包即可领取\n每个红包限领一次，领到的金额可在「我的钱包」中查看\n",
                rules.getText().toString());
    }

    /** The view with this id of the course home's dialog of this class, once it shows. */
    private static View inDialog(CourseHomeActivity home, Class<?> dialog, int id) throws Exception {
        View[] found = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (dialog.isInstance(f) && f.getView() != null) found[0] = f.getView().findViewById(id);
            }
            return found[0] != null && found[0].isShown();
        });
        return found[0];
    }

    @Test
    public void theOtherClassesTileListsTheClassesSatInOnAndOpensOne() throws Exception {
        Intent started = satInOn(openCourseHomeFromStart());
        assertEquals(com.evdanix.ai_class.ui_new.course.view.other.OtherActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3271, ((com.evdanix.ai_class.entity.OtherClassBean) started.getSerializableExtra("otherClassBean")).getClassId());
    }

    /** The 旁听课程 tile's panel, its row C3271 tapped: what it started. */
    private Intent satInOn(CourseHomeActivity home) throws Exception {
        Tap.on(entry(home, R.id.v_other_bg));
        View panel = home.findViewById(R.id.rl_other_layout);
        View[] row = new View[1];
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            row[0] = panel.isShown() ? withText(panel, "C3271") : null;
            return AiClassTestSupport.wholeOnScreen(row[0]);
        });
        StartHost.screenshot(home.getWindow().getDecorView(), "CourseHomeOtherClasses");
        Tap.on(row[0]);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the class sat in on did not open", started);
        return started;
    }

    /** The page of the class sat in on (C3271) shows its chapter and lessons. */
    @Test
    public void theClassSatInOnOpensWithItsChapters() throws Exception {
        android.app.Activity page = open(com.evdanix.ai_class.ui_new.course.view.other.OtherActivity.class, satInOn(openCourseHomeFromStart()));
        AiClassTestSupport.await(() -> {
            idle();
            return texts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("旁听课 会计入门", "1.1 旁听 认识会计"));
        });
    }

    /** The past class's (3173) 旁听课程 tile: its dialog lists the class sat in on (C3273) with its date, under the class's period. */
    @Test
    public void thePastClassesSitInDialogListsItsClassesWithTheirDates() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart("初级会计职称往期班");
        Tap.on(entry(home, R.id.v_other_bg));
        View list = inDialog(home, com.evdanix.ai_class.dialog.OtherCoursePastLGDialog.class, R.id.rlv_other_past);
        AiClassTestSupport.await(() -> {
            idle();
            return texts(list).containsAll(java.util.Arrays.asList("C3273", "郑老师", "2026.03.01"));
        });
        String period = ((TextView) list.getRootView().findViewById(R.id.tv_title_other_past_second)).getText().toString();
        assertFalse(period, period.contains("70.01.01"));
    }

    @Test
    public void theQuestionBankTileOpensTheQuestionBankOfTheClassesSku() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        Intent started = tap(home, null, R.id.v_replace_first);
        // the question bank's home, or its subject choice while the learner has chosen none
        assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().matches(
                "com\\.evdanix\\.qbank\\..*(QbankHomeNActivity|QBankHomeSelectSubjectActivity)"));
    }

    /** 视频: the main screen below (singleTask) takes the start and shows its 视频 tab, on the class's SKU. */
    @Test
    public void theVideoTileOpensTheMainScreensVideoTab() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        Intent intent = tap(home, SSXMainActivity.class.getName(), R.id.v_replace_four);
        // the main screen, opened first, is still below the course home
        org.robolectric.android.controller.ActivityController<?> main = opened.get(opened.size() - 1);
        main.newIntent(intent);
        idle();
        SSXMainActivity screen = (SSXMainActivity) main.get();
        TabLayout tabs = screen.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs);
        assertEquals("视频", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("ssx_main_tab_1").isVisible());
        assertEquals(2, SkuHelper2.getSkuId(app));
    }

    /** The class's forum group (答疑): the forum home, its list filled from the server. */
    @Test
    public void theForumTileOpensTheForumHome() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        Intent intent = tap(home, ForumHomeActivity.class.getName(), R.id.v_replace_second);
        ForumHomeActivity forum = open(ForumHomeActivity.class, intent);
        AiClassTestSupport.await(() -> {
            idle();
            RecyclerView list = forum.findViewById(com.evdanix.duiba.luntan.R.id.sq_item_fragment_forum_main_page_list_rv);
            return list != null && list.isShown() && texts(list).contains("第一次备考，怎么安排时间？");
        });
    }

    @Test
    public void theMockExamsMoreOpensTheClassesMockExams() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        Intent intent = tap(home, "com.evdanix.mock.view.MockExamActivity", R.id.tv_mock_more);
        assertEquals(3171, intent.getIntExtra("classId", 0));
        assertEquals(2, intent.getIntExtra("skuId", 0));
    }

    @Test
    public void theTimetableTileOfAnInterviewClassOpensItsPlacementAppointment() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart("初级会计职称面试班");
        Intent intent = tap(home, com.evdanix.ai_class.ui_new.course.view.appointment.AppointmentActivity.class.getName(), R.id.v_main_course_bg);
        com.evdanix.ai_class.ui_new.course.view.appointment.AppointmentActivity appointment =
                open(com.evdanix.ai_class.ui_new.course.view.appointment.AppointmentActivity.class, intent);
        TextView button = appointment.findViewById(R.id.tv_bottom);
        AiClassTestSupport.await(() -> {
            idle();
            return button.isShown();
        });
        assertEquals("预约分班", button.getText().toString());
    }

    /** Taps the course home's service with this name (its row swiped sideways to it); what it started. */
    private Intent tapService(CourseHomeActivity home, String name) throws Exception {
        Tap.on(service(home, name));
        idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        if (started == null) started = shadowOf(app).getNextStartedActivity();
        assertNotNull(name + " opened nothing", started);
        return started;
    }

    /** The course home's service tile with this name, its row swiped sideways to it. */
    private static View service(CourseHomeActivity home, String name) throws Exception {
        View row = entry(home, R.id.rlv_service_subject);
        View[] service = new View[1];
        int[] swipes = {0};
        AiClassTestSupport.await(() -> {
            idle();
            View label = withText(row, name);
            // the name sits in the tile the tap lands on
            View item = label;
            while (item != null && item.findViewById(R.id.v_service_replace) == null) item = (View) item.getParent();
            service[0] = item == null ? null : item.findViewById(R.id.v_service_replace);
            if (AiClassTestSupport.wholeOnScreen(service[0])) return true;
            if (swipes[0]++ < 8) AiClassTestSupport.swipe(row, -400, 0);
            return false;
        });
        return service[0];
    }

    /** The class's services, swiped through: no 积分中心 (no points mall) and no 设备检测 (no device check) row. */
    @Test
    public void theServicesShowNoPointsCentreAndNoDeviceCheck() throws Exception {
        View row = entry(openCourseHomeFromStart("初级会计职称面试班"), R.id.rlv_service_subject);
        List<String> names = new ArrayList<>();
        AiClassTestSupport.await(() -> {
            idle();
            return texts(row).contains("班级公告");
        });
        for (int i = 0; i < 6; i++) {
            names.addAll(texts(row));
            AiClassTestSupport.swipe(row, -400, 0);
            idle();
        }
        assertTrue(names.toString(), names.contains("成绩上传"));
        assertFalse(names.toString(), names.contains("积分中心") || names.contains("设备检测"));
    }

    @Test
    public void theQueryResultServiceOpensTheResultPageOfTheClassesSku() throws Exception {
        Intent started = tapService(openCourseHomeFromStart(), "成绩上传");
        assertEquals(QueryResultWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("skuId", 0));
        assertTrue(started.getStringExtra("url").length() > 0);
    }

    @Test
    public void theClassNoticeServiceOpensTheClassesNoticeList() throws Exception {
        Intent started = tapService(openCourseHomeFromStart(), "班级公告");
        assertEquals(pay.webview.PayWebActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("url"), started.getStringExtra("url").contains("notice/list?classTypeId=571&classId=3171&skuId=2"));
    }

    /** The interview class's 关闭班级 (the server allows it): its confirm dialog. */
    @Test
    public void theCloseClassServiceOfTheInterviewClassAsksToConfirm() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart("初级会计职称面试班");
        Tap.on(service(home, "关闭班级"));
        TextView confirm = (TextView) inDialog(home, com.evdanix.ai_class.dialog.TwoBtContentDialog.class, R.id.tv_action_right);
        assertEquals("确认关闭", confirm.getText().toString());
    }

    /** The agreement row with this name, on the screen. */
    private static View agreement(CourseHomeActivity home, String name) throws Exception {
        return onScreen(home.findViewById(R.id.rlv_course_home), list -> {
            View row = withText(list, name);
            while (row != null && row.getId() != R.id.ctl_item_tcp_root) row = (View) row.getParent();
            return row;
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCourseAgreementOpensTheSignedAgreement() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        View row = agreement(home, "《课程协议》");
        StartHost.screenshot(home.getWindow().getDecorView(), "CourseHomeAgreements");
        Tap.on(row);
        Intent started = shadowOf(home).getNextStartedActivity();
        if (started == null) started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the agreement did not open", started);
        assertEquals(pay.webview.PayWebActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("url"), started.getStringExtra("url").contains("agreement/info?classId=3171&orderId=0&classStudentId=98671"));
    }

    /** The 课程延期 service (the class allows resits and its extension entrance is open): the insurance page's extension project. */
    @Test
    public void theExtensionServiceOpensTheInsurancePageOfTheClass() throws Exception {
        Intent started = tapService(openCourseHomeFromStart(), "课程延期");
        assertEquals("com.evdanix.ai_class.ui_new.course_home.BaoXianActivity", started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("projectType", 0));
        assertEquals(3171, started.getIntExtra("classId", 0));
        assertEquals(98671, started.getIntExtra("classStudentId", 0));
    }

    /** The interview class's 《服务保障协议》 (its refund insurance 9872, data still being made): the service status page. */
    @Test
    public void theServiceAgreementOfAnInsuredClassOpensItsServiceStatus() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart("初级会计职称面试班");
        Tap.on(agreement(home, "《服务保障协议》"));
        Intent intent = started(home, com.evdanix.ai_class.ui_new.course_home.ServiceStatusActivity.class);
        assertEquals(3172, ((com.evdanix.module_frame.ai_class.ClassListBean) intent.getParcelableExtra("classListBean")).getClassId());
        android.app.Activity status = open(com.evdanix.ai_class.ui_new.course_home.ServiceStatusActivity.class, intent);
        assertEquals("保险数据生成中，预计24小时完成", ((TextView) status.findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * The expired class (3173, class type 6): its timetable tile shows the download dialog, whose
     * button opens the video and PDF cache of the class's lessons.
     */
    @Test
    public void anExpiredClassesTileOffersTheVideoAndPdfCache() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart("初级会计职称往期班");
        assertEquals(6, ((com.evdanix.module_frame.ai_class.ClassListBean) field(CourseHomePresenter.class, "classListBean")
                .get(field(CourseHomeActivity.class, "presenter").get(home))).getType());
        Tap.on(entry(home, R.id.v_main_course_bg));
        Tap.on(inDialog(home, com.evdanix.ai_class.dialog.CoursePastDownDialog.class, R.id.v_replace_bottom));
        Intent intent = started(home, com.evdanix.ai_class.ui.addofflinecache.view.VideoAndPdfCacheActivity.class);
        assertEquals(1, intent.getIntExtra("downType", 0));
        android.app.Activity cache = open(com.evdanix.ai_class.ui.addofflinecache.view.VideoAndPdfCacheActivity.class, intent);
        AiClassTestSupport.await(() -> {
            idle();
            return texts(cache.getWindow().getDecorView()).contains("1.1 往期复习 会计要素");
        });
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
}
