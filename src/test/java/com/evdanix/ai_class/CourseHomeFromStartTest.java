package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.qbank.ui.answer.QbankAnswerActivity;
import com.evdanix.qbank.ui.report.QbankAIReportActivity;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.utils.ImageLoader;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import session.UserSession;

/**
 * A class's course home from the program's start, the one way the live program opens it: the main
 * screen's Courses tab loads its 选课 list; back on the home tab the half-screen recommendation offers
 * the SKU's free system class (the one the "sku_2_xtb" online parameter names); the learner signs
 * up (免费领取), the button turns to 进班学习, and as the learner now owns the class its tap opens the
 * class's course home. Each test then taps one of the course home's own entries. The learner (8671)
 * and the class (3171, owned by 8671 only) are this class's own; every state the tests set (user,
 * student, SKU, online parameter, roll card, class lists, recommendation, preferences) is put back
 * in tearDown.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeFromStartTest {
    private static final int USER = 8671;
    private static final String[] PREFS = {"sku_info", "user_session", "login_user", "online_config", "SSX_COURSE_PRF", "ai_class_frame"};

    private Application app;
    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();
    private final Map<String, Map<String, ?>> prefsBefore = new HashMap<>();
    private final Map<String, String> classFilesBefore = new HashMap<>();
    private UserInfoEntity userBefore;
    private int skuCurrentBefore;
    private Object filtInstanceBefore;
    private final Map<String, Object> filtFieldsBefore = new HashMap<>();
    private final Map<String, Object> classListsBefore = new HashMap<>();
    private List<GoodsBean> suggestBefore;
    private boolean purchasedFilteredBefore;
    private int[] tabIndicesBefore;
    private boolean specialTabBefore;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        keepState();
        AiClassTestSupport.start(USER);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        UserSession.setStudentId(96871);
        UserInfoEntity user = new UserInfoEntity();
        user.setId(USER);
        user.setUsername("学员8671");
        LoginHelper.getInstance().saveUserInfo(user);
        ChannelHelper2.saveSku(app, 2);
        // this learner's roll card is filled in: the class's taps are not intercepted by it
        ClassListFiltHelper.getInstance().getIsRollFill();
        ClassListFiltHelper.getInstance().setIsRollFill(1);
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
        if (userBefore == null) LoginHelper.getInstance().clearSession();
        else LoginHelper.getInstance().saveUserInfo(userBefore);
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
        for (String suffix : new String[]{"", "_work", "_past"}) {
            String json = classFilesBefore.get(suffix);
            if (json == null) new File(app.getFilesDir(), "class_list" + suffix + ".json").delete();
            else ImageLoader.save(app, json, suffix);
        }
        // the preferences last: every file as it was (the user, student, SKU, the online
        // parameter, the roll card and intercept states, the day's recommendation mark)
        for (String name : prefsNow()) {
            SharedPreferences.Editor edit = app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear();
            Map<String, ?> before = prefsBefore.get(name);
            if (before != null) {
                for (Map.Entry<String, ?> e : before.entrySet()) put(edit, e.getKey(), e.getValue());
            }
            edit.commit();
        }
    }

    private void keepState() throws Exception {
        for (String name : prefsNow()) prefsBefore.put(name, new HashMap<>(app.getSharedPreferences(name, Context.MODE_PRIVATE).getAll()));
        for (String suffix : new String[]{"", "_work", "_past"}) classFilesBefore.put(suffix, ImageLoader.read(app, suffix));
        UserInfoEntity user = LoginHelper.getInstance().getUserInfo();
        userBefore = user == null ? null : new Gson().fromJson(new Gson().toJson(user), UserInfoEntity.class);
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

    /** The app's preference files: those on disk and those the tests' path writes. */
    private Set<String> prefsNow() {
        Set<String> names = new TreeSet<>(java.util.Arrays.asList(PREFS));
        String[] files = new File(app.getApplicationInfo().dataDir, "shared_prefs").list();
        if (files != null) {
            for (String f : files) {
                if (f.endsWith(".xml")) names.add(f.substring(0, f.length() - 4));
            }
        }
        names.addAll(prefsBefore.keySet());
        return names;
    }

    @SuppressWarnings("unchecked")
    private static void put(SharedPreferences.Editor edit, String key, Object value) {
        if (value instanceof String) edit.putString(key, (String) value);
        else if (value instanceof Integer) edit.putInt(key, (Integer) value);
        else if (value instanceof Long) edit.putLong(key, (Long) value);
        else if (value instanceof Boolean) edit.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) edit.putFloat(key, (Float) value);
        else if (value instanceof Set) edit.putStringSet(key, (Set<String>) value);
    }

    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Starts the screen; tearDown closes it (its event subscriptions go with it). */
    private <T extends android.app.Activity> T open(Class<T> screen, Intent... intent) {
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
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view;
    }

    /** The main screen, the Courses tab's 选课 list, the recommendation, 免费领取, 进班学习: the course home. */
    private CourseHomeActivity openCourseHomeFromStart() throws Exception {
        return openCourseHomeFromStart(871);
    }

    /** The same for the recommended system class with this goods id. */
    private CourseHomeActivity openCourseHomeFromStart(int goods) throws Exception {
        SSXMainActivity main = open(SSXMainActivity.class);
        TabLayout tabs = main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs);
        AiClassTestSupport.await(() -> {
            idle();
            return tabs.getTabCount() == 5;
        });
        // the SKU's online parameter (no stand-in serves it): the system classes it recommends
        app.getSharedPreferences("online_config", Context.MODE_PRIVATE).edit().putString("sku_2_xtb", String.valueOf(goods)).commit();
        tabs.getTabAt(2).select();
        AiClassTestSupport.await(() -> {
            idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof CoursesMainFragment)) continue;
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof SpecialSystemCoursesFragment && page.getView() != null) {
                        for (GoodsBean g : ((SpecialSystemCoursesFragment) page).getSystemClassData()) {
                            if (g.getId() == goods) return true;
                        }
                    }
                }
            }
            return false;
        });
        tabs.getTabAt(0).select();
        Fragment coursesTab = main.getSupportFragmentManager().findFragmentByTag("ssx_main_tab_2");
        TextView[] go = new TextView[1];
        AiClassTestSupport.await(() -> {
            idle();
            Fragment half = coursesTab.getChildFragmentManager().findFragmentByTag(HalfScreenNotifyFragment.class.getName());
            go[0] = half == null || half.getView() == null ? null
                    : half.getView().findViewById(com.android.duia.courses.R.id.ssx_course_tv_dialog_notify_jump2pay);
            return go[0] != null && "免费领取".contentEquals(go[0].getText());
        });
        go[0].performClick();
        AiClassTestSupport.await(() -> {
            idle();
            return "进班学习".contentEquals(go[0].getText());
        });
        while (shadowOf(main).getNextStartedActivity() != null || shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        go[0].performClick();
        Intent[] started = new Intent[1];
        AiClassTestSupport.await(() -> {
            idle();
            // the dialog's context is the main screen: its start is kept as one "for result"
            ShadowActivity.IntentForResult r = shadowOf(main).getNextStartedActivityForResult();
            started[0] = r == null ? shadowOf(app).getNextStartedActivity() : r.intent;
            return started[0] != null;
        });
        assertEquals(CourseHomeActivity.class.getName(), started[0].getComponent().getClassName());
        CourseHomeActivity home = open(CourseHomeActivity.class, started[0]);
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

    /** Taps the course home's entry with this view id (its list laid out in full); what it started. */
    private Intent tap(CourseHomeActivity home, String className, int... ids) throws Exception {
        View[] entry = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            View list = laidOut(home.findViewById(R.id.rlv_course_home));
            for (int id : ids) {
                View v = list.findViewById(id);
                while (v != null && v != list && v.getVisibility() == View.VISIBLE) v = (View) v.getParent();
                if (v == list) entry[0] = list.findViewById(id);
            }
            return entry[0] != null;
        });
        entry[0].performClick();
        idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        if (started == null) started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened", started);
        if (className != null) assertEquals(className, started.getComponent().getClassName());
        return started;
    }

    @Test
    public void theRecommendationOfAnOwnedClassOpensItsCourseHome() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        assertEquals("初级会计职称 体验班", ((TextView) home.findViewById(R.id.tv_title_name_fl)).getText().toString());
        assertEquals(3171, ((com.evdanix.module_frame.ai_class.ClassListBean) home.getIntent().getParcelableExtra("classBean")).getClassId());
    }

    @Test
    public void theHomeworkTileOpensTheClassesHomework() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        Intent intent = tap(home, WorkActivity.class.getName(), R.id.v_homework_bg, R.id.c_two_home, R.id.c_three_home);
        WorkActivity work = open(WorkActivity.class, intent);
        AiClassTestSupport.await(() -> {
            idle();
            return "体验课 会计入门".contentEquals(((TextView) work.findViewById(R.id.tv_single_chapter)).getText());
        });
    }

    @Test
    public void theHomeworksWrongQuestionsOpenTheClassesQuestionList() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        WorkActivity work = open(WorkActivity.class, tap(home, WorkActivity.class.getName(), R.id.v_homework_bg, R.id.c_two_home, R.id.c_three_home));
        AiClassTestSupport.await(() -> {
            idle();
            return work.findViewById(R.id.rl_wdct) != null;
        });
        work.findViewById(R.id.rl_wdct).performClick();
        Intent wrong = shadowOf(work).getNextStartedActivity();
        assertNotNull(wrong);
        assertEquals(QbankListActivity.class.getName(), wrong.getComponent().getClassName());
        QbankListActivity list = open(QbankListActivity.class, wrong);
        assertEquals("我的错题", ((TextView) list.findViewById(R.id.class_qbank_list_title)).getText().toString());
    }

    /**
     * The homework tile's AI homework (the lesson's exam points, paper type 18) in the question
     * bank's answer page: one title answered (1 of 2 right), handed in, and the AI report's rate.
     */
    @Test
    public void theHomeworkTilesAiHomeworkHandedInOpensTheAiReport() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        WorkActivity work = Robolectric.buildActivity(WorkActivity.class, tap(home, WorkActivity.class.getName(), R.id.v_homework_bg, R.id.c_two_home, R.id.c_three_home)).setup().get();
        View[] homework = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            Fragment host = work.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            for (Fragment f : host == null || !host.isAdded() ? new ArrayList<Fragment>() : host.getChildFragmentManager().getFragments()) {
                RecyclerView rv = f instanceof ChapterFragment && f.getView() != null ? f.getView().findViewById(R.id.recycle_view) : null;
                if (rv != null) laidOut(rv);
                for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
                    if (texts(rv.getChildAt(i)).contains("1.2 会计的职能")) homework[0] = rv.getChildAt(i).findViewById(R.id.rl_work);
                }
            }
            return homework[0] != null;
        });
        homework[0].performClick();
        Intent answerIntent = started(work, QbankAnswerActivity.class);
        assertEquals(18, answerIntent.getIntExtra("QBANK_PAPER_SOURCE", -1));
        QbankAnswerActivity answer = Robolectric.buildActivity(QbankAnswerActivity.class, answerIntent).setup().get();
        RecyclerView[] options = new RecyclerView[1];
        AiClassTestSupport.await(() -> {
            idle();
            answer.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            answer.getWindow().getDecorView().layout(0, 0, 1080, 1920);
            for (Fragment f : answer.getSupportFragmentManager().getFragments()) {
                View rv = f.getView() != null && f.isVisible() ? f.getView().findViewById(com.evdanix.qbank.R.id.rcl_selects) : null;
                if (rv instanceof RecyclerView && rv.isShown() && ((RecyclerView) rv).getChildCount() >= 2) options[0] = (RecyclerView) rv;
            }
            return options[0] != null;
        });
        // the first title (single choice, B is right) answered; handed in with one title left open
        options[0].getChildAt(1).findViewById(com.evdanix.qbank.R.id.rl_select_bg).performClick();
        idle();
        answer.findViewById(com.evdanix.qbank.R.id.qbank_title_tv_submit).performClick();
        AiClassTestSupport.await(() -> {
            idle();
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            View left = d == null || !d.isShowing() ? null : d.findViewById(com.evdanix.qbank.R.id.qbank_dialog_common_left_tv);
            return left instanceof TextView && "交卷".contentEquals(((TextView) left).getText());
        });
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.evdanix.qbank.R.id.qbank_dialog_common_left_tv).performClick();
        QbankAIReportActivity report = Robolectric.buildActivity(QbankAIReportActivity.class, started(answer, QbankAIReportActivity.class)).setup().get();
        TextView rate = report.findViewById(com.evdanix.qbank.R.id.qbank_tv_r_rate_rightrate);
        AiClassTestSupport.await(() -> rate.getText().length() > 0);
        assertEquals("50", rate.getText().toString());
    }

    /** The next screen of this class that the activity (or the app, for a start without one) opened. */
    private Intent started(android.app.Activity from, Class<?> target) throws Exception {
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
            return texts(laidOut(course.getWindow().getDecorView())).contains("1.1 认识会计");
        });
    }

    @Test
    public void theTimetablesDownloadOpensTheClassesOfflineCache() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        CourseActivity course = open(CourseActivity.class, tap(home, CourseActivity.class.getName(), R.id.v_main_course_bg));
        course.findViewById(R.id.iv_download_black).performClick();
        Intent intent = started(course, com.evdanix.ai_class.ui.addofflinecache.view.AddOfflineCacheActivity.class);
        android.app.Activity cache = open(com.evdanix.ai_class.ui.addofflinecache.view.AddOfflineCacheActivity.class, intent);
        AiClassTestSupport.await(() -> {
            idle();
            ListView lessons = cache.findViewById(R.id.lv_course);
            return lessons.getAdapter() != null && texts(laidOut(lessons)).contains("1.1 认识会计");
        });
    }

    @Test
    public void theTimetablesStudyProgressOpensTheLearnReport() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        CourseActivity course = open(CourseActivity.class, tap(home, CourseActivity.class.getName(), R.id.v_main_course_bg));
        View[] timetable = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            Fragment f = course.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            timetable[0] = f == null ? null : f.getView();
            TextView avg = timetable[0] == null ? null : timetable[0].findViewById(R.id.tv_class_progress);
            return avg != null && "17.0".contentEquals(avg.getText());
        });
        timetable[0].findViewById(R.id.ll_study_progress).performClick();
        Intent next = shadowOf(course).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LearnReportActivity.class.getName(), next.getComponent().getClassName());
        LearnReportActivity report = open(LearnReportActivity.class, next);
        AiClassTestSupport.await(() -> "1".contentEquals(((TextView) report.findViewById(R.id.ai_report_tv_ranknum)).getText()));
        assertEquals("3.5", ((TextView) report.findViewById(R.id.ai_report_tv_totaltime)).getText().toString());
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
                    && texts(laidOut(books)).contains("初级会计体验讲义");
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
            return texts(laidOut(list.findViewById(R.id.rlv_tdl_list))).contains("名师对话：体验课答疑");
        });
        assertEquals(1, list.getDialogueBeans().size());
    }

    @Test
    public void theOtherClassesTileListsTheClassesSatInOnAndOpensOne() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        View[] tile = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            tile[0] = laidOut(home.findViewById(R.id.rlv_course_home)).findViewById(R.id.v_other_bg);
            return tile[0] != null;
        });
        tile[0].performClick();
        View panel = home.findViewById(R.id.rl_other_layout);
        View[] row = new View[1];
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            row[0] = withText(laidOut(panel), "C3271");
            while (row[0] != null && !row[0].hasOnClickListeners()) row[0] = row[0].getParent() instanceof View ? (View) row[0].getParent() : null;
            return panel.getVisibility() == View.VISIBLE && row[0] != null;
        });
        row[0].performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the class sat in on did not open", started);
        assertEquals(com.evdanix.ai_class.ui_new.course.view.other.OtherActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3271, ((com.evdanix.ai_class.entity.OtherClassBean) started.getSerializableExtra("otherClassBean")).getClassId());
    }

    @Test
    public void theQuestionBankTileOpensTheQuestionBankOfTheClassesSku() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        Intent started = tap(home, null, R.id.v_replace_first);
        // the question bank's home, or its subject choice while the learner has chosen none
        assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().matches(
                "com\\.evdanix\\.qbank\\..*(QbankHomeNActivity|QBankHomeSelectSubjectActivity)"));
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
        CourseHomeActivity home = openCourseHomeFromStart(872);
        Intent intent = tap(home, com.evdanix.ai_class.ui_new.course.view.appointment.AppointmentActivity.class.getName(), R.id.v_main_course_bg);
        com.evdanix.ai_class.ui_new.course.view.appointment.AppointmentActivity appointment =
                open(com.evdanix.ai_class.ui_new.course.view.appointment.AppointmentActivity.class, intent);
        TextView button = appointment.findViewById(R.id.tv_bottom);
        AiClassTestSupport.await(() -> {
            idle();
            return button.getVisibility() == View.VISIBLE;
        });
        assertEquals("预约分班", button.getText().toString());
    }

    /** Taps the course home's service with this name (its row scrolls sideways); what it started. */
    private Intent tapService(CourseHomeActivity home, String name) throws Exception {
        View[] service = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            View row = laidOut(home.findViewById(R.id.rlv_course_home)).findViewById(R.id.rlv_service_subject);
            if (!(row instanceof RecyclerView) || ((RecyclerView) row).getAdapter() == null) return false;
            for (int i = 0; i < ((RecyclerView) row).getAdapter().getItemCount() && service[0] == null; i++) {
                ((RecyclerView) row).scrollToPosition(i);
                row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
                row.layout(0, 0, 1080, 600);
                service[0] = withText(row, name);
            }
            return service[0] != null;
        });
        // the name sits in the tile the tap lands on
        View item = service[0];
        while (item != null && item.findViewById(R.id.v_service_replace) == null) item = (View) item.getParent();
        assertNotNull("no service tile", item);
        item.findViewById(R.id.v_service_replace).performClick();
        idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        if (started == null) started = shadowOf(app).getNextStartedActivity();
        assertNotNull(name + " opened nothing", started);
        return started;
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

    @Test
    public void theCourseAgreementOpensTheSignedAgreement() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        View[] agreement = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            View name = withText(laidOut(home.findViewById(R.id.rlv_course_home)), "《课程协议》");
            while (name != null && name.getId() != R.id.ctl_item_tcp_root) name = (View) name.getParent();
            agreement[0] = name;
            return name != null;
        });
        agreement[0].performClick();
        idle();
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
        CourseHomeActivity home = openCourseHomeFromStart(872);
        View[] agreement = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            View name = withText(laidOut(home.findViewById(R.id.rlv_course_home)), "《服务保障协议》");
            while (name != null && name.getId() != R.id.ctl_item_tcp_root) name = (View) name.getParent();
            agreement[0] = name;
            return name != null;
        });
        agreement[0].performClick();
        Intent intent = started(home, com.evdanix.ai_class.ui_new.course_home.ServiceStatusActivity.class);
        assertEquals(3172, ((com.evdanix.module_frame.ai_class.ClassListBean) intent.getParcelableExtra("classListBean")).getClassId());
        android.app.Activity status = open(com.evdanix.ai_class.ui_new.course_home.ServiceStatusActivity.class, intent);
        assertEquals("保险数据生成中，预计24小时完成", ((TextView) status.findViewById(R.id.tv_content)).getText().toString());
    }

    /** A learner whose student has no roll card (the server's fill state) taps a tile: the roll card tip, 立即前往, the roll card. */
    @Test
    public void aTileTappedWithoutARollCardLeadsToRollForClass() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart();
        field(ClassListFiltHelper.class, "noRepeatTime").set(ClassListFiltHelper.getInstance(), 0L);
        ClassListFiltHelper.getInstance().getRollFillByNet(null, null);
        AiClassTestSupport.await(() -> {
            idle();
            return ClassListFiltHelper.getInstance().getIsRollFill() == 0;
        });
        View[] go = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            go[0] = laidOut(home.findViewById(R.id.rlv_course_home)).findViewById(R.id.v_main_course_bg);
            return go[0] != null;
        });
        go[0].performClick();
        go[0] = null;
        AiClassTestSupport.await(() -> {
            idle();
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                android.app.Dialog d = f instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) f).getDialog() : null;
                View v = d == null || !d.isShowing() ? null : withText(d.getWindow().getDecorView(), "立即前往");
                if (v != null) go[0] = v;
            }
            return go[0] != null;
        });
        go[0].performClick();
        started(home, com.evdanix.ai_class.ui_new.rollcard.view.RollForClassActivity.class);
    }

    /**
     * The expired class (3173, class type 6, goods 873): its timetable tile shows the download
     * dialog, whose button opens the video and PDF cache of the class's lessons.
     */
    @Test
    public void anExpiredClassesTileOffersTheVideoAndPdfCache() throws Exception {
        CourseHomeActivity home = openCourseHomeFromStart(873);
        assertEquals(6, ((com.evdanix.module_frame.ai_class.ClassListBean) field(CourseHomePresenter.class, "classListBean")
                .get(field(CourseHomeActivity.class, "presenter").get(home))).getType());
        View[] tile = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            tile[0] = laidOut(home.findViewById(R.id.rlv_course_home)).findViewById(R.id.v_main_course_bg);
            return tile[0] != null;
        });
        tile[0].performClick();
        View[] down = new View[1];
        AiClassTestSupport.await(() -> {
            idle();
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.evdanix.ai_class.dialog.CoursePastDownDialog && f.getView() != null) {
                    down[0] = f.getView().findViewById(R.id.v_replace_bottom);
                }
            }
            return down[0] != null;
        });
        down[0].performClick();
        Intent intent = started(home, com.evdanix.ai_class.ui.addofflinecache.view.VideoAndPdfCacheActivity.class);
        assertEquals(1, intent.getIntExtra("downType", 0));
        android.app.Activity cache = open(com.evdanix.ai_class.ui.addofflinecache.view.VideoAndPdfCacheActivity.class, intent);
        AiClassTestSupport.await(() -> {
            idle();
            return texts(laidOut(cache.getWindow().getDecorView())).contains("1.1 往期复习 会计要素");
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
