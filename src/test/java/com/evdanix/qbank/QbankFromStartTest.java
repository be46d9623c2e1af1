package com.evdanix.qbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.mock.view.MockExamActivity;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.living.play.view.LivingActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.mock.view.MockExamOrderActivity;
import com.evdanix.qbank.api.AppInfo;
import com.evdanix.qbank.ui.answer.QbankAnswerActivity;
import com.evdanix.qbank.ui.chapter.QbankLv2ChapterActivity;
import com.evdanix.qbank.ui.answer.QbankTypeIntroductionActivity;
import com.evdanix.qbank.ui.answer.QbankVideoActivity;
import com.evdanix.qbank.ui.home.QbankFastTrainActivity;
import com.evdanix.qbank.ui.list.QbankHistoryActivity;
import com.evdanix.qbank.ui.recite.QbankReciteActivity;
import com.evdanix.qbank.ui.report.QbankExamReportActivity;
import com.evdanix.qbank.ui.report.QbankModelTestActivity;
import com.evdanix.qbank.ui.report.view.QbankCircleShadeProgressbar;
import com.evdanix.qbank.ui.home.QBankHomeSelectSubjectActivity;
import com.evdanix.qbank.ui.home.QbankHomeNActivity;
import com.evdanix.qbank.ui.list.QbankPSCListActivity;
import com.evdanix.qbank.ui.report.QbankPractiseReportActivity;
import com.evdanix.qbank.ui.training.QbankTopicTrainingActivity;
import com.evdanix.qbank.ui.wrongset.QbankCollectSetActivity;
import com.evdanix.qbank.ui.wrongset.QbankQuestionRecordActivity;
import com.evdanix.qbank.ui.wrongset.QbankWrongTopicSetActivity;
import com.evdanix.qbank.utils.DayNightHelper;
import com.evdanix.ssx.app_ssx.MeTabLogin;
import com.evdanix.ssx.app_ssx.StartHost;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The question bank's jobs as the running program reaches them, tap by tap (each tap through
 * testsupport.Tap, each user logged in through the login screens): the home grid's question bank
 * entry, the subject choice, the bank's chapter practice, an answer handed in and its report; the
 * Me tab's question records, wrong set and collections; the home grid's mock entry and the bank's
 * mock exam list.
 */
@RunWith(RobolectricTestRunner.class)
public class QbankFromStartTest {
    private Application app;
    /** The user, SKU, preferences and class lists before the test, put back after it. */
    private UserInfoEntity userBefore;
    private int skuBefore;
    private final java.util.Map<String, java.util.Map<String, ?>> prefsBefore = new java.util.HashMap<>();
    private java.util.List<ClassListBean> workBefore, pastBefore, classesBefore;
    private String classFileBefore;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        userBefore = LoginHelper.getInstance().getUserInfo();
        skuBefore = com.evdanix.duiba.base_core.global.config.SkuHelper.INSTANCE.getSKU_ID_CURRENT();
        for (String name : prefNames()) prefsBefore.put(name, new java.util.HashMap<>(app.getSharedPreferences(name, Context.MODE_PRIVATE).getAll()));
        workBefore = AiClassFrameHelper.getInstance().getWorkLists();
        pastBefore = AiClassFrameHelper.getInstance().getPastLists();
        classesBefore = AiClassFrameHelper.getClassList();
        classFileBefore = com.evdanix.tool_core.utils.ImageLoader.read(app, "");
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        ChannelHelper2.saveSku(app, 1);
        // no subject chosen yet: the bank asks for one first
        AppInfo.INSTANCE.setSubjectId(0);
        try {
            java.lang.reflect.Field last = com.evdanix.ssx.lib_common.ssx.LoginHelper.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -500L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    @SuppressWarnings("unchecked")
    public void tearDown() {
        if (userBefore == null) LoginHelper.getInstance().clearSession();
        else LoginHelper.getInstance().saveUserInfo(userBefore);
        com.evdanix.duiba.base_core.global.config.SkuHelper.INSTANCE.setSKU_ID_CURRENT(skuBefore);
        AiClassFrameHelper.getInstance().setWorkLists(workBefore);
        AiClassFrameHelper.getInstance().setPastLists(pastBefore);
        AiClassFrameHelper.getInstance().setClassLists(classesBefore);
        if (classFileBefore == null) new java.io.File(app.getFilesDir(), "class_list.json").delete();
        else com.evdanix.tool_core.utils.ImageLoader.save(app, classFileBefore, "");
        // the preference files last, each as it was (user, student, SKU, subject, online parameters)
        for (String name : prefNames()) {
            android.content.SharedPreferences.Editor edit = app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear();
            for (java.util.Map.Entry<String, ?> e : prefsBefore.getOrDefault(name, new java.util.HashMap<>()).entrySet()) {
                Object v = e.getValue();
                if (v instanceof String) edit.putString(e.getKey(), (String) v);
                else if (v instanceof Integer) edit.putInt(e.getKey(), (Integer) v);
                else if (v instanceof Long) edit.putLong(e.getKey(), (Long) v);
                else if (v instanceof Boolean) edit.putBoolean(e.getKey(), (Boolean) v);
                else if (v instanceof Float) edit.putFloat(e.getKey(), (Float) v);
                else if (v instanceof java.util.Set) edit.putStringSet(e.getKey(), (java.util.Set<String>) v);
            }
            edit.commit();
        }
    }

    /** The app's preference files on disk and those kept before the test. */
    private java.util.Set<String> prefNames() {
        java.util.Set<String> names = new java.util.TreeSet<>(prefsBefore.keySet());
        String[] files = new java.io.File(app.getApplicationInfo().dataDir, "shared_prefs").list();
        for (String f : files == null ? new String[0] : files) {
            if (f.endsWith(".xml")) names.add(f.substring(0, f.length() - 4));
        }
        return names;
    }

    /**
     * A user new to the stand-in logs in through the login screens (the Me tab's code login, with a
     * phone of the test's id that {@link #newPhone} gives); the main screen, on its Me tab.
     */
    private static SSXMainActivity login(int id) throws Exception {
        return login(newPhone(id));
    }

    /** The user of this phone logs in as above. */
    private static SSXMainActivity login(String phone) throws Exception {
        mainController = MeTabLogin.logIn(phone);
        mainInBack = false;
        return mainController.get();
    }

    /**
     * A phone the stand-in has no user of: 137, the test's id and the count of code logins so far.
     * Its code login makes a new user, so a rerun in this JVM (the stand-in keeps what was posted)
     * finds none of its first run's hand-ins.
     */
    private static String newPhone(int id) {
        return String.format("137%04d%04d", id, Backend.start().posted("/login/codeLogin").size());
    }

    /**
     * The main screen of the last login. As the system does, it goes to the back (paused, stopped)
     * once it starts another screen, so its home's popups wait, and comes to the front again when
     * the user is back on it.
     */
    private static ActivityController<SSXMainActivity> mainController;
    private static boolean mainInBack;

    /** The main screen's tab at this place, tapped. */
    private static void tab(SSXMainActivity main, int index) {
        if (mainInBack && mainController.get() == main) {
            mainController.restart().resume();
            mainInBack = false;
        }
        TabLayout tabs = main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs);
        Tap.on(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    /** The main screen's home tab, its grid tapped at the entry with this title. */
    private SSXMainActivity tapHomeGrid(SSXMainActivity main, String title) throws Exception {
        tab(main, 0);
        waitUntil(() -> {
            RecyclerView grid = main.findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_rv_home_functions);
            return grid != null && grid.isShown() && grid.getAdapter() != null && grid.getChildCount() > 0;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView grid = main.findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_rv_home_functions);
        View entry = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView t = grid.getChildAt(i).findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_tv_home_fun);
            if (title.contentEquals(t.getText())) entry = grid.getChildAt(i);
        }
        assertNotNull("no grid entry " + title, entry);
        Tap.on(entry);
        return main;
    }

    /** The bank's home that openBankFromHomeGrid opened last (the user comes back to it). */
    private ActivityController<QbankHomeNActivity> bankController;

    /** The question bank home as the home grid opens it, the subject chosen on the way. */
    private QbankHomeNActivity openBankFromHomeGrid(SSXMainActivity screen) throws Exception {
        SSXMainActivity main = tapHomeGrid(screen, "题库");
        Intent started = next(main, QBankHomeSelectSubjectActivity.class);
        assertNotNull("the subject choice did not start", started);
        Activity choose = Robolectric.buildActivity(QBankHomeSelectSubjectActivity.class, started).setup().get();
        RecyclerView subjects = choose.findViewById(R.id.qbank_home_select_subject_rv);
        waitUntil(() -> subjects.getChildCount() > 0);
        CheckBox first = subjects.getChildAt(0).findViewById(R.id.qbank_home_select_subject_item_cb);
        assertEquals("会计基础", first.getText().toString());
        Tap.on(first);
        assertEquals(101L, AppInfo.INSTANCE.getSubjectId());
        Intent home = next(choose, QbankHomeNActivity.class);
        assertNotNull("the bank's home did not start", home);
        bankController = Robolectric.buildActivity(QbankHomeNActivity.class, home).setup();
        QbankHomeNActivity bank = bankController.get();
        // the subject's modules: chapter practice has its own entrance, the others a grid cell
        waitUntil(() -> bank.findViewById(R.id.qbank_cl_zjlx).isShown() && gridCell(bank, "快速练习") != null);
        return bank;
    }

    /**
     * The bank's chapter practice (a first visit picks the mode that moves on): the first chapter's
     * first paper, open with its first title's options shown.
     */
    private QbankAnswerActivity openFirstChapterPaper(QbankHomeNActivity bank) throws Exception {
        return openFirstPaper(openChapterList(bank));
    }

    /** The chapter list's first chapter opened (it is closed), its first paper open with the options of the title it shows. */
    private QbankAnswerActivity openFirstPaper(QbankPSCListActivity list) throws Exception {
        RecyclerView chapters = list.findViewById(R.id.qbank_fragment_list_chapter_rv);
        Tap.on(chapters.getChildAt(0));
        waitUntil(() -> {
            RecyclerView papers = chapters.getChildAt(0).findViewById(R.id.qbank_item_chapter_item_two_rv);
            return papers.isShown() && papers.getChildCount() > 0;
        });
        RecyclerView papers = chapters.getChildAt(0).findViewById(R.id.qbank_item_chapter_item_two_rv);
        Tap.on(papers.getChildAt(0).findViewById(R.id.qbank_chapter_item_into_tv));
        Intent answerIntent = next(list, QbankAnswerActivity.class);
        assertNotNull("the paper did not open", answerIntent);

        answerController = Robolectric.buildActivity(QbankAnswerActivity.class, answerIntent).setup();
        QbankAnswerActivity answer = answerController.get();
        waitUntil(() -> options(answer) != null && options(answer).getChildCount() >= 2);
        return answer;
    }

    /** The answer screen that openFirstPaper opened last (it opens again in the other mode). */
    private ActivityController<QbankAnswerActivity> answerController;

