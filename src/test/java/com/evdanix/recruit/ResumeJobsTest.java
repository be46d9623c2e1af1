package com.evdanix.recruit;

import static com.evdanix.recruit.RecruitTestSupport.api;
import static com.evdanix.recruit.RecruitTestSupport.await;
import static com.evdanix.recruit.RecruitTestSupport.find;
import static com.evdanix.recruit.RecruitTestSupport.next;
import static com.evdanix.recruit.RecruitTestSupport.shows;
import static com.evdanix.recruit.RecruitTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdanix.recruit.entity.ResumeDetailBean;
import com.evdanix.recruit.ui.resume.other.SendResumeDialog;
import com.evdanix.recruit.ui.resume.view.ResumeActivity;
import com.evdanix.recruit.ui.resume.view.ResumeBaseInfoActivity;
import com.evdanix.recruit.ui.resume.view.ResumeCertificateActivity;
import com.evdanix.recruit.ui.resume.view.ResumeEducationActivity;
import com.evdanix.recruit.ui.resume.view.ResumeExperienceActivity;
import com.evdanix.recruit.ui.resume.view.ResumePurposeActivity;
import com.evdanix.recruit.ui.resume.view.ResumeTrainActivity;
import com.evdanix.recruit.ui.resume.view.TipResumeActivity;
import com.evdanix.recruit.view.wheelview.WheelView;
import com.evdanix.ssx.app_ssx.MeTabLogin;
import com.evdanix.ssx.app_ssx.StartHost;
import com.evdanix.ssx.app_ssx.ui.home.SSXRecruitActivity;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.utils.BannerApi;
import com.google.android.material.tabs.TabLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import config.ConfigManager;

import testsupport.Tap;

