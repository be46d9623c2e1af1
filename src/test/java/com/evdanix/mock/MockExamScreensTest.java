package com.evdanix.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.mock.entity.BaobanEntity;
import com.evdanix.mock.entity.ClassMockExamsBean;
import com.evdanix.mock.entity.OpenMockExamBean;
import com.evdanix.mock.utils.CourseWareDownloader;
import com.evdanix.mock.view.MockExamActivity;
import com.evdanix.mock.view.MockExamOrderActivity;
import com.evdanix.mock.view.MockExamOrderView;
import com.evdanix.module_frame.mock.MockHelper;
import com.evdanix.qbank.bean.home.HomeDescribeEntity;
import com.evdanix.qbank.ui.answer.QbankAnswerActivity;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.ssx.app_ssx.MeTabLogin;
import com.evdanix.ssx.app_ssx.StartHost;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import appinfo.AppInfo2;
import db.AppDatabaseHelper;
import db.TextDownQueryHelper;
import duia.duiaapp.login.core.helper.LoginHelper;
import presenter.MockExamPresenter;
import sku.SkuHelper2;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The mock exam screens against the backend stand-in: the list reached through MockHelper (the
 * question bank home's mock entry), the open mock contest page, signing up for an exam, and from
 * the start a logged-in user's sign-up through the share and entering an exam.
 */
@RunWith(RobolectricTestRunner.class)
public class MockExamScreensTest {
    /** The text view of the program's toasts (ToastHelper). */
    private static final int TOAST = com.evdanix.tool_core.R.id.tv_toast_text;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SignatureUtils.init(app, 7, "tok");
        AppInfo2.setApiEnv(127474);
        SkuHelper2.setSku(app, 1);
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        ChannelHelper2.saveSku(app, 1);
        LoginHelper.getInstance().clearSession();
        Backend.start();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        Wait.until(done, 200, Duration.ofMillis(50), 25);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mockEntryOpensTheExamList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MockHelper.getInstance().jumpToMockExamList(app, 1, 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MockExamActivity.class.getName(), intent.getComponent().getClassName());

        MockExamActivity list = Robolectric.buildActivity(MockExamActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(com.evdanix_mock.R.id.lv_mock_exam);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // the sku's exam estimates (mockType 1) of the stand-in's data: one
        assertEquals(1, rv.getAdapter().getItemCount());
        assertFalse(list.isFinishing());
    }

    @Test
    public void aDownloadFinishingLaterKeepsTheListsDownloadedCourseware() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the estimate's courseware was downloaded before: its record is complete and its file is on disk
        java.io.File file = new java.io.File(app.getFilesDir(), "mock_courseware/2901_2901.pdf");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4".getBytes());
        TextDownBeanDao dao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        TextDownBean cached = new TextDownBean();
        cached.setCourseId(2901L);
        cached.setDownType(1);
        cached.setDownState(1);
        cached.setFileName("2901.pdf");
        cached.setFilepath(file.getPath());
        dao.insert(cached);
        MockHelper.getInstance().jumpToMockExamList(app, 1, 1);
        MockExamActivity list = Robolectric.buildActivity(MockExamActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(com.evdanix_mock.R.id.lv_mock_exam);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // then another exam's courseware finishes downloading
        ClassMockExamsBean other = new ClassMockExamsBean();
        other.setId(4001);
        other.setPptUrl("http://file.ssx.example/courseware/6201.pdf");
        new CourseWareDownloader(list).download(other, dao, "班级模考 第一章", "1", "", 1, 7001, new java.util.HashMap<>(), TextDownQueryHelper.getInstance(), null);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("down-") && t.getName().contains("4001")) t.join(30000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        boolean kept = file.exists();
        dao.deleteAll();
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownTaskInfoDao().deleteAll();
        assertTrue("the downloaded courseware was deleted", kept);
    }

    @Test
    public void contestPageShowsItsExamsAndClasses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MockHelper.getInstance().jumpToMockExamOrder(app, 1, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MockExamOrderActivity.class.getName(), intent.getComponent().getClassName());

        MockExamOrderActivity page = Robolectric.buildActivity(MockExamOrderActivity.class, intent).setup().get();
        RecyclerView exams = page.findViewById(com.evdanix_mock.R.id.rv_open_mock_exam);
        RecyclerView classes = page.findViewById(com.evdanix_mock.R.id.rv_baoban);
        idleUntil(() -> exams.getAdapter().getItemCount() > 0 && classes.getAdapter().getItemCount() > 0);
        assertEquals(2, exams.getAdapter().getItemCount());
        assertEquals(1, classes.getAdapter().getItemCount());
    }

    /** Records what the presenter hands the contest page. */
    static class OrderView implements MockExamOrderView {
        OpenMockExamBean contest;
        boolean signedUp;
        boolean loadingHidden;

        @Override public void setOpenMockExam(OpenMockExamBean openMockExam, Map<Long, ? extends TextDownBean> map) { contest = openMockExam; }
        @Override public void setBaobanlistData(List<? extends BaobanEntity> listData) { }
        @Override public void setShareState(int isShare) { }
        @Override public void setAppointmentMockExam() { signedUp = true; }
        @Override public void showShareLoading() { }
        @Override public void hideShareLoading() { loadingHidden = true; }
        @Override public void showLivingRedDialog(ArrayList<String> talkTypeList) { }
        @Override public void finishActivity() { }
        @Override public void setDescribe(HomeDescribeEntity describeDate) { }
    }

    @Test
    public void signingUpCountsOnceAndNotAfterTheStart() throws Exception {
        // a user new to the stand-in, who has signed up for nothing (it keeps an earlier run's sign-ups)
        duia.duiaapp.login.LoginSteps.codeLogin(newPhone());
        OrderView view = new OrderView();
        MockExamPresenter presenter = new MockExamPresenter(view);
        presenter.loadOpenMockExam(0);
        idleUntil(() -> view.contest != null);
        int before = view.contest.getClassMockExams().get(1).getAppointmentNum();

        // the second exam starts tomorrow: signing up is taken and counted
        presenter.appointmentMockExam(301, 3012, 0);
        idleUntil(() -> view.signedUp);
        assertTrue(view.signedUp);
        view.contest = null;
        presenter.loadOpenMockExam(0);
        idleUntil(() -> view.contest != null);
        assertEquals(1, view.contest.getClassMockExams().get(1).getIsAppointment());
        assertEquals(before + 1, view.contest.getClassMockExams().get(1).getAppointmentNum());

        // the first exam has begun: the stand-in refuses, and the page is told why
        presenter.appointmentMockExam(301, 3011, 0);
        idleUntil(() -> view.loadingHidden);
        assertTrue(view.loadingHidden);
        assertNotNull(ShadowToast.getLatestToast());
        view.contest = null;
        presenter.loadOpenMockExam(0);
        idleUntil(() -> view.contest != null);
        assertEquals(0, view.contest.getClassMockExams().get(0).getIsAppointment());
    }

    /**
     * From the start: a user logs in through the Me tab's code login, the home grid's 万人模考
     * opens the contest page; 报名考试 asks for the share first (the two share dialogs, WeChat
     * takes it), and once back on the page the sign-up is taken; 立即考试 on the exam that has
     * begun opens its paper on the user's exam record, which shows the paper's first title.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUserSignsUpThroughTheShareAndEntersAnExam() throws Exception {
        Backend backend = Backend.start();
        int shares = backend.posted("/openMock/saveShareRecord").size();
        int entered = backend.posted("/openMock/saveUserMockExam").size();
        SSXMainActivity main = MeTabLogin.logIn("13800001001").get();
        ((TabLayout) main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs)).getTabAt(0).select();
        RecyclerView grid = main.findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_rv_home_functions);
        idleUntil(() -> grid.isShown() && grid.getChildCount() > 0 && row(grid, "万人模考") != null);
        Tap.on(row(grid, "万人模考"));
        Intent order = next(main, MockExamOrderActivity.class);
        assertNotNull("the contest page did not open", order);
        ActivityController<MockExamOrderActivity> controller = Robolectric.buildActivity(MockExamOrderActivity.class, order).setup();
        MockExamOrderActivity page = controller.get();
        RecyclerView exams = page.findViewById(com.evdanix_mock.R.id.rv_open_mock_exam);
        idleUntil(() -> row(exams, "报名考试") != null);
        Tap.on(row(exams, "报名考试").findViewById(com.evdanix_mock.R.id.tv_mock_qbank_btn));
        // the first share dialog: its 分享 word and its close picture
        assertEquals("分享", ((TextView) dialogView(page, com.evdanix_mock.R.id.tv_share)).getText().toString());
        assertNotNull(((android.widget.ImageView) dialogView(page, com.evdanix_mock.R.id.iv_close)).getDrawable());
        Tap.on(dialogView(page, com.evdanix_mock.R.id.tv_share));
        Tap.on(dialogView(page, com.evdanix_mock.R.id.ll_share_weixin));
        idleUntil(() -> backend.posted("/openMock/saveShareRecord").size() > shares);
        assertFalse(toasted("安装微信客户端方可邀请，抱歉"));
        assertEquals("301", backend.posted("/openMock/saveShareRecord").get(shares).params.get("openMockExamId"));

        // back from WeChat: the page reloads and knows the share, and the sign-up is taken
        boolean[] reloaded = {false};
        exams.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        controller.pause().resume();
        idleUntil(() -> reloaded[0] && row(exams, "报名考试") != null);
        Tap.on(row(exams, "报名考试").findViewById(com.evdanix_mock.R.id.tv_mock_qbank_btn));
        idleUntil(() -> toasted("报名成功，开考10分钟有短信提醒"));
        assertTrue(toasted("报名成功，开考10分钟有短信提醒"));
        assertTrue(row(exams, "报名考试") == null && row(exams, "等待考试") != null);

        // the exam that has begun opens on the user's record: its paper's first title
        Tap.on(row(exams, "立即考试").findViewById(com.evdanix_mock.R.id.tv_mock_qbank_btn));
        Intent paper = next(page, QbankAnswerActivity.class);
        assertNotNull("the exam did not open", paper);
        assertFalse(toasted("试卷已禁用"));
        idleUntil(() -> backend.posted("/openMock/saveUserMockExam").size() > entered);
        assertTrue(backend.posted("/openMock/saveUserMockExam").size() > entered);
        QbankAnswerActivity answer = Robolectric.buildActivity(QbankAnswerActivity.class, paper).setup().get();
        // an exam opens on its first part's header page: the user swipes on to the first title
        androidx.viewpager.widget.ViewPager pager = answer.findViewById(com.evdanix.qbank.R.id.qbank_answer_vp_title);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        pager.setCurrentItem(1);
        idleUntil(() -> shownText(answer.getWindow().getDecorView(), "下列各项中，应计入其他业务收入的是（ ）。") != null);
        StartHost.screenshot(answer.getWindow().getDecorView(), "MockExamPaper");
        Tap.seen(shownText(answer.getWindow().getDecorView(), "下列各项中，应计入其他业务收入的是（ ）。"));
    }

    /** A phone the stand-in has no user of (numbered by the code logins so far): its code login makes a new user. */
    private static String newPhone() {
        return String.format("1366%07d", Backend.start().posted("/login/codeLogin").size());
    }

    /** Whether a toast showed this text (the program's own toasts show it in their view). */
    private static boolean toasted(String text) {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        for (android.widget.Toast t : shadow.getShownToasts()) {
            TextView shown = t.getView() == null ? null : t.getView().findViewById(TOAST);
            if (shown != null && text.contentEquals(shown.getText())) return true;
        }
        return ShadowToast.showedToast(text);
    }

    /** The shown child of a list that holds a shown view with this text; null if none. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The shown text view under this view whose text is this; null if none. */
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

    /** The view of this id in the dialog the activity shows. */
    private static View dialogView(FragmentActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** The next screen this activity (or the app) started with that class. */
    private static Intent next(Activity from, Class<?> target) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (target.getName().equals(i.getComponent().getClassName())) return i;
        }
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (target.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }
}