    /** The bank's chapter practice entrance (a first visit picks the mode that moves on): the subject's chapters listed. */
    private QbankPSCListActivity openChapterList(QbankHomeNActivity bank) throws Exception {
        Tap.on(bank.findViewById(R.id.qbank_cl_zjlx));
        // a first visit asks for the practice mode first; then the entrance opens the chapters
        View mode = shownDialogView(bank.getSupportFragmentManager(), R.id.qbank_tv_zj_mode_2);
        if (mode != null) {
            Tap.on(mode);
            Tap.on(bank.findViewById(R.id.qbank_cl_zjlx));
        }
        Intent listIntent = next(bank, QbankPSCListActivity.class);
        assertNotNull(listIntent);
        assertEquals(2, listIntent.getIntExtra("code", 0));

        QbankPSCListActivity list = Robolectric.buildActivity(QbankPSCListActivity.class, listIntent).setup().get();
        RecyclerView chapters = list.findViewById(R.id.qbank_fragment_list_chapter_rv);
        waitUntil(() -> chapters.getChildCount() > 0);
        return list;
    }

    /**
     * The paper handed in (titles left open: the dialog's left button hands it in), its practice
     * report once the server's count of right titles shows.
     */
    private QbankPractiseReportActivity handInForReport(QbankAnswerActivity answer) throws Exception {
        Tap.on(answer.findViewById(R.id.qbank_title_tv_submit));
        waitUntil(() -> handIn(answer) != null);
        Tap.on(handIn(answer));
        Intent[] reportIntent = new Intent[1];
        // next() takes the intent off the queue: once found, it is kept (waitUntil checks twice)
        waitUntil(() -> reportIntent[0] != null || (reportIntent[0] = next(answer, QbankPractiseReportActivity.class)) != null);
        QbankPractiseReportActivity report = Robolectric.buildActivity(QbankPractiseReportActivity.class, reportIntent[0]).setup().get();
        TextView right = report.findViewById(R.id.qbank_tv_r_topic_rightnum);
        waitUntil(() -> !"".contentEquals(right.getText()));
        return report;
    }

