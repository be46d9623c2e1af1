package com.evdanix.recruit;

import static com.evdanix.recruit.RecruitTestSupport.api;
import static com.evdanix.recruit.RecruitTestSupport.await;
import static com.evdanix.recruit.RecruitTestSupport.find;
import static com.evdanix.recruit.RecruitTestSupport.first;
import static com.evdanix.recruit.RecruitTestSupport.next;
import static com.evdanix.recruit.RecruitTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.dialog.TwoBtContentDialog;
import com.evdanix.recruit.entity.SendRecordsEntity;
import com.evdanix.recruit.ui.company.JoinCompanyActivity;
import com.evdanix.recruit.ui.home.RecruitFragment;
import com.evdanix.recruit.ui.resume.view.ResumeActivity;
import com.evdanix.recruit.ui.resume.view.ResumeDownActivity;
import com.evdanix.recruit.ui.resume.view.ResumePreviewActivity;
import com.evdanix.recruit.ui.resume.view.ResumePurposeActivity;
import com.evdanix.recruit.ui.resume.view.TipResumeActivity;
import com.evdanix.recruit.ui.webview.other.RecruitSupportJS;
import com.evdanix.recruit.ui.webview.view.WebViewActivity;
import com.evdanix.ssx.app_ssx.MeTabLogin;
import com.evdanix.ssx.app_ssx.StartHost;
import com.evdanix.ssx.app_ssx.ui.home.SSXRecruitActivity;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.utils.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import testsupport.Tap;