/**
 * The resume as the recruit home opens it (its "register for jobs" entry): each section is created
 * on its screen and shows on the resume, the saved entries come back from the server, and an entry
 * opened from the resume is edited in place. Base info, education and the job intention are picked
 * through their pickers (a finger turns a wheel, then taps 确定 or 取消), from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeJobsTest {

    /** The recruit home of a logged-in user, then its resume entry. */
    private ResumeActivity openResume(int userId) throws Exception {
        RecruitTestSupport.start(userId);
        RecruitTestSupport.clearStarted();
        SSXRecruitActivity home = Robolectric.buildActivity(SSXRecruitActivity.class).setup().get();
        Tap.on(home.findViewById(R.id.s_rjob));
        ResumeActivity resume = next(ResumeActivity.class);
        assertNotNull("resume screen", resume);
        assertTrue("resume loaded", await(() -> field(resume, "bean") != null));
        return resume;
    }

    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ResumeDetailBean saved(int userId) {
        return api().getMyResume(userId).blockingFirst().getResInfo();
    }

    private static View root(ResumeActivity resume) {
        return resume.getWindow().getDecorView();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void baseInfoIsCreatedThenEdited() throws Exception {
        ResumeActivity resume = openResume(7101);
        StartHost.screenshot(root(resume), "ResumeActivity");
        Tap.on(resume.findViewById(R.id.rl_baseinfo));
        ResumeBaseInfoActivity info = next(ResumeBaseInfoActivity.class);
        StartHost.screenshot(info.getWindow().getDecorView(), "ResumeBaseInfoActivity");
        assertTrue(shows(info.getWindow().getDecorView(), "出生年月") && shows(info.getWindow().getDecorView(), "保存"));
        View sex = info.findViewById(R.id.v_replace_info_sex);
        assertTrue("the sex picker's opener covers its row", sex.isShown() && sex.getHeight() > 0);
        type(info, R.id.et_info_name, "王小明");
        type(info, R.id.et_info_phone, "13800000001");
        type(info, R.id.et_info_email, "wxm@mail.example");
        // What the sex, birth month and region pickers hand back.
        info.getDialogDate("男", 12041);
        info.getDialogDate("1995-08", 12049);
        info.getDialogDate("北京 北京", 12048);
        Tap.on(info.findViewById(R.id.tv_save));
        assertTrue("saved", await(info::isFinishing));
        assertTrue("shown on the resume", await(() -> shows(root(resume), "王小明")));

        RecruitTestSupport.pause();
        Tap.on(resume.findViewById(R.id.rl_baseinfo));
        ResumeBaseInfoActivity edit = next(ResumeBaseInfoActivity.class);
        assertEquals("王小明", ((EditText) edit.findViewById(R.id.et_info_name)).getText().toString());
        type(edit, R.id.et_info_email, "wxm2@mail.example");
        // The mobile goes to the server encrypted; the stand-in can't read it back, so it is typed again.
        type(edit, R.id.et_info_phone, "13800000001");
        Tap.on(edit.findViewById(R.id.tv_save));
        assertTrue("edited", await(edit::isFinishing));
        assertEquals("wxm2@mail.example", saved(7101).getResumeInfo().getEmail());
        assertEquals("王小明", saved(7101).getResumeInfo().getUsername());
    }

    @Test
    public void baseInfoRulesKeepAShortNameAndABadPhoneFromTheServer() throws Exception {
        ResumeActivity resume = openResume(7111);
        Tap.on(resume.findViewById(R.id.rl_baseinfo));
        ResumeBaseInfoActivity info = next(ResumeBaseInfoActivity.class);
        type(info, R.id.et_info_name, "王");
        Tap.on(info.findViewById(R.id.tv_save));
        assertEquals("请正确填写真实姓名，2~15个字符", RecruitTestSupport.lastToast());
        type(info, R.id.et_info_name, "王小明");
        type(info, R.id.et_info_phone, "12345");
        type(info, R.id.et_info_email, "wxm@mail.example");
        info.getDialogDate("女", 12041);
        info.getDialogDate("1995-08", 12049);
        info.getDialogDate("北京 北京", 12048);
        RecruitTestSupport.pause();
        Tap.on(info.findViewById(R.id.tv_save));
        assertEquals("请正确填写手机号码", RecruitTestSupport.lastToast());
        assertFalse(info.isFinishing());
        assertEquals(null, saved(7111).getResumeInfo().getUsername());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void educationIsAddedThenEdited() throws Exception {
        // a user new to the stand-in, who has no resume yet (it keeps an earlier run's)
        ResumeActivity resume = resumeFromMeTab(newPhone(7102));
        int userId = duia.duiaapp.login.core.helper.LoginHelper.getInstance().getUserId();
        RecruitTestSupport.pause();
        Tap.on(resume.findViewById(R.id.ll_edu_experience));
        ResumeEducationActivity edu = next(ResumeEducationActivity.class);
        type(edu, R.id.et_edu_school, "北京财经学院");
        type(edu, R.id.et_edu_major, "会计学");
        // the school dates: a year and a month turned on, then 确定
        Dialog time = picker(edu.findViewById(R.id.v_replace_edu_time));
        turn(time, R.id.wheel_first, 2);
        turn(time, R.id.wheel_second, 5);
        Tap.on(time.findViewById(R.id.iv_sure));
        String end = text(edu, R.id.tv_edu_time_content);
        assertTrue(end, end.matches("\\d{4}-.+"));
        // the degree: two rows on from 请选择 (高中, 大专), then 确定
        Dialog degree = picker(edu.findViewById(R.id.v_replace_edu_degree));
        turn(degree, R.id.wheel_first, 2);
        Tap.on(degree.findViewById(R.id.iv_sure));
        assertFalse(degree.isShowing());
        assertEquals("大专", text(edu, R.id.tv_edu_degree_content));
        RecruitTestSupport.pause();
        Tap.on(edu.findViewById(R.id.tv_save));
        assertTrue("saved", await(edu::isFinishing));
        assertTrue("shown on the resume", await(() -> shows(root(resume), "北京财经学院")));
        assertEquals(2, saved(userId).getResumeEduExperience().get(0).getEdu());

        RecruitTestSupport.pause();
        Tap.on(resume.findViewById(R.id.rl_edu_experience));
        ResumeEducationActivity edit = next(ResumeEducationActivity.class);
        assertEquals("北京财经学院", ((EditText) edit.findViewById(R.id.et_edu_school)).getText().toString());
        assertEquals("大专", text(edit, R.id.tv_edu_degree_content));
        type(edit, R.id.et_edu_school, "上海财经学院");
        RecruitTestSupport.pause();
        Tap.on(edit.findViewById(R.id.tv_save));
        assertTrue("edited", await(edit::isFinishing));
        assertEquals(1, saved(userId).getResumeEduExperience().size());
        assertEquals("上海财经学院", saved(userId).getResumeEduExperience().get(0).getSchool());
    }

    @Test
    public void workExperienceIsAddedAndAnEndBeforeTheStartIsRefused() throws Exception {
        ResumeActivity resume = openResume(7103);
        Tap.on(resume.findViewById(R.id.ll_work_experience));
        ResumeExperienceActivity work = next(ResumeExperienceActivity.class);
        type(work, R.id.et_work_name, "南湖商贸");
        type(work, R.id.et_work_position, "出纳");
        type(work, R.id.et_work_content, "日常收付与对账");
        work.getDialogDate("2020-05", 16145);
        work.getDialogDate("2018-03", 16146);
        Tap.on(work.findViewById(R.id.tv_save));
        assertEquals("结束时间需晚于开始时间", RecruitTestSupport.lastToast());

        work.getDialogDate("2018-03", 16145);
        work.getDialogDate("2020-05", 16146);
        RecruitTestSupport.pause();
        Tap.on(work.findViewById(R.id.tv_save));
        assertTrue("saved", await(work::isFinishing));
        assertTrue("shown on the resume", await(() -> shows(root(resume), "南湖商贸")));
        assertEquals("出纳", saved(7103).getResumeWorkExperience().get(0).getPosition());
    }

    @Test
    public void trainingIsAdded() throws Exception {
        ResumeActivity resume = openResume(7104);
        Tap.on(resume.findViewById(R.id.ll_train_experience));
        ResumeTrainActivity train = next(ResumeTrainActivity.class);
        type(train, R.id.et_train_name, "初级会计实务");
        type(train, R.id.et_train_institution, "北辰培训");
        type(train, R.id.et_train_content, "账务处理");
        train.getDialogDate("2019-01", 16145);
        train.getDialogDate("2019-06", 16146);
        Tap.on(train.findViewById(R.id.tv_save));
        assertTrue("saved", await(train::isFinishing));
        assertTrue("shown on the resume", await(() -> shows(root(resume), "初级会计实务")));
        assertEquals("北辰培训", saved(7104).getResumeTrainExperience().get(0).getOrgan());
    }

    @Test
    public void certificateIsAddedThenRenamed() throws Exception {
        ResumeActivity resume = openResume(7105);
        // counted from what the server holds now (a rerun finds the last run's certificate)
        java.util.List<?> had = saved(7105).getResumeQualiCert();
        int before = had == null ? 0 : had.size();
        Tap.on(scrolledTo(resume.findViewById(R.id.ll_certificate)));
        ResumeCertificateActivity cert = next(ResumeCertificateActivity.class);
        type(cert, R.id.et_certificate_name, "初级会计证");
        Tap.on(cert.findViewById(R.id.tv_save));
        assertTrue("saved", await(cert::isFinishing));
        assertTrue("shown on the resume", await(() -> shows(root(resume), "初级会计证")));

        RecruitTestSupport.pause();
        Tap.on(scrolledTo(resume.findViewById(R.id.rl_certificate)));
        ResumeCertificateActivity edit = next(ResumeCertificateActivity.class);
        type(edit, R.id.et_certificate_name, "中级会计证");
        Tap.on(edit.findViewById(R.id.tv_save));
        assertTrue("edited", await(edit::isFinishing));
        assertTrue("renamed on the resume", await(() -> shows(root(resume), "中级会计证")));
        assertEquals(before + 1, saved(7105).getResumeQualiCert().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void jobIntentionIsSavedAndReadBack() throws Exception {
        // from the launcher, a user logs in through the Me tab's login screens; the home grid's
        // 就业 opens the recruit home, its 登记求职 the resume
        SSXMainActivity main = MeTabLogin.fromLauncher("13600007106").get();
        int userId = duia.duiaapp.login.core.helper.LoginHelper.getInstance().getUserId();
        Tap.on(((TabLayout) main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs)).getTabAt(0).view);
        assertTrue("home grid", await(() -> {
            RecyclerView grid = main.findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_rv_home_functions);
            return grid != null && grid.isShown() && grid.getChildCount() > 0;
        }));
        RecyclerView grid = main.findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_rv_home_functions);
        View entry = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (shows(grid.getChildAt(i), "就业")) entry = grid.getChildAt(i);
        }
        assertNotNull("就业 on the home grid", entry);
        RecruitTestSupport.clearStarted();
        RecruitTestSupport.pause();
        Tap.on(entry);
        SSXRecruitActivity home = next(SSXRecruitActivity.class);
        assertNotNull("recruit home", home);
        // The recruit home has stored the job categories the job picker offers.
        assertTrue("job categories", await(() -> new File(BannerApi.getJobJsonPath()).exists()));
        RecruitTestSupport.pause();
        Tap.on(home.findViewById(R.id.s_rjob));
        ResumeActivity resume = next(ResumeActivity.class);
        assertNotNull("resume screen", resume);
        assertTrue("resume loaded", await(() -> field(resume, "bean") != null));
        RecruitTestSupport.pause();
        Tap.on(resume.findViewById(R.id.ll_job_intention));
        ResumePurposeActivity purpose = next(ResumePurposeActivity.class);
        // the job: the first direction and its first post
        Dialog job = picker(purpose.findViewById(R.id.v_replace_job));
        turn(job, R.id.wheel_first, 1);
        Tap.on(job.findViewById(R.id.iv_sure));
        String post = text(purpose, R.id.tv_purpose_job_content);
        assertFalse("a post picked", post.isEmpty());
        // the city: the first province and its first city
        Dialog city = picker(purpose.findViewById(R.id.v_replace_city));
        turn(city, R.id.wheel_first, 1);
        Tap.on(city.findViewById(R.id.iv_sure));
        assertEquals("北京 北京", text(purpose, R.id.tv_purpose_city_content));
        // the salary: two rows on from 请选择 (3k以下, 3k-5k)
        Dialog salary = picker(purpose.findViewById(R.id.v_replace_money));
        turn(salary, R.id.wheel_first, 2);
        Tap.on(salary.findViewById(R.id.iv_sure));
        assertEquals("3k-5k", text(purpose, R.id.tv_purpose_money_content));
        RecruitTestSupport.pause();
        Tap.on(purpose.findViewById(R.id.tv_save));
        assertTrue("saved", await(purpose::isFinishing));
        assertTrue("shown on the resume", await(() -> shows(root(resume), post)));
        // The intention as the app reads it back on its own (section type 2).
        com.evdanix.recruit.entity.ResumeJobIntensionBean back = api().getResumeInfo(userId, 2).blockingFirst().getResInfo();
        assertEquals(post, back.getJob());
        assertEquals(2, back.getSalary());
    }

    @Test
    public void selfDescriptionIsWrittenFromTheResume() throws Exception {
        ResumeActivity resume = openResume(7110);
        Tap.on(scrolledTo(resume.findViewById(R.id.ll_introduction)));
        com.evdanix.recruit.ui.resume.view.ResumeSelfActivity self = next(com.evdanix.recruit.ui.resume.view.ResumeSelfActivity.class);
        type(self, R.id.et_self_content, "认真细致");
        Tap.on(self.findViewById(R.id.tv_save));
        assertTrue("saved", await(self::isFinishing));
        assertTrue("shown on the resume", await(() -> find(root(resume), "认真细致") != null));
    }

    /** 发送简历, answered by the server's success, marks the resume sent and shows the sent dialog. */
    @Test
    public void sendingTheResumeMarksItSentAndShowsTheSentDialog() throws Exception {
        // the fast-recruit activity is on (an online parameter, fetched as the app's start does)
        RecruitTestSupport.start(7120);
        standin.backend.CoursesRoutes.setParam("v457_fast_recruit_activity", "1");
        try {
            GlobalDataManager.getInstance().onPrivacyAgreed(RuntimeEnvironment.getApplication());
            assertTrue("parameters", await(() -> "1".equals(ConfigManager.getInstance().getConfigValue(RuntimeEnvironment.getApplication(), "v457_fast_recruit_activity"))));
            ResumeActivity resume = openResume(7120);
            TextView send = resume.findViewById(R.id.tv_send_resume);
            Tap.on(send);
            assertTrue("sent dialog", await(() -> {
                for (androidx.fragment.app.Fragment f : resume.getSupportFragmentManager().getFragments()) {
                    if (f instanceof SendResumeDialog && f.isAdded()) return true;
                }
                return false;
            }));
            assertEquals("已发送", send.getText().toString());
        } finally {
            standin.backend.CoursesRoutes.setParam("v457_fast_recruit_activity", "0");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void baseInfoIsSavedWithARegionPickedFromTheDownloadedCities() throws Exception {
        // a user new to the stand-in (it keeps an earlier run's resume) logs in from the launcher
        // through the login screens, then the Me tab's 简历 (through its tip)
        ResumeActivity resume = resumeFromMeTab(newPhone(7111));
        int userId = duia.duiaapp.login.core.helper.LoginHelper.getInstance().getUserId();
        RecruitTestSupport.pause();
        Tap.on(resume.findViewById(R.id.rl_baseinfo));
        ResumeBaseInfoActivity info = next(ResumeBaseInfoActivity.class);
        type(info, R.id.et_info_name, "林小溪");
        type(info, R.id.et_info_phone, "13800001001");
        type(info, R.id.et_info_email, "lxx@mail.example");

        // the sex picker: turned to 女 and 取消 leaves the row unpicked; turned again and 确定 takes it
        Dialog sex = picker(info.findViewById(R.id.v_replace_info_sex));
        StartHost.screenshot(sex.getWindow().getDecorView(), "RecruitSexPicker");
        turn(sex, R.id.wheel_first, 1);
        Tap.on(sex.findViewById(R.id.iv_cancel));
        assertFalse(sex.isShowing());
        assertEquals("", text(info, R.id.tv_info_sex_content));
        sex = picker(info.findViewById(R.id.v_replace_info_sex));
        turn(sex, R.id.wheel_first, 1);
        Tap.on(sex.findViewById(R.id.iv_sure));
        assertEquals("女", text(info, R.id.tv_info_sex_content));
        // the birth month: a year and a month turned on, then 确定
        Dialog birth = picker(info.findViewById(R.id.v_replace_info_age));
        turn(birth, R.id.wheel_first, 3);
        turn(birth, R.id.wheel_second, 2);
        Tap.on(birth.findViewById(R.id.iv_sure));
        String born = text(info, R.id.tv_info_age_content);
        assertTrue(born, born.matches("\\d{4}-.+"));

        // the first tap fetches the city file; once it is there, the picker opens
        RecruitTestSupport.pause();
        Tap.on(info.findViewById(R.id.v_replace_info_place));
        assertTrue("city file", await(() -> com.evdanix.recruit.utils.WheelDialogHelper.getCityDate() != null));
        Dialog region = picker(info.findViewById(R.id.v_replace_info_place));
        // the province wheel turned to its last province (广东), its first city (广州)
        turn(region, R.id.wheel_first, 40);
        Tap.on(region.findViewById(R.id.iv_sure));
        assertEquals("广东 广州", text(info, R.id.tv_info_place_content));

        RecruitTestSupport.pause();
        Tap.on(info.findViewById(R.id.tv_save));
        assertTrue("saved", await(info::isFinishing));
        assertEquals("广东", saved(userId).getResumeInfo().getProvince());
        assertEquals("440100", saved(userId).getResumeInfo().getCid());
    }

    /** A phone the stand-in has no user of: 136, the test's id and the count of code logins so far (its code login makes a new user). */
    private static String newPhone(int id) {
        return String.format("136%04d%04d", id, standin.backend.Backend.start().posted("/login/codeLogin").size());
    }

    /**
     * From the launcher, the user of this phone logs in through the Me tab's login screens and
     * opens its 简历 (a user without a resume: through the tip's create button).
     */
    private static ResumeActivity resumeFromMeTab(String phone) throws Exception {
        SSXMainActivity main = MeTabLogin.fromLauncher(phone).get();
        RecruitTestSupport.clearStarted();
        RecruitTestSupport.pause(); // the Me tab takes one tap in half a second
        Tap.on(main.findViewById(R.id.ll_resume));
        TipResumeActivity tip = next(TipResumeActivity.class);
        assertNotNull("tip screen", tip);
        Tap.on(tip.findViewById(R.id.tv_create_resume));
        ResumeActivity resume = next(ResumeActivity.class);
        assertNotNull("resume screen", resume);
        assertTrue("resume loaded", await(() -> field(resume, "bean") != null));
        return resume;
    }

    /** Taps the row that opens a picker (after the click guard's pause); the picker shown. */
    private static Dialog picker(View opener) {
        RecruitTestSupport.pause();
        Tap.on(opener);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("picker", shown != null && shown.isShowing());
        return shown;
    }

    /**
     * A finger turns the picker's wheel on by this many rows: it drags the wheel up slowly through
     * the picker's window and lifts; the wheel settles on its row and reports it.
     */
    private static void turn(Dialog picker, int wheelId, int rows) throws InterruptedException {
        WheelView wheel = picker.findViewById(wheelId);
        Tap.seen(wheel);
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f;
        float y = at[1] + wheel.getHeight() / 2f;
        float rowHeight = wheel.getHeight() / 5f;
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] moved = {0, rows * rowHeight / 2, rows * rowHeight, rows * rowHeight};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(down, down + i * 1000L, actions[i], x, y - moved[i], 0);
            wheel.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The resume scrolled (as a finger swipes it up) until this row lies on the screen; the row. */
    private static View scrolledTo(View row) {
        for (android.view.ViewParent p = row.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof android.widget.ScrollView) {
                android.widget.ScrollView scroll = (android.widget.ScrollView) p;
                android.graphics.Rect at = new android.graphics.Rect();
                row.getDrawingRect(at);
                scroll.offsetDescendantRectToMyCoords(row, at);
                scroll.scrollTo(0, Math.max(0, at.bottom - scroll.getHeight()));
                shadowOf(Looper.getMainLooper()).idle();
                break;
            }
        }
        return row;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }
}