    /**
     * The paper of two titles that this screen opened (from this source): the first title's option
     * at this place tapped, the paper handed in, its practice report.
     */
    private QbankPractiseReportActivity handInTwoTitlePaper(Activity from, int source, int option) throws Exception {
        Intent answerIntent = next(from, QbankAnswerActivity.class);
        assertNotNull("the paper did not open", answerIntent);
        assertEquals(source, answerIntent.getIntExtra("QBANK_PAPER_SOURCE", 0));
        QbankAnswerActivity answer = Robolectric.buildActivity(QbankAnswerActivity.class, answerIntent).setup().get();
        waitUntil(() -> options(answer) != null && options(answer).getChildCount() >= 3);
        assertEquals(2, ((ViewPager) answer.findViewById(R.id.qbank_answer_vp_title)).getAdapter().getCount() - 1);
        if (answer.findViewById(R.id.qbank_answer_agv_guide).isShown()) Tap.on(answer.findViewById(R.id.qbank_answer_agv_guide));
        Tap.on(options(answer).getChildAt(option).findViewById(R.id.rl_select_bg));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return handInForReport(answer);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chapterPracticeOpensThePaperFromTheHomeGrid() throws Exception {
        QbankHomeNActivity bank = openBankFromHomeGrid(login(4701));
        QbankAnswerActivity answer = openFirstChapterPaper(bank);

        // the single choice's page: its options and the question's place "1/4" on one line, no
        // speech input and no self-grading (the page shows those only for titles typed or graded by oneself)
        View page = (View) options(answer).getParent().getParent().getParent();
        // a first paper shows its guide over the page; a tap puts it away
        if (answer.findViewById(R.id.qbank_answer_agv_guide).isShown()) Tap.on(answer.findViewById(R.id.qbank_answer_agv_guide));
        StartHost.screenshot(answer.getWindow().getDecorView(), "QbankAnswerSingleChoice");
        for (String word : new String[]{"语音输入", "给自己判分", "已掌握", "不了解", "判分"}) assertNull(word + " shows", shownText(page, word));
        for (int id : new int[]{R.id.ll_speech_input_layout, R.id.rl_ziping, R.id.ll_ziping}) assertTrue(!page.findViewById(id).isShown());
        TextView place = page.findViewById(R.id.tv_part), count = page.findViewById(R.id.tv_title_count);
        assertEquals("1", place.getText().toString());
        assertEquals("4", count.getText().toString());
        Tap.seen(place);
        Tap.seen(count);
        int[] at = new int[2], countAt = new int[2];
        place.getLocationInWindow(at);
        count.getLocationInWindow(countAt);
        assertEquals("1 and 4 of 1/4 on one line", at[1], countAt[1]);

        // handed in with nothing answered: the dialog asks first, its 关闭 closes it
        Tap.on(answer.findViewById(R.id.qbank_title_tv_submit));
        waitUntil(() -> shownDialogText("您尚未作答，是否交卷？") != null);
        Dialog asked = ShadowDialog.getLatestDialog();
        StartHost.screenshot(asked.getWindow().getDecorView(), "QbankHandInEmptyDialog");
        Tap.on(asked.findViewById(R.id.qbank_dialog_common_close));
        assertTrue("关闭 leaves the dialog open", !asked.isShowing());
        // 交卷 takes one tap in two seconds (throttleFirst, real time)
        Wait.throttle(Duration.ofSeconds(2));
        // asked again, 继续做题 goes back to the paper
        Tap.on(answer.findViewById(R.id.qbank_title_tv_submit));
        waitUntil(() -> shownDialogText("您尚未作答，是否交卷？") != null);
        Tap.seen(shownDialogText("交卷"));
        Tap.on(shownDialogText("继续做题"));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue("the paper stays open", !answer.isFinishing() && options(answer) != null);
        // the hand-in button takes one tap each 2 s (an Rx throttle on the clock): the user answers a while
        Wait.throttle(Duration.ofSeconds(2));

        // the first title (single choice, B is right) answered, the paper handed in
        RecyclerView options = options(answer);
        assertEquals("单选题", ((TextView) ((View) options.getParent().getParent().getParent()).findViewById(R.id.tv_question_types)).getText().toString());
        Tap.on(options.getChildAt(1).findViewById(R.id.rl_select_bg));

        // the server's count of the posted answers: the one title answered (B) is right; the
        // report shows the count, the total, the rate and the answer card's numbers on the screen
        QbankPractiseReportActivity report = handInForReport(answer);
        // a first report shows its guide over the page (the app keeps that it was seen); a tap puts it away
        if (report.findViewById(R.id.qbank_ptr_gui).isShown()) Tap.on(report.findViewById(R.id.qbank_ptr_gui));
        assertEquals(View.GONE, report.findViewById(R.id.qbank_ptr_gui).getVisibility());
        TextView right = report.findViewById(R.id.qbank_tv_r_topic_rightnum);
        TextView total = report.findViewById(R.id.qbank_tv_r_topic_num);
        TextView rate = report.findViewById(R.id.qbank_tv_r_rate_rightrate);
        assertEquals("1", right.getText().toString());
        assertEquals("/1", total.getText().toString());
        assertEquals("25", rate.getText().toString());
        Tap.seen(right);
        Tap.seen(total);
        Tap.seen(rate);
        Tap.seen(shownText(report.findViewById(R.id.qbank_qv_ptr_cardview), "1"));
        Tap.seen(shownText(report.getWindow().getDecorView(), "错题解析"));
        Tap.seen(shownText(report.getWindow().getDecorView(), "再次练习"));

        // the report's whole analysis: the first title's video answer plays the server's address
        Tap.on(report.findViewById(R.id.qbank_tv_ptr_allresolution));
        Intent analysisIntent = next(report, QbankAnswerActivity.class);
        assertNotNull("the analysis did not open", analysisIntent);
        QbankAnswerActivity analysis = Robolectric.buildActivity(QbankAnswerActivity.class, analysisIntent).setup().get();
        waitUntil(() -> shown(analysis, R.id.iv_video_pic) != null);
        // the video answer lies below the title's analysis: the user scrolls down to it
        View videoPic = shown(analysis, R.id.iv_video_pic);
        videoPic.requestRectangleOnScreen(new android.graphics.Rect(0, 0, videoPic.getWidth(), videoPic.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Tap.on(videoPic);
        Intent videoIntent = next(analysis, QbankVideoActivity.class);
        assertNotNull("the video answer did not open", videoIntent);
        assertEquals("V70001", videoIntent.getStringExtra("videoId"));
        QbankVideoActivity video = Robolectric.buildActivity(QbankVideoActivity.class, videoIntent).setup().get();
        waitUntil(() -> "http://video.ssx.example/qbank/70001.mp4".equals(video.getPathUrl()));
    }

    /** The bank home's day/night switch: 日间 and 夜间, the marked one told apart; a tap turns the bank to night, another back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBankHomesSwitchTurnsTheBankToNightAndBack() throws Exception {
        QbankHomeNActivity bank = openBankFromHomeGrid(login(4721));
        View[] dayNight = twoTabs(bank, "QbankHomeDayNightSwitch", "日间", "夜间");
        assertTrue("日间 is not the marked one", marks(dayNight, 1));
        Tap.on(dayNight[0]);
        assertEquals(1, DayNightHelper.getInstance(bank).getMode());
        assertTrue("夜间 is not the marked one", marks(dayNight, 2));
        // the switch takes one tap in 500 ms
        Wait.throttle(Duration.ofMillis(500));
        Tap.on(dayNight[0]);
        assertEquals(0, DayNightHelper.getInstance(bank).getMode());
        assertTrue("日间 is not the marked one", marks(dayNight, 1));
    }

    /** 更多's day/night icon: the answer screen opens again in night, its page's ground dark and its question's words light; tapped again, in day. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAnswerScreensDayNightIconTurnsItToNightAndBack() throws Exception {
        QbankAnswerActivity night = turnDayNight(openFirstChapterPaper(openBankFromHomeGrid(login(4724))));
        assertEquals(1, DayNightHelper.getInstance(night).getMode());
        StartHost.screenshot(night.getWindow().getDecorView(), "QbankAnswerNight");
        assertTrue("the page's ground is not dark", android.graphics.Color.luminance(ground(night)) < 0.2);
        assertTrue("the question's words are not light", android.graphics.Color.luminance(words(night)) > 0.5);
        QbankAnswerActivity day = turnDayNight(night);
        assertEquals(0, DayNightHelper.getInstance(day).getMode());
        StartHost.screenshot(day.getWindow().getDecorView(), "QbankAnswerDay");
        assertTrue("the page's ground is not light", android.graphics.Color.luminance(ground(day)) > 0.8);
        assertTrue("the question's words are not dark", android.graphics.Color.luminance(words(day)) < 0.2);
    }

    /** 更多's day/night icon tapped on the answer screen: the screen as it opens again. */
    private QbankAnswerActivity turnDayNight(QbankAnswerActivity answer) throws Exception {
        return turnDayNight(answer, moreMenu(answer));
    }

    /** As above, from the 更多 menu already open on the answer screen. */
    private QbankAnswerActivity turnDayNight(QbankAnswerActivity answer, View menu) throws Exception {
        Tap.on(menu.getRootView().findViewById(R.id.qbank_iv_answer_more_day_nigth));
        waitUntil(() -> answerController.get() != answer && options(answerController.get()) != null);
        return answerController.get();
    }

    /** The colour of the shown page's ground. */
    private static int ground(QbankAnswerActivity answer) {
        return ((android.graphics.drawable.ColorDrawable) shown(answer, R.id.qbank_answer_sv).getBackground()).getColor();
    }

    /** The colour of the shown page's question words. */
    private static int words(QbankAnswerActivity answer) {
        return ((TextView) ((View) options(answer).getParent().getParent().getParent()).findViewById(R.id.tv_questions_stems)).getCurrentTextColor();
    }

    /** The chapter list's mode switch: its two modes, the one picked marked; 逐题模式 picked, the next paper opens in it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChapterListsModeSwitchOpensTheNextPaperInThePickedMode() throws Exception {
        QbankPSCListActivity list = openChapterList(openBankFromHomeGrid(login(4722)));
        View[] modes = twoTabs(list, "QbankChapterModeSwitch", "逐题模式", "练习模式");
        // the first visit picked 练习模式
        assertTrue("练习模式 is not the marked one", marks(modes, 2));
        Tap.on(modes[0]);
        assertTrue("逐题模式 is not the marked one", marks(modes, 1));
        // 逐题模式: the single choice offers its analysis before it is answered
        QbankAnswerActivity answer = openFirstPaper(list);
        waitUntil(() -> shown(answer, R.id.tv_check_Analyze) != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUserLoggedInThroughTheScreensAnswersRightAndWrongAndSeesItCounted() throws Exception {
        // a user new to the stand-in, who has done no titles yet (it keeps an earlier run's)
        SSXMainActivity main = MeTabLogin.logIn(newPhone(4700)).get();
        UserCenterFragment me = find(main.getSupportFragmentManager());

        // the Home tab's grid: the bank, its chapter practice in the mode that moves on
        QbankHomeNActivity bank = openBankFromHomeGrid(main);
        QbankAnswerActivity answer = openFirstChapterPaper(bank);
        // the single choice answered right (B): the pager moves on to the multiple choice,
        // answered wrong (B only)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Tap.on(options(answer).getChildAt(1).findViewById(R.id.rl_select_bg));
        ViewPager pager = answer.findViewById(R.id.qbank_answer_vp_title);
        waitUntil(() -> pager.getCurrentItem() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> options(answer) != null && options(answer).getChildCount() >= 4);
        Tap.on(options(answer).getChildAt(1).findViewById(R.id.rl_select_bg));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        QbankPractiseReportActivity report = handInForReport(answer);
        assertEquals("1", ((TextView) report.findViewById(R.id.qbank_tv_r_topic_rightnum)).getText().toString());

        // the report's wrong-answer analysis: the title answered wrong alone (and the answer card)
        Tap.on(report.findViewById(R.id.qbank_tv_ptr_wrongresolution));
        Intent wrongsIntent = next(report, QbankAnswerActivity.class);
        assertNotNull("the wrong-answer analysis did not open", wrongsIntent);
        QbankAnswerActivity wrongs = Robolectric.buildActivity(QbankAnswerActivity.class, wrongsIntent).setup().get();
        waitUntil(() -> options(wrongs) != null);
        StartHost.screenshot(wrongs.getWindow().getDecorView(), "QbankWrongAnalysis");
        RecyclerView wrongOptions = options(wrongs);
        assertEquals("多选题", ((TextView) ((View) wrongOptions.getParent().getParent().getParent()).findViewById(R.id.tv_question_types)).getText().toString());
        assertEquals(1, ((ViewPager) wrongs.findViewById(R.id.qbank_answer_vp_title)).getAdapter().getCount() - 1);

        // back on the Me tab: two titles done; the wrong set holds the multiple choice
        tab(main, 4);
        TextView done = me.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_tv_subject_num);
        waitUntil(() -> "2".contentEquals(done.getText()));
        Tap.on(me.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.tv_question_error));
        Intent wrong = next(main, QbankWrongTopicSetActivity.class);
        QbankWrongTopicSetActivity wrongSet = Robolectric.buildActivity(QbankWrongTopicSetActivity.class, wrong).setup().get();
        // it opens on its 考点 tab; 最新 lists the titles
        waitUntil(() -> wrongSet.findViewById(R.id.qbank_wrong_tag_left).isShown());
        Tap.on(wrongSet.findViewById(R.id.qbank_wrong_tag_left));
        waitUntil(() -> {
            frame(wrongSet);
            RecyclerView titles = shownList(wrongSet, R.id.qbank_wrong_newset_rv);
            return titles != null && hasText(titles, "多选题");
        });
        assertTrue(!hasText(shownList(wrongSet, R.id.qbank_wrong_newset_rv), "单选题"));
    }

    /**
     * The wrong set's 最新 rows count each title's hand-ins: the single choice answered wrong in two
     * hand-ins (2 wrong, 2 done), the multiple choice wrong once and right once (1 of 2), both today.
     */
    @Test
    public void theWrongSetsNewestRowsCountEachTitlesHandIns() throws Exception {
        SSXMainActivity main = login(4726);
        openBankFromHomeGrid(main);
        QbankPracticeTest.handIn(QbankPracticeTest.open(5001).getUserPaperId(), 1, java.util.Arrays.asList(
                QbankPracticeTest.answer(70001, "A"), QbankPracticeTest.answer(70002, "B")));
        QbankPracticeTest.handIn(QbankPracticeTest.open(5001).getUserPaperId(), 1, java.util.Arrays.asList(
                QbankPracticeTest.answer(70001, "C"), QbankPracticeTest.answer(70002, "A", "C", "D")));
        tab(main, 4);
        UserCenterFragment me = find(main.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(me.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.tv_question_error));
        QbankWrongTopicSetActivity wrongSet = Robolectric.buildActivity(QbankWrongTopicSetActivity.class,
                next(main, QbankWrongTopicSetActivity.class)).setup().get();
        waitUntil(() -> wrongSet.findViewById(R.id.qbank_wrong_tag_left).isShown());
        Tap.on(wrongSet.findViewById(R.id.qbank_wrong_tag_left));
        java.util.Map<String, String> rows = new java.util.HashMap<>();
        waitUntil(() -> {
            frame(wrongSet);
            RecyclerView titles = shownList(wrongSet, R.id.qbank_wrong_newset_rv);
            for (int i = 0; titles != null && i < titles.getChildCount(); i++) {
                View row = titles.getChildAt(i);
                rows.put(((TextView) row.findViewById(R.id.qbank_wrong_newset_item_type)).getText().toString(),
                        ((TextView) row.findViewById(R.id.qbank_wrong_newset_item_time)).getText() + " "
                                + ((TextView) row.findViewById(R.id.qbank_wrong_newset_item_tv2)).getText() + " "
                                + ((TextView) row.findViewById(R.id.qbank_wrong_newset_item_tv4)).getText());
            }
            return rows.size() == 2;
        });
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today + " 2 2", rows.get("单选题"));
        assertEquals(today + " 1 2", rows.get("多选题"));
    }

    @Test
    public void theMeTabOpensTheQuestionRecordsWrongSetAndCollections() throws Exception {
        SSXMainActivity main = login(4702);
        // the bank's subject chosen, a paper handed in (as the practice above does) for the records to list
        openBankFromHomeGrid(main);
        QbankPracticeTest.handIn(QbankPracticeTest.open(5001).getUserPaperId(), 1,
                java.util.Arrays.asList(QbankPracticeTest.answer(70001, "A")));
        tab(main, 4);
        UserCenterFragment me = find(main.getSupportFragmentManager());
        assertNotNull("the Me tab is shown", me);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(me.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.tv_question_record));
        Intent records = next(main, QbankQuestionRecordActivity.class);
        assertNotNull("the records did not open", records);
        Activity recordList = Robolectric.buildActivity(QbankQuestionRecordActivity.class, records).setup().get();
        RecyclerView rv = recordList.findViewById(R.id.qbank_rv_recordlist);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // the record's time as a date and minute
        waitUntil(() -> rv.getChildCount() > 0);
        String time = ((TextView) rv.getChildAt(0).findViewById(R.id.qbank_tv_item_record_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(me.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.tv_question_error));
        Intent wrong = next(main, QbankWrongTopicSetActivity.class);
        assertNotNull("the wrong set did not open", wrong);
        assertEquals(101L, wrong.getLongExtra("mId", 0));
        QbankWrongTopicSetActivity wrongSet = Robolectric.buildActivity(QbankWrongTopicSetActivity.class, wrong).setup().get();
        // the title answered wrong is listed on 最新 (it opens on its 考点 tab); a tap redoes it
        waitUntil(() -> wrongSet.findViewById(R.id.qbank_wrong_tag_left).isShown());
        Tap.on(wrongSet.findViewById(R.id.qbank_wrong_tag_left));
        View[] row = new View[1];
        waitUntil(() -> {
            frame(wrongSet);
            RecyclerView titles = shownList(wrongSet, R.id.qbank_wrong_newset_rv);
            for (int i = 0; titles != null && i < titles.getChildCount(); i++) {
                if (titles.getChildAt(i).findViewById(R.id.qbank_wrong_newset_item_type) != null) row[0] = titles.getChildAt(i);
            }
            return row[0] != null;
        });
        assertEquals("单选题", ((TextView) row[0].findViewById(R.id.qbank_wrong_newset_item_type)).getText().toString());
        Tap.on(row[0]);
        Intent redo = next(wrongSet, QbankAnswerActivity.class);
        assertNotNull("the wrong titles did not open", redo);
        assertEquals(-447, redo.getIntExtra("QBANK_PAPER_SOURCE", 0));
        QbankAnswerActivity again = Robolectric.buildActivity(QbankAnswerActivity.class, redo).setup().get();
        waitUntil(() -> options(again) != null && options(again).getAdapter().getItemCount() == 4);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(me.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.tv_question_collection));
        Intent collect = next(main, QbankCollectSetActivity.class);
        assertNotNull("the collections did not open", collect);
        Robolectric.buildActivity(QbankCollectSetActivity.class, collect).setup();
    }

    @Test
    public void theMockEntriesOpenTheContestPageAndTheExamList() throws Exception {
        // the SKU's mock is on: the home grid's entry opens the contest page
        SSXMainActivity main = tapHomeGrid(login(4703), "万人模考");
        Intent order = next(main, MockExamOrderActivity.class);
        assertNotNull("the contest page did not open", order);
        MockExamOrderActivity page = Robolectric.buildActivity(MockExamOrderActivity.class, order).setup().get();
        RecyclerView exams = page.findViewById(com.evdanix_mock.R.id.rv_open_mock_exam);
        waitUntil(() -> exams.getAdapter() != null && exams.getAdapter().getItemCount() > 0);

        // the bank's own mock entry opens the exam list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        QbankHomeNActivity bank = openBankFromHomeGrid(main);
        tapGridCell(bank, "快速练习");
        Intent listIntent = next(bank, MockExamActivity.class);
        assertNotNull("the exam list did not open", listIntent);
        MockExamActivity examList = Robolectric.buildActivity(MockExamActivity.class, listIntent).setup().get();
        RecyclerView rv = examList.findViewById(com.evdanix_mock.R.id.lv_mock_exam);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);

        // the exam's live explanation (直播讲解), on now: its live room, for the exam's room
        View[] live = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (hasText(rv.getChildAt(i), "直播讲解")) live[0] = rv.getChildAt(i).findViewById(com.evdanix_mock.R.id.ll_living_state);
            }
            return live[0] != null && live[0].isShown();
        });
        Tap.on(live[0]);
        Intent room = next(examList, LivingActivity.class);
        assertNotNull("the live room did not open", room);
        assertEquals("room2901", LVDataTransfer.getInstance().getLvData().liveId);
    }

    /**
     * The bank's mock list (考试估分): 51001's exam of the contest, its report out, sat and handed in
     * (or, handed in on an earlier run, its 查看报告) opens the contest report, its dial bounded and the
     * parts below it on the screen; 查看解析 opens the paper's analysis.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMockExamHandedInAfterItsReportTimeOpensTheReportAndItsAnalysis() throws Exception {
        QbankModelTestActivity report = mockReport("13800001001", false);
        StartHost.screenshot(report.getWindow().getDecorView(), "QbankModelTestActivity");
        // the dial at its own size, the parts below it on the screen
        Tap.seen(report.findViewById(R.id.qbank_report_exam_game_dashboard));
        for (String word : new String[]{"返回", "查看解析", "再练一次"}) Tap.seen(shownText(report.getWindow().getDecorView(), word));
        Tap.on(report.findViewById(R.id.toCheck));
        Intent analysis = next(report, QbankAnswerActivity.class);
        assertNotNull("查看解析 opened no analysis", analysis);
        assertEquals(9, analysis.getIntExtra("QBANK_PAPER_SOURCE", 0));
    }

    /**
     * The mock report (考试估分) ranks the sitting among the paper's hand-ins: 51001's, with nothing
     * right, is first; 51002's right answer is first too, and then 51001's second.
     */
    @Test
    public void theMockReportRanksTheSittingAmongThePapersHandIns() throws Exception {
        assertEquals("排名1  共1", ranking(mockReport("13800001001", false)));
        assertEquals("排名1  共1", ranking(mockReport("13900002002", true)));
        assertEquals("排名2  共1", ranking(mockReport("13800001001", false)));
    }

    private static String ranking(QbankModelTestActivity report) {
        return ((TextView) report.findViewById(R.id.qbank_report_exam_game_my_ranking)).getText().toString();
    }

    /**
     * The bank's mock list (考试估分) for the user of this phone: its exam sat and handed in (its
     * title answered right when asked, else none), or its 查看报告; the contest report once shown.
     */
    private QbankModelTestActivity mockReport(String phone, boolean right) throws Exception {
        // each login asks for the subject, as the first one does (setUp)
        AppInfo.INSTANCE.setSubjectId(0);
        mainController = MeTabLogin.logIn(phone);
        mainInBack = false;
        QbankHomeNActivity bank = openBankFromHomeGrid(mainController.get());
        tapGridCell(bank, "快速练习");
        MockExamActivity mocks = Robolectric.buildActivity(MockExamActivity.class, next(bank, MockExamActivity.class)).setup().get();
        RecyclerView rv = mocks.findViewById(com.evdanix_mock.R.id.lv_mock_exam);
        View[] exam = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (hasText(rv.getChildAt(i), "初级会计 考试估分")) exam[0] = rv.getChildAt(i).findViewById(com.evdanix_mock.R.id.ll_exam_state);
            }
            return exam[0] != null && exam[0].isShown();
        });
        boolean sit = hasText(exam[0], "立即考试");
        Tap.on(exam[0]);
        Intent[] reportIntent = new Intent[1];
        if (sit) {
            Intent paper = next(mocks, QbankAnswerActivity.class);
            assertNotNull("the exam did not open", paper);
            QbankAnswerActivity answer = Robolectric.buildActivity(QbankAnswerActivity.class, paper).setup().get();
            waitUntil(() -> answer.findViewById(R.id.qbank_title_tv_submit).isShown());
            if (right) {
                // swiped on past its part's header page, its single choice answered B, the right answer
                ViewPager pager = answer.findViewById(R.id.qbank_answer_vp_title);
                waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
                pager.setCurrentItem(1);
                waitUntil(() -> options(answer) != null && options(answer).getChildCount() >= 3);
                Tap.on(options(answer).getChildAt(1).findViewById(R.id.rl_select_bg));
                waitUntil(() -> {
                    frame(answer);
                    return inWindow(answer.findViewById(R.id.qbank_tika_tv_submit));
                });
            }
            // answered, the pager has moved on to the answer card, which hands in too
            Tap.on(answer.findViewById(right ? R.id.qbank_tika_tv_submit : R.id.qbank_title_tv_submit));
            waitUntil(() -> shownDialogText("交卷") != null && shownDialogText("交卷").getHeight() > 0);
            Tap.on(shownDialogText("交卷"));
            waitUntil(() -> reportIntent[0] != null || (reportIntent[0] = next(answer, QbankModelTestActivity.class)) != null);
        } else {
            assertTrue("the exam's row offers neither 立即考试 nor 查看报告", hasText(exam[0], "查看报告"));
            reportIntent[0] = next(mocks, QbankModelTestActivity.class);
        }
        QbankModelTestActivity report = Robolectric.buildActivity(QbankModelTestActivity.class, reportIntent[0]).setup().get();
        TextView time = report.findViewById(R.id.qbank_report_exam_game_time);
        waitUntil(() -> time.getText().length() > 0);
        return report;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fastTrainOpensAPaperMadeOfTheSubjectsTitles() throws Exception {
        QbankHomeNActivity bank = openBankFromHomeGrid(login(4704));
        tapGridCell(bank, "快速闯关");
        Intent intro = next(bank, QbankFastTrainActivity.class);
        assertNotNull("the fast train did not open", intro);
        QbankFastTrainActivity fast = Robolectric.buildActivity(QbankFastTrainActivity.class, intro).setup().get();
        StartHost.screenshot(fast.getWindow().getDecorView(), "QbankFastTrainActivity");
        View start = shownText(fast.getWindow().getDecorView(), "开始闯关");
        assertNotNull("the start button shows its word", start);
        Tap.on(start);
        Intent answerIntent = next(fast, QbankAnswerActivity.class);
        assertNotNull("the fast train's paper did not open", answerIntent);
        assertEquals(12, answerIntent.getIntExtra("QBANK_PAPER_SOURCE", 0));
        QbankAnswerActivity answer = Robolectric.buildActivity(QbankAnswerActivity.class, answerIntent).setup().get();
        waitUntil(() -> options(answer) != null && options(answer).getAdapter().getItemCount() >= 2);
        // the subject's chapter papers hold six titles (and the answer card a page of its own)
        assertEquals(6, ((androidx.viewpager.widget.ViewPager) answer.findViewById(R.id.qbank_answer_vp_title)).getAdapter().getCount() - 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pastExamsOpenThroughTheIntroductionAndHandInToTheExamReport() throws Exception {
        QbankHomeNActivity bank = openBankFromHomeGrid(login(4705));
        tapGridCell(bank, "历年真题");
        Intent listIntent = next(bank, QbankHistoryActivity.class);
        assertNotNull("the past exams did not open", listIntent);
        QbankHistoryActivity list = Robolectric.buildActivity(QbankHistoryActivity.class, listIntent).setup().get();
        RecyclerView papers = list.findViewById(R.id.qbank_rv_history_list);
        waitUntil(() -> papers.getChildCount() > 0);
        assertTrue(hasText(papers.getChildAt(0), "2025年会计基础真题"));
        Tap.on(papers.getChildAt(0).findViewById(R.id.qbank_tv_bzt_click));
        Intent introIntent = next(list, QbankTypeIntroductionActivity.class);
        assertNotNull("the exam's introduction did not open", introIntent);
        QbankTypeIntroductionActivity intro = Robolectric.buildActivity(QbankTypeIntroductionActivity.class, introIntent).setup().get();
        TextView name = intro.findViewById(R.id.qbank_tv_t_title);
        waitUntil(() -> "2025年会计基础真题".contentEquals(name.getText()));
        // the paper's time, score and parts (a single choice and a judgement, 2 points each)
        assertEquals("60分钟", ((TextView) intro.findViewById(R.id.qbank_tv_type_time)).getText().toString());
        assertEquals("4.0分", ((TextView) intro.findViewById(R.id.qbank_tv_type_score)).getText().toString());
        assertEquals("共分为2个部分：", ((TextView) intro.findViewById(R.id.qbank_tv_type_num)).getText().toString());
        RecyclerView parts = intro.findViewById(R.id.qbank_rv_type_list);
        waitUntil(() -> parts.getChildCount() >= 2);
        assertTrue(hasText(parts.getChildAt(0), "单选题") && hasText(parts.getChildAt(1), "判断题"));
        // the first title answered right (C), the paper handed in: the exam report
        QbankExamReportActivity report = handInPastExam(intro, false);
        // one of the two titles right: 2.0 of the paper's 4 points, the ring at half; the highest
        // and average in points of this paper
        assertEquals("2.0", text(report, R.id.qbank_tv_r_score) + "." + text(report, R.id.qbank_tv_r_score_decimal));
        waitUntil(() -> ((QbankCircleShadeProgressbar) report.findViewById(R.id.qbank_qsp_r_score_progressbr)).getProgress() == 50f);
        double max = Double.parseDouble(text(report, R.id.qbank_tv_e_maxscore));
        double average = Double.parseDouble(text(report, R.id.qbank_tv_e_ascore));
        assertTrue(max >= 2 && max <= 4 && average <= max);
        // a first report shows its guide over the page; a tap puts it away
        if (report.findViewById(R.id.qbank_gui_exam).isShown()) Tap.on(report.findViewById(R.id.qbank_gui_exam));
        StartHost.screenshot(report.getWindow().getDecorView(), "QbankExamReportActivity");
        // the score at the top, each number beside its label (no other number nearer), the
        // buttons below the numbers, all inside the window
        View window = report.getWindow().getDecorView();
        int[] numbers = {R.id.qbank_tv_r_score, R.id.qbank_tv_e_maxscore, R.id.qbank_tv_e_ascore, R.id.qbank_tv_e_overstudent, R.id.qbank_tv_e_s_diff};
        String[] labels = {"得分", "最高分", "平均分", "击败考生", "难度"};
        int lowest = 0;
        for (int i = 0; i < numbers.length; i++) {
            View number = report.findViewById(numbers[i]);
            View label = shownText(window, labels[i]);
            Tap.seen(number);
            Tap.seen(label);
            for (int other : numbers) {
                assertTrue(labels[i] + " lies nearer another number", other == numbers[i]
                        || apart(label, report.findViewById(other)) > apart(label, number));
            }
            assertTrue("the score is not at the top", top(report.findViewById(R.id.qbank_tv_r_score)) <= top(number));
            lowest = Math.max(lowest, top(number) + number.getHeight());
        }
        for (String word : new String[]{"继续做题", "全部解析", "错题解析"}) {
            View button = shownText(window, word);
            Tap.seen(button);
            assertTrue(word + " lies above the numbers", top(button) >= lowest);
        }

        // 继续做题: the paper once more, both titles right: 4.0 points, the ring full, the new
        // highest and a higher average, and the first hand-in beaten
        Tap.on(shownText(window, "继续做题"));
        Intent again = next(report, QbankTypeIntroductionActivity.class);
        assertNotNull("the exam's introduction did not open again", again);
        QbankExamReportActivity second = handInPastExam(Robolectric.buildActivity(QbankTypeIntroductionActivity.class, again).setup().get(), true);
        assertEquals("4.0", text(second, R.id.qbank_tv_r_score) + "." + text(second, R.id.qbank_tv_r_score_decimal));
        waitUntil(() -> ((QbankCircleShadeProgressbar) second.findViewById(R.id.qbank_qsp_r_score_progressbr)).getProgress() == 100f);
        assertEquals("4", text(second, R.id.qbank_tv_e_maxscore));
        double higher = Double.parseDouble(text(second, R.id.qbank_tv_e_ascore));
        assertTrue(higher > average && higher < 4);
        assertTrue(!"0%".equals(text(second, R.id.qbank_tv_e_overstudent)));
    }

    /**
     * The past exam started from its introduction, its first title answered right (C) and, with
     * both, its second too (对), handed in: its exam report, once its name shows.
     */
    private QbankExamReportActivity handInPastExam(QbankTypeIntroductionActivity intro, boolean both) throws Exception {
        waitUntil(() -> intro.findViewById(R.id.qbank_tv_type_start).isShown());
        Tap.on(intro.findViewById(R.id.qbank_tv_type_start));
        Intent answerIntent = next(intro, QbankAnswerActivity.class);
        assertNotNull("the exam did not start", answerIntent);
        QbankAnswerActivity answer = Robolectric.buildActivity(QbankAnswerActivity.class, answerIntent).setup().get();
        // an exam opens on its first part's header page: the user swipes on to the first title
        ViewPager pager = answer.findViewById(R.id.qbank_answer_vp_title);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 3);
        pager.setCurrentItem(1);
        waitUntil(() -> options(answer) != null && options(answer).getChildCount() >= 3);
        Tap.on(options(answer).getChildAt(2).findViewById(R.id.rl_select_bg));
        if (both) {
            // on, past the second part's header page, to the judgement
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            pager.setCurrentItem(3);
            waitUntil(() -> {
                RecyclerView o = options(answer);
                int[] at = new int[2];
                if (o != null) o.getLocationInWindow(at);
                // once the page has scrolled into the window
                return o != null && o.getChildCount() >= 2 && at[0] >= 0 && at[0] + o.getWidth() <= pager.getRootView().getWidth();
            });
            Tap.on(options(answer).getChildAt(0).findViewById(R.id.rl_select_bg));
        }
        // the last title answered, the pager moves on to the answer card, which has its own button
        int submit = both ? R.id.qbank_tika_tv_submit : R.id.qbank_title_tv_submit;
        waitUntil(() -> {
            frame(answer);
            return answer.findViewById(submit) != null && answer.findViewById(submit).isShown();
        });
        Tap.on(answer.findViewById(submit));
        waitUntil(() -> shownDialogText("交卷") != null && shownDialogText("交卷").getHeight() > 0);
        Tap.on(shownDialogText("交卷"));
        Intent[] reportIntent = new Intent[1];
        waitUntil(() -> reportIntent[0] != null || (reportIntent[0] = next(answer, QbankExamReportActivity.class)) != null);
        QbankExamReportActivity report = Robolectric.buildActivity(QbankExamReportActivity.class, reportIntent[0]).setup().get();
        TextView type = report.findViewById(R.id.qbank_tv_e_type);
        waitUntil(() -> type.getText().toString().endsWith("2025年会计基础真题"));
        return report;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The distance between the middles of two views on the screen. */
    private static double apart(View a, View b) {
        int[] p = new int[2], q = new int[2];
        a.getLocationInWindow(p);
        b.getLocationInWindow(q);
        return Math.hypot(p[0] + a.getWidth() / 2.0 - q[0] - b.getWidth() / 2.0, p[1] + a.getHeight() / 2.0 - q[1] - b.getHeight() / 2.0);
    }

    /** 专项练习 from the bank's grid: the subject's topics listed. */
    private QbankPSCListActivity openTopics(QbankHomeNActivity bank) throws Exception {
        tapGridCell(bank, "专项练习");
        Intent listIntent = next(bank, QbankPSCListActivity.class);
        assertNotNull("the topics did not open", listIntent);
        assertEquals(8, listIntent.getIntExtra("code", 0));
        QbankPSCListActivity list = Robolectric.buildActivity(QbankPSCListActivity.class, listIntent).setup().get();
        RecyclerView topics = list.findViewById(R.id.qbank_fragment_list_special_rv);
        waitUntil(() -> topics.getChildCount() > 0);
        assertTrue(hasText(topics.getChildAt(0), "会计要素专项"));
        return list;
    }

    /** The list's first topic opened (it is closed): its first paper's button, once the papers show. */
    private static TextView firstTopicPaper(QbankPSCListActivity list) throws InterruptedException {
        RecyclerView topics = list.findViewById(R.id.qbank_fragment_list_special_rv);
        Tap.on(topics.getChildAt(0));
        waitUntil(() -> {
            RecyclerView papers = topics.getChildAt(0).findViewById(R.id.qbank_item_special_item_two_rv);
            return papers.isShown() && papers.getChildCount() > 0;
        });
        RecyclerView papers = topics.getChildAt(0).findViewById(R.id.qbank_item_special_item_two_rv);
        return papers.getChildAt(0).findViewById(R.id.qbank_special_item_into_tv);
    }

    @Test
    public void topicPracticeOpensATopicsPaper() throws Exception {
        QbankPSCListActivity list = openTopics(openBankFromHomeGrid(login(4706)));
        Tap.on(firstTopicPaper(list));
        Intent answerIntent = next(list, QbankAnswerActivity.class);
        assertNotNull("the topic's paper did not open", answerIntent);
        assertEquals(8, answerIntent.getIntExtra("QBANK_PAPER_SOURCE", 0));
        QbankAnswerActivity answer = Robolectric.buildActivity(QbankAnswerActivity.class, answerIntent).setup().get();
        waitUntil(() -> options(answer) != null && options(answer).getAdapter().getItemCount() >= 3);
    }

    /**
     * 考点强化 beside 章节练习 on the bank home: its card lists the subject's points; a point's
     * titles practised and handed in, its report; the Me tab counts them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPointsPracticeFromItsCardReachesItsReport() throws Exception {
        SSXMainActivity main = login(4712);
        QbankHomeNActivity bank = openBankFromHomeGrid(main);
        View chapters = bank.findViewById(R.id.qbank_cl_zjlx), points = bank.findViewById(R.id.qbank_cl_kdst);
        waitUntil(() -> points.isShown() && hasText(points, "做题进度 : 0/6"));
        StartHost.screenshot(bank.getWindow().getDecorView(), "QbankHomeBigEntrances");
        // side by side, 章节练习 first as the module list gives them
        assertEquals(top(chapters), top(points));
        assertTrue("考点强化 is not beside 章节练习", chapters.getRight() <= points.getLeft() && points.getRight() <= bank.getWindow().getDecorView().getWidth());
        Tap.on(points);
        Intent listIntent = next(bank, QbankPSCListActivity.class);
        assertEquals(10, listIntent.getIntExtra("code", 0));
        QbankPSCListActivity list = Robolectric.buildActivity(QbankPSCListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.qbank_fragment_list_testing_points_rv);
        waitUntil(() -> rows.getChildCount() == 2 && hasText(rows.getChildAt(1), "会计要素"));
        StartHost.screenshot(list.getWindow().getDecorView(), "QbankPointList");
        Tap.on(rows.getChildAt(1).findViewById(R.id.qbank_item_points_item_one_center_cl));
        // the point's two titles; the first (应收账款, A) answered right
        QbankPractiseReportActivity report = handInTwoTitlePaper(list, 21, 0);
        assertEquals("1", text(report, R.id.qbank_tv_r_topic_rightnum));
        assertEquals("50", text(report, R.id.qbank_tv_r_rate_rightrate));
        // the Me tab counts the point's title done
        tab(main, 4);
        TextView done = find(main.getSupportFragmentManager()).requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_tv_subject_num);
        waitUntil(() -> "1".contentEquals(done.getText()));
    }

    /**
     * The wrong set's third tab lists the wrong titles by point; 更多 → 导出错题, a point picked and
     * 导出: the PDF of its wrong titles, downloaded and opened.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWrongSetExportsAPointsWrongTitles() throws Exception {
        QbankHomeNActivity bank = openBankFromHomeGrid(login(4713));
        // both titles of 会计要素 answered wrong (a chapter practice handed in)
        QbankPracticeTest.handIn(QbankPracticeTest.open(5002).getUserPaperId(), 1,
                java.util.Arrays.asList(QbankPracticeTest.answer(70011, "C"), QbankPracticeTest.answer(70012, "A")));
        tapGridCell(bank, "错题集");
        Intent started = next(bank, QbankWrongTopicSetActivity.class);
        assertNotNull("the wrong set did not open", started);
        QbankWrongTopicSetActivity wrongSet = Robolectric.buildActivity(QbankWrongTopicSetActivity.class, started).setup().get();
        RecyclerView[] points = new RecyclerView[1];
        waitUntil(() -> {
            frame(wrongSet);
            points[0] = shownList(wrongSet, R.id.qbank_list_wrong_rv);
            return points[0] != null && points[0].getChildCount() == 1 && hasText(points[0], "会计要素") && hasText(points[0], "2道");
        });
        Tap.seen(shownText(wrongSet.getWindow().getDecorView(), "考点"));
        StartHost.screenshot(wrongSet.getWindow().getDecorView(), "QbankWrongSetPoints");
        Tap.on(wrongSet.findViewById(R.id.qbank_wrongs_more));
        Tap.on(shownText(shadowOf(app).getLatestPopupWindow().getContentView(), "导出错题"));
        // a first export tells which titles it takes
        if (shownDialogText("知道了") != null) Tap.on(shownDialogText("知道了"));
        waitUntil(() -> points[0].getChildCount() == 1 && points[0].getChildAt(0).findViewById(R.id.qbank_wrong_item_exported_select_iv).isShown());
        Tap.on(points[0].getChildAt(0).findViewById(R.id.qbank_wrong_item_exported_select_iv));
        StartHost.screenshot(wrongSet.getWindow().getDecorView(), "QbankWrongSetExport");
        Tap.on(shownText(wrongSet.getWindow().getDecorView(), "导出"));
        Intent[] opened = new Intent[1];
        waitUntil(() -> opened[0] != null || (opened[0] = next(wrongSet, com.evdanix.qbank.utils.OpenPdfActivity.class)) != null);
        // the PDF's text (UCS-2 hex strings) holds the point's wrong titles
        String pdf = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(opened[0].getStringExtra("filePath"))), "ISO-8859-1");
        StringBuilder title = new StringBuilder();
        "预付账款属于负债。".chars().forEach(c -> title.append(String.format("%04X", c)));
        assertTrue(pdf.startsWith("%PDF") && pdf.contains(title));
        Activity shown = Robolectric.buildActivity(com.evdanix.qbank.utils.OpenPdfActivity.class, opened[0]).setup().get();
        StartHost.screenshot(shown.getWindow().getDecorView(), "QbankWrongSetPdf");
    }

    /**
     * The bank home's 内部专属 card (a VIP module) tapped by the user of this phone, who started the
     * program from the launcher (its start logs the consult chat in) and logged in on the Me tab.
     */
    private QbankHomeNActivity tapInnerCard(String phone) throws Exception {
        mainController = MeTabLogin.fromLauncher(phone);
        mainInBack = false;
        QbankHomeNActivity bank = openBankFromHomeGrid(mainController.get());
        View card = bank.findViewById(R.id.qbank_home_nbyt);
        waitUntil(card::isShown);
        StartHost.screenshot(bank.getWindow().getDecorView(), "QbankHomeInnerCard");
        Tap.on(card);
        return bank;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInnerCardOpensTheBetPapersForAVip() throws Exception {
        QbankHomeNActivity bank = tapInnerCard("13800001001");
        assertNotNull("the bet papers did not open", next(bank, com.evdanix.qbank.ui.list.QbankBetActivity.class));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInnerCardAsksAnotherUserToConsult() throws Exception {
        QbankHomeNActivity bank = tapInnerCard("13600006006");
        waitUntil(() -> shownDialogText("点击咨询") != null);
        StartHost.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "QbankVipDialog");
        assertNull("the bet papers opened", next(bank, com.evdanix.qbank.ui.list.QbankBetActivity.class));
        // the online parameter learning_consultant offers the consult: 点击咨询 opens it
        Tap.on(shownDialogText("点击咨询"));
        assertNotNull("the consult did not open", next(bank, com.evdanix.xiaoneng.XNFullActivity.class));
        // the server takes the consult away: at the next start (the subject kept, 题库 opens the
        // bank's home) the user is told so and nothing opens
        standin.backend.CoursesRoutes.setParam("learning_consultant", "0");
        try {
            // a start fetches the parameters anew once 10 s (of real time) have passed since the last fetch
            Thread.sleep(10_000);
            mainController = MeTabLogin.fromLauncher("13600006006");
            mainInBack = false;
            waitUntil(() -> "0".equals(com.evdanix.onlineconfig.a.ParamManager.getInstance().getParam(app, "learning_consultant")));
            Intent home = next(tapHomeGrid(mainController.get(), "题库"), QbankHomeNActivity.class);
            assertNotNull("the bank's home did not start", home);
            QbankHomeNActivity other = Robolectric.buildActivity(QbankHomeNActivity.class, home).setup().get();
            View card = other.findViewById(R.id.qbank_home_nbyt);
            waitUntil(card::isShown);
            Tap.on(card);
            waitUntil(() -> shownDialogText("点击咨询") != null);
            Tap.on(shownDialogText("点击咨询"));
            assertEquals("暂未开通咨询功能", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertNull("the consult opened", next(other, com.evdanix.xiaoneng.XNFullActivity.class));
        } finally {
            standin.backend.CoursesRoutes.setParam("learning_consultant", "1");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topicTrainingMakesAPaperOfTwoPickedTypesAndReportsIt() throws Exception {
        QbankHomeNActivity bank = openBankFromHomeGrid(login(4710));
        tapGridCell(bank, "主题训练");
        Intent started = next(bank, QbankTopicTrainingActivity.class);
        assertNotNull("the topic training did not open", started);
        QbankTopicTrainingActivity training = Robolectric.buildActivity(QbankTopicTrainingActivity.class, started).setup().get();
        // its drawer lists the title types of the subject's titles; two picked and saved
        Tap.on(training.findViewById(R.id.qbank_training_topic_edit2));
        RecyclerView types = training.findViewById(R.id.qbank_training_drawer_rv);
        waitUntil(() -> {
            frame(training);
            return types.getChildCount() == 4 && inWindow(types.getChildAt(3));
        });
        for (String type : new String[]{"单选题", "多选题", "判断题", "简答题"}) Tap.seen(shownText(types, type));
        Tap.on(shownText(types, "单选题"));
        Tap.on(shownText(types, "判断题"));
        StartHost.screenshot(training.getWindow().getDecorView(), "QbankTopicTrainingTypes");
        Tap.on(training.findViewById(R.id.qbank_training_drawer_save));
        waitUntil(() -> {
            frame(training);
            return !inWindow(types);
        });
        assertEquals("2", ((TextView) training.findViewById(R.id.qbank_training_seekBar_seek_text)).getText().toString());
        StartHost.screenshot(training.getWindow().getDecorView(), "QbankTopicTrainingActivity");

        // 智能组卷练习: a paper of two titles, one of each type; the single choice answered right
        Tap.on(training.findViewById(R.id.qbank_training_exercise_btn));
        // its practice report: one right of the two titles; 继续组卷 comes back to the topic training
        QbankPractiseReportActivity report = handInTwoTitlePaper(training, 20, 1);
        assertEquals("1", ((TextView) report.findViewById(R.id.qbank_tv_r_topic_rightnum)).getText().toString());
        assertEquals("50", ((TextView) report.findViewById(R.id.qbank_tv_r_rate_rightrate)).getText().toString());
        if (report.findViewById(R.id.qbank_ptr_gui).isShown()) Tap.on(report.findViewById(R.id.qbank_ptr_gui));
        Tap.on(shownText(report.getWindow().getDecorView(), "继续组卷"));
        assertNotNull("继续组卷 did not open the topic training", next(report, QbankTopicTrainingActivity.class));
    }

    /**
     * The chapter list offers neither 重置 nor 星级, 专项练习 重置 alone: it asks with 取消 and 确定
     * alone (the bank's two-button dialog); 取消 resets nothing, 确定 clears the topics' records and
     * the list comes again without them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onlyTopicPracticeResetsAndClearsItsRecords() throws Exception {
        QbankHomeNActivity bank = openBankFromHomeGrid(login(4711));
        QbankPSCListActivity chapters = openChapterList(bank);
        StartHost.screenshot(chapters.getWindow().getDecorView(), "QbankChapterList");
        for (String word : new String[]{"重置", "星级"}) assertTrue(word + " shows", !seen(chapters, word));
        QbankPSCListActivity list = openTopics(bank);
        StartHost.screenshot(list.getWindow().getDecorView(), "QbankTopicList");
        assertTrue("星级 shows", !seen(list, "星级") && seen(list, "重置"));

        // the topic's paper, its first title answered and the paper kept for later: the topic
        // closed and opened again goes on with it
        Tap.on(firstTopicPaper(list));
        QbankAnswerActivity answer = Robolectric.buildActivity(QbankAnswerActivity.class, next(list, QbankAnswerActivity.class)).setup().get();
        waitUntil(() -> options(answer) != null && options(answer).getChildCount() >= 2);
        if (answer.findViewById(R.id.qbank_answer_agv_guide).isShown()) Tap.on(answer.findViewById(R.id.qbank_answer_agv_guide));
        Tap.on(options(answer).getChildAt(0).findViewById(R.id.rl_select_bg));
        Tap.on(answer.findViewById(R.id.qbank_title_iv_finish));
        waitUntil(answer::isFinishing);
        RecyclerView topics = list.findViewById(R.id.qbank_fragment_list_special_rv);
        Tap.on(topics.getChildAt(0));
        assertEquals("继续练习", firstTopicPaper(list).getText().toString());

        // 重置 asks with 取消 and 确定 alone; 取消 closes the dialog and resets nothing
        int resets = Backend.start().posted("/titles/resetDoTitle").size();
        Tap.on(list.findViewById(R.id.qbank_list_title_iv_reset));
        Dialog asked = ShadowDialog.getLatestDialog();
        waitUntil(() -> asked.isShowing() && shownText(asked.getWindow().getDecorView(), "取消") != null);
        assertEquals("the one 确定 is the pair's", asked.findViewById(R.id.qbank_dialog_common_right_tv), shownText(asked.getWindow().getDecorView(), "确定"));
        Tap.on(shownText(asked.getWindow().getDecorView(), "取消"));
        assertTrue("取消 leaves the dialog open", !asked.isShowing());
        assertEquals(resets, Backend.start().posted("/titles/resetDoTitle").size());
        // asked again (重置 takes one tap a second), 确定 resets the topics' records: the list
        // comes again (its topic closed), and the paper starts anew
        Wait.throttle(Duration.ofSeconds(1));
        Tap.on(list.findViewById(R.id.qbank_list_title_iv_reset));
        Dialog again = ShadowDialog.getLatestDialog();
        waitUntil(() -> again != asked && shownText(again.getWindow().getDecorView(), "确定") != null);
        Tap.on(shownText(again.getWindow().getDecorView(), "确定"));
        assertTrue("确定 leaves the dialog open", !again.isShowing());
        waitUntil(() -> !topics.getChildAt(0).findViewById(R.id.qbank_item_special_item_two_rv).isShown());
        String body = Backend.start().posted("/titles/resetDoTitle").get(resets).body;
        assertTrue(body, body.contains("\"subId\":" + AppInfo.INSTANCE.getSubjectId()) && body.contains("\"type\":8"));
        assertEquals("随机练习", firstTopicPaper(list).getText().toString());
    }

    /** Whether a view with this text shows on the screen with a size. */
    private static boolean seen(Activity activity, String text) {
        View view = shownText(activity.getWindow().getDecorView(), text);
        return view != null && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** The bank home's 章节练习 card counts the subject's chapters and those practised: 1/2 after 第一章's paper. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChapterCardCountsThePractisedChapters() throws Exception {
        QbankHomeNActivity bank = openBankFromHomeGrid(login(4712));
        TextView progress = bank.findViewById(R.id.qbank_cl_zjlx).findViewById(R.id.nqbank_tv_progress_title);
        waitUntil(() -> "章节进度 : 0/2".contentEquals(progress.getText()));
        QbankAnswerActivity answer = openFirstChapterPaper(bank);
        if (answer.findViewById(R.id.qbank_answer_agv_guide).isShown()) Tap.on(answer.findViewById(R.id.qbank_answer_agv_guide));
        Tap.on(options(answer).getChildAt(1).findViewById(R.id.rl_select_bg));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        handInForReport(answer);
        // back on the bank's home (it went to the back as the chapters opened)
        bankController.pause().stop().restart().resume();
        waitUntil(() -> "章节进度 : 1/2".contentEquals(progress.getText()));
        StartHost.screenshot(bank.getWindow().getDecorView(), "QbankHomeChapterProgress");
        Tap.seen(progress);
    }

    /**
     * 标记 stays with the paper: opened again, its answer card shows the marked title as ?; a second
     * tap takes the mark off.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMarkStaysWithThePaperAndShowsOnTheCard() throws Exception {
        QbankPSCListActivity list = openChapterList(openBankFromHomeGrid(login(4713)));
        QbankAnswerActivity answer = openFirstPaper(list);
        if (answer.findViewById(R.id.qbank_answer_agv_guide).isShown()) Tap.on(answer.findViewById(R.id.qbank_answer_agv_guide));
        // the first title marked and answered (B), the paper kept for later
        Tap.on(markIcon(answer));
        waitUntil(() -> marked(answer));
        Tap.on(options(answer).getChildAt(1).findViewById(R.id.rl_select_bg));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Tap.on(answer.findViewById(R.id.qbank_title_iv_finish));
        waitUntil(answer::isFinishing);
        // the chapter closed and opened again, the paper goes on: its card shows the first title as ?
        Tap.on(((RecyclerView) list.findViewById(R.id.qbank_fragment_list_chapter_rv)).getChildAt(0));
        QbankAnswerActivity again = openFirstPaper(list);
        View card = again.findViewById(R.id.qbank_answer_include_tika);
        Tap.on(again.findViewById(R.id.qbank_title_iv_tika));
        StartHost.screenshot(again.getWindow().getDecorView(), "QbankAnswerCardMarked");
        assertTrue("the first title is not marked ?", shownText(card, "?") != null && shownText(card, "1") == null);
        // on the marked title (its cell tapped), 标记 again takes the mark off; the card (题卡 takes
        // one tap in 2 s) shows its number
        Tap.item(card.findViewById(R.id.qbank_gv_card_list), 0);
        waitUntil(() -> !card.isShown() && marked(again));
        Tap.on(markIcon(again));
        waitUntil(() -> !marked(again));
        Wait.throttle(Duration.ofSeconds(2));
        Tap.on(again.findViewById(R.id.qbank_title_iv_tika));
        waitUntil(() -> shownText(card, "1") != null);
        assertNull(shownText(card, "?"));
    }

    /** A short answer typed and erased again is no answer: 交卷 says nothing is answered. */
    @Test
    public void aShortAnswerTypedAndErasedLeavesThePaperUnanswered() throws Exception {
        QbankAnswerActivity answer = openFirstChapterPaper(openBankFromHomeGrid(login(4727)));
        if (answer.findViewById(R.id.qbank_answer_agv_guide).isShown()) Tap.on(answer.findViewById(R.id.qbank_answer_agv_guide));
        // the card's row of 简答题: its one cell
        View card = answer.findViewById(R.id.qbank_answer_include_tika);
        Tap.on(answer.findViewById(R.id.qbank_title_iv_tika));
        View shortAnswers = (View) shownText(card, "简答题").getParent();
        Tap.item(shortAnswers.findViewById(R.id.qbank_gv_card_list), 0);
        android.widget.EditText[] typed = new android.widget.EditText[1];
        waitUntil(() -> {
            frame(answer);
            typed[0] = (android.widget.EditText) shown(answer, R.id.et_judgereason);
            return !card.isShown() && typed[0] != null && inWindow(typed[0]);
        });
        View page = typed[0];
        while (page.findViewById(R.id.tv_question_types) == null) page = (View) page.getParent();
        assertEquals("简答题", ((TextView) page.findViewById(R.id.tv_question_types)).getText().toString());
        Tap.on(typed[0]);
        typed[0].setText("会计主体");
        shadowOf(Looper.getMainLooper()).idle();
        typed[0].setText("");
        shadowOf(Looper.getMainLooper()).idle();
        Tap.on(answer.findViewById(R.id.qbank_title_tv_submit));
        waitUntil(() -> handIn(answer) != null);
        TextView asked = ShadowDialog.getLatestDialog().findViewById(R.id.qbank_dialog_common_content);
        assertEquals("您尚未作答，是否交卷？", asked.getText().toString());
        Tap.seen(asked);
    }

    /** The seconds spent on the analysis's video answer are added to the paper's time. */
    @Test
    public void theAnalysisVideosSecondsAddToThePapersTime() throws Exception {
        QbankAnswerActivity answer = openFirstChapterPaper(openBankFromHomeGrid(login(4728)));
        if (answer.findViewById(R.id.qbank_answer_agv_guide).isShown()) Tap.on(answer.findViewById(R.id.qbank_answer_agv_guide));
        Tap.on(options(answer).getChildAt(1).findViewById(R.id.rl_select_bg));
        QbankPractiseReportActivity report = handInForReport(answer);
        // the paper handed in closes (the system ends the finished screen)
        assertTrue(answer.isFinishing());
        answerController.pause().stop().destroy();
        if (report.findViewById(R.id.qbank_ptr_gui).isShown()) Tap.on(report.findViewById(R.id.qbank_ptr_gui));
        Tap.on(report.findViewById(R.id.qbank_tv_ptr_allresolution));
        ActivityController<QbankAnswerActivity> analysisController = Robolectric.buildActivity(QbankAnswerActivity.class, next(report, QbankAnswerActivity.class)).setup();
        QbankAnswerActivity analysis = analysisController.get();
        waitUntil(() -> shown(analysis, R.id.iv_video_pic) != null && analysis.mViewModel.getMPaper() != null);
        int before = analysis.mViewModel.getMPaper().getUseTime();
        View videoPic = shown(analysis, R.id.iv_video_pic);
        videoPic.requestRectangleOnScreen(new android.graphics.Rect(0, 0, videoPic.getWidth(), videoPic.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Tap.on(videoPic);
        Intent videoIntent = next(analysis, QbankVideoActivity.class);
        assertNotNull("the video answer did not open", videoIntent);
        // the video screen comes over the analysis; the user stays on it 3 s and more, then goes back
        analysisController.pause().stop();
        ActivityController<QbankVideoActivity> videoController = Robolectric.buildActivity(QbankVideoActivity.class, videoIntent).setup();
        QbankVideoActivity video = videoController.get();
        waitUntil(() -> video.getCurrentMillers() >= 3);
        int seconds = video.getCurrentMillers();
        Tap.on(video.findViewById(R.id.img_recoderfinishBack));
        assertTrue(video.isFinishing());
        videoController.pause().stop().destroy();
        analysisController.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the paper's time " + analysis.mViewModel.getMPaper().getUseTime() + " s leaves out the video's " + seconds + " s (was " + before + " s)",
                analysis.mViewModel.getMPaper().getUseTime() >= before + seconds);
    }

    /**
     * A chapter paper left (back saves it) and its screen closed: the next screen whose clock runs,
     * a video's practice questions, no longer calls the closed screen (its time stays as it was).
     */
    @Test
    public void aClosedAnswerScreenIsLeftAloneByTheNextClock() throws Exception {
        QbankAnswerActivity answer = openFirstChapterPaper(openBankFromHomeGrid(login(4729)));
        if (answer.findViewById(R.id.qbank_answer_agv_guide).isShown()) Tap.on(answer.findViewById(R.id.qbank_answer_agv_guide));
        Tap.on(answer.findViewById(R.id.qbank_title_iv_finish));
        waitUntil(answer::isFinishing);
        answerController.pause().stop().destroy();
        int[] changes = {0};
        ((TextView) answer.findViewById(R.id.qbank_title_tv_time)).addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { changes[0]++; }
            public void afterTextChanged(android.text.Editable s) { }
        });

        Intent practice = new Intent(app, com.evdanix.duiavideomiddle.activity.QbankContainerLandActivity.class)
                .putExtra("examId", "5001").putExtra("examstate", -1)
                .putStringArrayListExtra("examlistIds", new java.util.ArrayList<>(java.util.Collections.singletonList("5001")));
        com.evdanix.duiavideomiddle.activity.QbankContainerLandActivity container =
                Robolectric.buildActivity(com.evdanix.duiavideomiddle.activity.QbankContainerLandActivity.class, practice).setup().get();
        waitUntil(() -> {
            for (Fragment f : container.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.evdanix.qbank.videoanswer.QbankVideoAnswerFragment
                        && ((com.evdanix.qbank.videoanswer.QbankVideoAnswerFragment) f).mViewModel.getMPaper() != null) return true;
            }
            return false;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, changes[0]);
    }

    /** The 标记 icon of the title the answer screen shows. */
    private static android.widget.ImageView markIcon(QbankAnswerActivity answer) {
        return ((View) options(answer).getParent().getParent().getParent()).findViewById(R.id.iv_mark);
    }

    /** Whether the shown title's 标记 icon shows it marked. */
    private static boolean marked(QbankAnswerActivity answer) {
        return options(answer) != null && markIcon(answer).getDrawable().getConstantState()
                == answer.getDrawable(R.drawable.nqbank_bj_xz_daynight).getConstantState();
    }

    /**
     * 更多 offers 计算器 on 会计基础's titles: it opens the calculator, its keys a finger wide as its
     * window draws them, and it computes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCalculatorFromMoreComputes() throws Exception {
        QbankAnswerActivity answer = openFirstChapterPaper(openBankFromHomeGrid(login(4714)));
        if (answer.findViewById(R.id.qbank_answer_agv_guide).isShown()) Tap.on(answer.findViewById(R.id.qbank_answer_agv_guide));
        // once the subject's tools are in
        waitUntil(() -> answer.getMViewModel().isShowCalculator());
        Tap.on(answer.findViewById(R.id.qbank_title_iv_more));
        Tap.on(shownText(shadowOf(app).getLatestPopupWindow().getContentView(), "计算器"));
        Dialog calculator = ((androidx.fragment.app.DialogFragment) answer.getSupportFragmentManager().findFragmentByTag("calc_dialog")).getDialog();
        waitUntil(calculator::isShowing);
        View keys = calculator.getWindow().getDecorView();
        // the keys' grid (the display above it shows 0 too)
        View grid = (View) shownText(keys, "7").getParent();
        for (String key : "789÷456×123-C0.+=".split("")) {
            assertTrue(key + " is " + shownText(grid, key).getWidth() + " px wide", shownText(grid, key).getWidth() >= 48 * app.getResources().getDisplayMetrics().density);
        }
        for (String key : "12×3=".split("")) Tap.on(shownText(keys, key));
        Tap.seen(shownText(keys, "36"));
        for (String key : "C9÷4=".split("")) Tap.on(shownText(keys, key));
        Tap.seen(shownText(keys, "2.25"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReciteEntryOpensTheRecitePoints() throws Exception {
        QbankHomeNActivity bank = openBankFromHomeGrid(login(4707));
        tapGridCell(bank, "背诵");
        Intent started = next(bank, QbankReciteActivity.class);
        assertNotNull("the recite pages did not open", started);
        QbankReciteActivity recite = Robolectric.buildActivity(QbankReciteActivity.class, started).setup().get();
        waitUntil(() -> !recite.getReciteAdapter().getData().isEmpty());
        assertEquals("会计要素", recite.getReciteAdapter().getData().get(0).getAiPointName());
        // the header's counts, each with its label
        StartHost.screenshot(recite.getWindow().getDecorView(), "QbankReciteActivity");
        Tap.seen(recite.getTv_collect_num());
        Tap.seen(recite.getTv_remember_num());
        Tap.seen(shownText(recite.getWindow().getDecorView(), "已收藏"));
        Tap.seen(shownText(recite.getWindow().getDecorView(), "已记住"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHomeChapterRowsPracticeStartsItsPaper() throws Exception {
        SSXMainActivity main = login(4708);
        // the home's chapter 总论 (the home scrolled to it) opens its practice
        tab(main, 0);
        View[] chapter = new View[1];
        waitUntil(() -> {
            RecyclerView rows = main.findViewById(com.evdanix.ssx.app_ssx.R.id.rv_home_qbank_chapters);
            for (int i = 0; rows != null && rows.isShown() && i < rows.getChildCount(); i++) {
                if (shownText(rows.getChildAt(i), "总论") != null) chapter[0] = rows.getChildAt(i).findViewById(com.evdanix.ssx.app_ssx.R.id.cv_home_chapter_item);
            }
            return chapter[0] != null;
        });
        chapter[0].requestRectangleOnScreen(new android.graphics.Rect(0, 0, chapter[0].getWidth(), chapter[0].getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(chapter[0]);
        Intent started = next(main, QbankLv2ChapterActivity.class);
        assertNotNull("the chapter's practice did not open", started);
        QbankLv2ChapterActivity practice = Robolectric.buildActivity(QbankLv2ChapterActivity.class, started).setup().get();
        RecyclerView papers = practice.findViewById(R.id.qbank_rc_chapter_test_lev2);
        waitUntil(() -> papers.getChildCount() > 0 && shownText(papers.getChildAt(0), "第一节 会计概述") != null);
        StartHost.screenshot(practice.getWindow().getDecorView(), "QbankLv2ChapterActivity");
        // the page's title band; a paper not done shows no rate (no % without its number)
        Tap.seen(shownText(practice.getWindow().getDecorView(), "章节练习"));
        View paper = papers.getChildAt(0);
        assertNull("a bare % shows", shownText(paper, "%"));
        // 开始考试 is a button (a shape of its own); tapped, the paper opens
        TextView begin = paper.findViewById(R.id.qbank_tv_begin_btn);
        assertEquals("开始考试", begin.getText().toString());
        assertNotNull("开始考试 has no button shape", begin.getBackground());
        Tap.on(begin);
        Intent answerIntent = next(practice, QbankAnswerActivity.class);
        assertNotNull("the paper did not open", answerIntent);
        QbankAnswerActivity answer = Robolectric.buildActivity(QbankAnswerActivity.class, answerIntent).setup().get();
        waitUntil(() -> options(answer) != null && options(answer).getChildCount() >= 2);
    }

    /**
     * The screen's two-tab switch (its picture saved under this name), both its words on the screen:
     * the switch, its left and its right tab.
     */
    private static View[] twoTabs(Activity screen, String picture, String left, String right) throws Exception {
        View tabs = screen.findViewById(R.id.qbank_switch_button);
        View[] found = {tabs, shownText(tabs, left), shownText(tabs, right)};
        StartHost.screenshot(screen.getWindow().getDecorView(), picture);
        Tap.seen(found[1]);
        Tap.seen(found[2]);
        return found;
    }

    /** Whether the two-tab switch marks this tab (1 the left, 2 the right) and not the other. */
    private static boolean marks(View[] tabs, int tab) {
        return tabs[tab].isSelected() && !tabs[3 - tab].isSelected();
    }

    /** The shown view with this id in the visible fragments of the answer screen. */
    private static View shown(QbankAnswerActivity answer, int id) {
        for (Fragment f : answer.getSupportFragmentManager().getFragments()) {
            View v = f.getView() == null || !f.isVisible() ? null : f.getView().findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** The shown list with this id in the activity's fragments (a pager's page in the window). */
    private static RecyclerView shownList(Activity activity, int id) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            View rv = f.getView() == null ? null : f.getView().findViewById(id);
            if (rv instanceof RecyclerView && rv.isShown() && inWindow(rv)) return (RecyclerView) rv;
        }
        return null;
    }

    /** Whether the view's middle lies inside its window (a pager's page scrolled aside does not). */
    static boolean inWindow(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        View window = view.getRootView();
        return view.getGlobalVisibleRect(shown) && !shown.isEmpty()
                && new android.graphics.Rect(0, 0, window.getWidth(), window.getHeight()).contains(shown.centerX(), shown.centerY());
    }

    /**
     * The option list of the page the answer screen's pager shows (the page it left stays attached
     * beside it, out of sight).
     */
    private static RecyclerView options(QbankAnswerActivity answer) {
        frame(answer);
        int current = ((ViewPager) answer.findViewById(R.id.qbank_answer_vp_title)).getCurrentItem();
        for (Fragment f : answer.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments() != null && f.getArguments().getInt("index", -1) == current) {
                View rv = f.getView().findViewById(R.id.rcl_selects);
                if (rv instanceof RecyclerView && rv.isShown()) return (RecyclerView) rv;
            }
        }
        return null;
    }

    private static android.graphics.Bitmap frameBitmap;

    /**
     * The window drawn once, as the display draws a frame: a pager's page scroll (an animation
     * that runs as the window is drawn) takes its next step.
     */
    static void frame(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        if (frameBitmap == null || frameBitmap.getWidth() != decor.getWidth() || frameBitmap.getHeight() != decor.getHeight()) {
            frameBitmap = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        }
        decor.draw(new android.graphics.Canvas(frameBitmap));
    }

    /** The hand-in button of the shown hand-in dialog, or null. */
    private static View handIn(Activity answer) {
        Dialog d = ShadowDialog.getLatestDialog();
        View left = d == null || !d.isShowing() ? null : d.findViewById(R.id.qbank_dialog_common_left_tv);
        // once the dialog's window is laid out
        return left instanceof TextView && "交卷".contentEquals(((TextView) left).getText()) && left.getHeight() > 0 ? left : null;
    }

    /** The shown view of the shown dialog whose text is this, or null. */
    private static View shownDialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : shownText(d.getWindow().getDecorView(), text);
    }

    /** The cell of the bank home's module grid with this name. */
    private static View gridCell(Activity bank, String name) {
        View gv = bank.findViewById(R.id.qbank_home_gv);
        if (gv == null || !gv.isShown()) return null;
        AdapterView<?> grid = firstAdapterView(gv);
        if (grid == null) return null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (hasText(cell, name) && cell.getWidth() > 0 && cell.getHeight() > 0) return cell;
        }
        return null;
    }

    private static void tapGridCell(Activity bank, String name) throws InterruptedException {
        AdapterView<?> grid = firstAdapterView(bank.findViewById(R.id.qbank_home_gv));
        waitUntil(() -> gridCell(bank, name) != null);
        View cell = gridCell(bank, name);
        Tap.item(grid, grid.getPositionForView(cell));
    }

    private static AdapterView<?> firstAdapterView(View view) {
        if (view instanceof AdapterView && ((AdapterView<?>) view).getChildCount() > 0) return (AdapterView<?>) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = firstAdapterView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view under root whose text is this. */
    private static View shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The view with this id in a shown dialog fragment of this manager or its fragments' managers. */
    private static View shownDialogView(FragmentManager manager, int id) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
            View inner = shownDialogView(f.getChildFragmentManager(), id);
            if (inner != null) return inner;
        }
        return null;
    }

    private static UserCenterFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof UserCenterFragment) return (UserCenterFragment) f;
            UserCenterFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /** The next screen this activity (or the app) started with that class. */
    private Intent next(Activity from, Class<?> target) {
        String className = target.getName();
        Intent started = shadowOf(from).getNextStartedActivity();
        while (started != null && !className.equals(started.getComponent().getClassName())) {
            started = shadowOf(from).getNextStartedActivity();
        }
        if (started == null) {
            started = shadowOf(app).getNextStartedActivity();
            while (started != null && !className.equals(started.getComponent().getClassName())) {
                started = shadowOf(app).getNextStartedActivity();
            }
        }
        if (started != null && !mainInBack && mainController != null && mainController.get() == from) {
            mainController.pause().stop();
            mainInBack = true;
        }
        return started;
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 200, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    @Test
    public void theAnswerScreensTitleBarTakesItsTaps() throws Exception {
        QbankAnswerActivity answer = openFirstChapterPaper(openBankFromHomeGrid(login(4709)));
        // a first paper shows its guide over the page; a tap puts it away
        if (answer.findViewById(R.id.qbank_answer_agv_guide).isShown()) Tap.on(answer.findViewById(R.id.qbank_answer_agv_guide));
        // 题卡 opens the answer card, its 关闭 closes it
        View card = answer.findViewById(R.id.qbank_answer_include_tika);
        Tap.on(answer.findViewById(R.id.qbank_title_iv_tika));
        assertTrue("题卡 opens no answer card", card.isShown());
        Tap.on(answer.findViewById(R.id.qbank_tika_iv_finish));
        assertTrue("关闭 leaves the answer card open", !card.isShown());
        // 更多 opens its menu; tapped again (one tap in 2 s) it closes it
        Tap.on(answer.findViewById(R.id.qbank_title_iv_more));
        android.widget.PopupWindow more = shadowOf(app).getLatestPopupWindow();
        assertTrue("更多 opens no menu", more != null && more.isShowing());
        Wait.throttle(Duration.ofSeconds(2));
        Tap.on(answer.findViewById(R.id.qbank_title_iv_more));
        assertTrue("更多 leaves its menu open", !more.isShowing());
        // 返回 closes the paper (kept for later)
        Tap.on(answer.findViewById(R.id.qbank_title_iv_finish));
        waitUntil(answer::isFinishing);
    }

    /**
     * 更多's menu lies on a ground of its own, its words apart from the page's: on a chapter paper in
     * the bank's day, on it again after the menu's 日间/夜间 in its night, and on a topic's paper
     * opened in the night.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMoreMenuHasAGroundOfItsOwn() throws Exception {
        QbankAnswerActivity day = openFirstChapterPaper(openBankFromHomeGrid(login(4725)));
        View share = moreMenu(day);
        int ground = behind(share);
        assertTrue("the menu's ground is not light in day", android.graphics.Color.luminance(ground) > 0.8);
        assertTrue("the menu's words are not dark in day", android.graphics.Color.luminance(((TextView) share).getCurrentTextColor()) < 0.2);
        // the menu's 日间/夜间: the screen opens again in night
        QbankAnswerActivity night = turnDayNight(day, share);
        share = moreMenu(night);
        ground = behind(share);
        assertTrue("the menu's ground is not dark in night", android.graphics.Color.luminance(ground) < 0.2);
        assertTrue("the menu's words are not light in night", android.graphics.Color.luminance(((TextView) share).getCurrentTextColor()) > 0.5);
        QbankPSCListActivity topics = openTopics(bankController.get());
        Tap.on(firstTopicPaper(topics));
        Intent topicIntent = next(topics, QbankAnswerActivity.class);
        assertNotNull("the topic's paper did not open", topicIntent);
        QbankAnswerActivity topic = Robolectric.buildActivity(QbankAnswerActivity.class, topicIntent).setup().get();
        waitUntil(() -> options(topic) != null && options(topic).getChildCount() >= 2);
        ground = behind(moreMenu(topic));
        assertTrue("the menu's ground is not dark on the topic's paper in night", android.graphics.Color.luminance(ground) < 0.2);
    }

    /** 更多 tapped on the answer screen: its menu's 分享, its entries' words all shown. */
    private View moreMenu(QbankAnswerActivity answer) throws Exception {
        if (answer.findViewById(R.id.qbank_answer_agv_guide).isShown()) Tap.on(answer.findViewById(R.id.qbank_answer_agv_guide));
        Tap.on(answer.findViewById(R.id.qbank_title_iv_more));
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        for (String word : new String[]{"分享", "纠错", "小", "中", "大", "日间/夜间"}) Tap.seen(shownText(menu, word));
        return shownText(menu, "分享");
    }

    /**
     * The colour the menu draws behind this word of it (in the word's margin, off its strokes), the
     * menu's window drawn alone: none of the page's.
     */
    private static int behind(View word) {
        View menu = word.getRootView();
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(menu.getWidth(), menu.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        menu.draw(new android.graphics.Canvas(drawn));
        int[] at = new int[2];
        word.getLocationInWindow(at);
        int colour = drawn.getPixel(at[0] + word.getPaddingLeft() / 2, at[1] + word.getPaddingTop() / 2);
        assertEquals("the menu has no ground of its own behind " + ((TextView) word).getText() + ": the page shows through",
                255, android.graphics.Color.alpha(colour));
        return colour;
    }
}