/**
 * The recruit jobs reached from the recruit home (the main screen's 就业 entry) and the Me tab: a job's detail page sends the
 * resume (through the page's native bridge) and the application is kept; the join-company banner
 * posts a company; the resume is previewed, downloaded as a PDF and sent on; the Me tab's resume
 * entry leads a new user through the tip screen to the resume, and later straight to it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitEntryJobsTest {

    /** The recruit home as the main screen's 就业 entry opens it. */
    private SSXRecruitActivity home(int userId) throws Exception {
        RecruitTestSupport.start(userId);
        GlobalDataManager.getInstance().onPrivacyAgreed(RuntimeEnvironment.getApplication());
        ChannelHelper2.saveSku(RuntimeEnvironment.getApplication(), 1);
        RecruitTestSupport.clearStarted();
        resetClickGuard();
        SSXMainActivity main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        int gridId = com.evdanix.ssx.app_ssx.R.id.ssx_rv_home_functions;
        assertTrue("home grid", await(() -> main.findViewById(gridId) != null && main.findViewById(gridId).isShown()
                && find(main.findViewById(gridId), "就业") != null));
        View entry = find(main.findViewById(gridId), "就业");
        while (entry.getParent() != main.findViewById(gridId)) entry = (View) entry.getParent();
        Tap.on(entry);
        SSXRecruitActivity home = next(SSXRecruitActivity.class);
        assertNotNull("recruit home", home);
        return home;
    }

    /**
     * The main screen's click guard (one tap per half second) keeps the last tap's time across
     * tests, while the clock starts again with each test.
     */
    private static void resetClickGuard() throws ReflectiveOperationException {
        java.lang.reflect.Field last = com.evdanix.ssx.lib_common.ssx.LoginHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500L);
    }

    /** Taps the job's row: its click target (cl_root) is shown and holds the job's name. */
    private static void tapJob(RecyclerView list, String name) {
        View target = find(list, name);
        while (target != null && target.getId() != R.id.cl_root) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        assertNotNull("the row's tap target holds the job", target);
        scrollTo(target);
        Tap.on(target);
    }

    /** Scrolls the screen until the view is on it, as a user's swipe does. */
    private static void scrollTo(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A resume with base info and job intention, as the resume screens save them. */
    private static void resumeWithBaseInfo(int userId, String name) {
        api().getMyResume(userId).blockingFirst();
        api().saveBaseInfo(0, userId, 1, name, 0, "13800000008", 0, "zl@mail.example", "北京", "1", "北京", "1").blockingFirst();
        api().saveJobPurposeNew(userId, "会计", 2, "北京", "1", "北京", "1", 1, 11).blockingFirst();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aJobsDetailPageSendsTheResume() throws Exception {
        // a user new to the stand-in, who has sent no resume (it keeps an earlier run's)
        int user = newUser(7201);
        SSXRecruitActivity home = home(user);
        resumeWithBaseInfo(user, "赵六");
        RecyclerView list = home.findViewById(R.id.rlv_recruit);
        assertTrue("job list", await(() -> find(list, "出纳") != null && list.isShown()));
        StartHost.screenshot(home.getWindow().getDecorView(), "SSXRecruitActivity");
        // on this first visit the rows name the salary, level, years and degree from their codes
        scrollTo(find(list, "3k以下"));
        Tap.seen(find(list, "3k以下"));
        assertTrue(RecruitTestSupport.shows(list, "南湖商贸  中级"));
        assertTrue(RecruitTestSupport.shows(list, "3k-5k"));
        assertTrue(RecruitTestSupport.shows(list, "大专"));
        tapJob(list, "出纳");
        WebViewActivity detail = next(WebViewActivity.class);
        assertNotNull("job detail", detail);

        // The page's "send resume" button calls the native bridge with the job's id.
        WebView page = first(detail.getWindow().getDecorView(), WebView.class);
        RecruitSupportJS bridge = (RecruitSupportJS) shadowOf(page).getJavascriptInterface("");
        bridge.Resumes(0, 502, 0);
        assertTrue("send dialog", await(() -> dialog(detail) != null));
        Tap.on(dialog(detail).getView().findViewById(R.id.tv_action_right));

        List<SendRecordsEntity> records = waitForRecords(user);
        assertEquals(1, records.size());
        assertEquals(502L, records.get(0).getSaId());
        assertEquals("出纳", records.get(0).getName());
    }

    @Test
    public void aLoggedOutUserIsSentToLoginFromTheJobPage() throws Exception {
        SSXRecruitActivity home = home(0);
        RecyclerView list = home.findViewById(R.id.rlv_recruit);
        assertTrue("job list", await(() -> RecruitTestSupport.rows(list).contains("会计助理")));
        tapJob(list, "会计助理");
        WebViewActivity detail = next(WebViewActivity.class);
        WebView page = first(detail.getWindow().getDecorView(), WebView.class);
        ((RecruitSupportJS) shadowOf(page).getJavascriptInterface("")).Resumes(0, 501, 0);
        assertNotNull("login asked", RecruitTestSupport.lastLogin);
        assertEquals("501", RecruitTestSupport.lastLogin.getString("sid"));
        assertTrue(api().getSendRecords(0, 10).blockingFirst().getResInfo().isEmpty());
    }

    @Test
    public void aLinkToAnotherSiteOnTheInterviewPageOpensOutsideTheApp() {
        RecruitTestSupport.start(0);
        String interview = RuntimeEnvironment.getApplication().getString(R.string.home_service_interview_url);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", interview);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = first(page.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/exam"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        assertEquals(interview, shadowOf(web).getLastLoadedUrl());
    }

    /** A user id the stand-in has sent no resume of: the test's id, then the count of resumes sent so far. */
    private static int newUser(int id) {
        return id * 1000 + standin.backend.Backend.start().posted("/api/resume/send").size();
    }

    private static TwoBtContentDialog dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TwoBtContentDialog && f.getView() != null) return (TwoBtContentDialog) f;
        }
        return null;
    }

    private static List<SendRecordsEntity> waitForRecords(int userId) throws Exception {
        List<SendRecordsEntity>[] records = new List[1];
        await(() -> {
            records[0] = api().getSendRecords(userId, 10).blockingFirst().getResInfo();
            return records[0] != null && !records[0].isEmpty();
        });
        return records[0];
    }

    @Test
    public void theJoinCompanyBannerPostsTheCompany() throws Exception {
        // the stand-in keeps an earlier run's posts: this test's is the one after them
        int before = standin.backend.Backend.start().posted("/api/jcs/join-company").size();
        SSXRecruitActivity home = home(7202);
        RecruitFragment fragment = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecruitFragment) fragment = (RecruitFragment) f;
        }
        assertNotNull(fragment);
        RecyclerView ads = home.findViewById(R.id.rlv_recruit_ad);
        assertTrue("banner", await(() -> ads.getAdapter() != null));
        // The banner's tap on its third picture (the join-company one).
        fragment.onItemClick(null, 2);
        JoinCompanyActivity join = next(JoinCompanyActivity.class);
        assertNotNull("join company", join);
        Tap.on(join.findViewById(R.id.tv_save));
        assertEquals("请填写公司名称", RecruitTestSupport.lastToast());
        type(join, R.id.et_name, "西湖会计事务所");
        type(join, R.id.et_person, "钱经理");
        type(join, R.id.et_phone, "13900000002");
        RecruitTestSupport.pause();
        Tap.on(join.findViewById(R.id.tv_save));
        assertTrue("posted", await(join::isFinishing));
        assertEquals("信息提交成功", RecruitTestSupport.lastToast());
        List<standin.backend.Backend.Request> posted = standin.backend.Backend.start().posted("/api/jcs/join-company");
        assertEquals(before + 1, posted.size());
        assertEquals("西湖会计事务所", posted.get(before).params.get("company"));
    }

    @Test
    public void theResumeIsPreviewedDownloadedAndSentOn() throws Exception {
        SSXRecruitActivity home = home(7203);
        resumeWithBaseInfo(7203, "孙七");
        Tap.on(home.findViewById(R.id.s_rjob));
        ResumeActivity resume = next(ResumeActivity.class);
        assertTrue("resume loaded", await(() -> RecruitTestSupport.shows(resume.getWindow().getDecorView(), "孙七")));
        Tap.on(resume.findViewById(R.id.rl_preview));
        ResumePreviewActivity preview = next(ResumePreviewActivity.class);
        assertNotNull("preview", preview);
        com.evdanix.tool_core.view.TitleView title = preview.findViewById(R.id.title_view);
        Tap.on(((View) title.getRightImg().getParent()));
        ResumeDownActivity down = next(ResumeDownActivity.class);
        assertNotNull("download", down);
        File pdf = new File(PathUtils.getResumePdfPath());
        // the download done as the screen knows it (the file is there before it is whole)
        com.evdanix.recruit.ui.resume.presenter.ResumeDownPresenter presenter = org.robolectric.util.ReflectionHelpers.getField(down, "presenter");
        assertTrue("downloaded", await(() -> pdf.exists() && pdf.length() > 0 && presenter.isFinish()));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // Sent on through QQ with the name the user gives it.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        type(down, R.id.et_name, "孙七简历");
        Tap.on(down.findViewById(R.id.v_share_right));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("shared", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertTrue(new File(PathUtils.getResumePdfDir(), "孙七简历.pdf").exists());
    }

    @Test
    public void theMeTabsResumeEntryLeadsANewUserThroughTheTipToTheJobIntentionsPicker() throws Exception {
        SSXMainActivity main = MeTabLogin.logIn("13700007204").get();
        UserCenterFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) tab = (UserCenterFragment) f;
        }
        RecruitTestSupport.clearStarted();
        RecruitTestSupport.pause();
        Tap.on(tab.requireView().findViewById(R.id.ll_resume));
        TipResumeActivity tip = next(TipResumeActivity.class);
        assertNotNull("tip screen", tip);
        Tap.on(tip.findViewById(R.id.tv_create_resume));
        ResumeActivity resume = next(ResumeActivity.class);
        assertNotNull("resume screen", resume);
        assertTrue("a new resume is opened", await(() -> api().getResumeIdByUserId(7204).blockingFirst().getResInfo().getResumes().size() == 1));

        // the job intention's 期望职位 opens its picker of the job directions and positions
        Tap.on(resume.findViewById(R.id.ll_job_intention));
        ResumePurposeActivity purpose = next(ResumePurposeActivity.class);
        assertNotNull("job intention screen", purpose);
        Tap.on(purpose.findViewById(R.id.v_replace_job));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the 期望职位 picker", picker != null && picker.isShowing());
        assertTrue(RecruitTestSupport.shows(picker.getWindow().getDecorView(), "期望职位"));
        com.evdanix.recruit.view.wheelview.WheelView directions = picker.findViewById(R.id.wheel_first);
        Tap.seen(directions);
        assertEquals("求职方向", directions.getSelectedItem());

        // The tip was shown to this user: the entry now opens the resume itself.
        RecruitTestSupport.clearStarted();
        RecruitTestSupport.pause();
        Tap.on(tab.requireView().findViewById(R.id.ll_resume));
        assertNotNull("resume opened directly", next(ResumeActivity.class));
    }
}
