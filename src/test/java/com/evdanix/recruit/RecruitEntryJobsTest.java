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
import com.evdanix.recruit.ui.resume.view.TipResumeActivity;
import com.evdanix.recruit.ui.webview.other.RecruitSupportJS;
import com.evdanix.recruit.ui.webview.view.WebViewActivity;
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

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;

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
                && RecruitTestSupport.rows(main.findViewById(gridId)).contains("就业")));
        View entry = find(main.findViewById(gridId), "就业");
        while (entry.getParent() != main.findViewById(gridId)) entry = (View) entry.getParent();
        entry.performClick();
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
        assertTrue(target.isShown() && target.getHeight() > 0);
        target.performClick();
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
        SSXRecruitActivity home = home(7201);
        resumeWithBaseInfo(7201, "赵六");
        RecyclerView list = home.findViewById(R.id.rlv_recruit);
        assertTrue("job list", await(() -> RecruitTestSupport.rows(list).contains("出纳") && list.isShown()));
        StartHost.screenshot(home.getWindow().getDecorView(), "SSXRecruitActivity");
        tapJob(list, "出纳");
        WebViewActivity detail = next(WebViewActivity.class);
        assertNotNull("job detail", detail);

        // The page's "send resume" button calls the native bridge with the job's id.
        WebView page = first(detail.getWindow().getDecorView(), WebView.class);
        RecruitSupportJS bridge = (RecruitSupportJS) shadowOf(page).getJavascriptInterface("");
        bridge.Resumes(0, 502, 0);
        assertTrue("send dialog", await(() -> dialog(detail) != null));
        dialog(detail).getView().findViewById(R.id.tv_action_right).performClick();

        List<SendRecordsEntity> records = waitForRecords(7201);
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
        join.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写公司名称", RecruitTestSupport.lastToast());
        type(join, R.id.et_name, "西湖会计事务所");
        type(join, R.id.et_person, "钱经理");
        type(join, R.id.et_phone, "13900000002");
        RecruitTestSupport.pause();
        join.findViewById(R.id.tv_save).performClick();
        assertTrue("posted", await(join::isFinishing));
        assertEquals("信息提交成功", RecruitTestSupport.lastToast());
        List<standin.backend.Backend.Request> posted = standin.backend.Backend.start().posted("/api/jcs/join-company");
        assertEquals(1, posted.size());
        assertEquals("西湖会计事务所", posted.get(0).params.get("company"));
    }

    @Test
    public void theResumeIsPreviewedDownloadedAndSentOn() throws Exception {
        SSXRecruitActivity home = home(7203);
        resumeWithBaseInfo(7203, "孙七");
        home.findViewById(R.id.s_rjob).performClick();
        ResumeActivity resume = next(ResumeActivity.class);
        assertTrue("resume loaded", await(() -> RecruitTestSupport.shows(resume.getWindow().getDecorView(), "孙七")));
        resume.findViewById(R.id.rl_preview).performClick();
        ResumePreviewActivity preview = next(ResumePreviewActivity.class);
        assertNotNull("preview", preview);
        com.evdanix.tool_core.view.TitleView title = preview.findViewById(R.id.title_view);
        ((View) title.getRightImg().getParent()).performClick();
        ResumeDownActivity down = next(ResumeDownActivity.class);
        assertNotNull("download", down);
        File pdf = new File(PathUtils.getResumePdfPath());
        assertTrue("downloaded", await(() -> pdf.exists() && pdf.length() > 0));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // Sent on through QQ with the name the user gives it.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        type(down, R.id.et_name, "孙七简历");
        down.findViewById(R.id.v_share_right).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("shared", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertTrue(new File(PathUtils.getResumePdfDir(), "孙七简历.pdf").exists());
    }

    @Test
    public void theMeTabsResumeEntryLeadsANewUserThroughTheTip() throws Exception {
        RecruitTestSupport.start(7204);
        GlobalDataManager.getInstance().onPrivacyAgreed(RuntimeEnvironment.getApplication());
        ChannelHelper2.saveSku(RuntimeEnvironment.getApplication(), 1);
        UserInfoEntity user = new UserInfoEntity();
        user.setId(7204);
        user.setUsername("学员小周");
        user.setMobile("13800000004");
        LoginHelper.getInstance().saveUserInfo(user);
        // No resume status stored yet on this device (other tests' users leave theirs).
        com.evdanix.tool_core.helper.UserInfoHelper.saveResumeProgress(RuntimeEnvironment.getApplication(), "");
        RecruitTestSupport.clearStarted();
        resetClickGuard();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCenterFragment tab = new UserCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.onEnter(4);
        tab.requireView().findViewById(R.id.ll_resume).performClick();
        TipResumeActivity tip = next(TipResumeActivity.class);
        assertNotNull("tip screen", tip);
        tip.findViewById(R.id.tv_create_resume).performClick();
        ResumeActivity resume = next(ResumeActivity.class);
        assertNotNull("resume screen", resume);
        assertTrue("a new resume is opened", await(() -> api().getResumeIdByUserId(7204).blockingFirst().getResInfo().getResumes().size() == 1));

        // The tip was shown to this user: the entry now opens the resume itself.
        RecruitTestSupport.pause();
        tab.requireView().findViewById(R.id.ll_resume).performClick();
        assertNotNull("resume opened directly", next(ResumeActivity.class));
    }
}
