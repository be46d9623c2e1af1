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

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evdanix.recruit.entity.ResumeDetailBean;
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
import com.evdanix.tool_core.utils.BannerApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The resume as the recruit home opens it (its "register for jobs" entry): each section is created
 * on its screen and shows on the resume, the saved entries come back from the server, and an entry
 * opened from the resume is edited in place.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeJobsTest {

    /** The recruit home of a logged-in user, then its resume entry. */
    private ResumeActivity openResume(int userId) throws Exception {
        RecruitTestSupport.start(userId);
        RecruitTestSupport.clearStarted();
        SSXRecruitActivity home = Robolectric.buildActivity(SSXRecruitActivity.class).setup().get();
        home.findViewById(R.id.s_rjob).performClick();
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
        resume.findViewById(R.id.rl_baseinfo).performClick();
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
        info.findViewById(R.id.tv_save).performClick();
        assertTrue("saved", await(info::isFinishing));
        assertTrue("shown on the resume", await(() -> shows(root(resume), "王小明")));

        RecruitTestSupport.pause();
        resume.findViewById(R.id.rl_baseinfo).performClick();
        ResumeBaseInfoActivity edit = next(ResumeBaseInfoActivity.class);
        assertEquals("王小明", ((EditText) edit.findViewById(R.id.et_info_name)).getText().toString());
        type(edit, R.id.et_info_email, "wxm2@mail.example");
        // The mobile goes to the server encrypted; the stand-in can't read it back, so it is typed again.
        type(edit, R.id.et_info_phone, "13800000001");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue("edited", await(edit::isFinishing));
        assertEquals("wxm2@mail.example", saved(7101).getResumeInfo().getEmail());
        assertEquals("王小明", saved(7101).getResumeInfo().getUsername());
    }

    @Test
    public void baseInfoRulesKeepAShortNameAndABadPhoneFromTheServer() throws Exception {
        ResumeActivity resume = openResume(7111);
        resume.findViewById(R.id.rl_baseinfo).performClick();
        ResumeBaseInfoActivity info = next(ResumeBaseInfoActivity.class);
        type(info, R.id.et_info_name, "王");
        info.findViewById(R.id.tv_save).performClick();
        assertEquals("请正确填写真实姓名，2~15个字符", RecruitTestSupport.lastToast());
        type(info, R.id.et_info_name, "王小明");
        type(info, R.id.et_info_phone, "12345");
        type(info, R.id.et_info_email, "wxm@mail.example");
        info.getDialogDate("女", 12041);
        info.getDialogDate("1995-08", 12049);
        info.getDialogDate("北京 北京", 12048);
        RecruitTestSupport.pause();
        info.findViewById(R.id.tv_save).performClick();
        assertEquals("请正确填写手机号码", RecruitTestSupport.lastToast());
        assertFalse(info.isFinishing());
        assertEquals(null, saved(7111).getResumeInfo().getUsername());
    }

    @Test
    public void educationIsAddedThenEdited() throws Exception {
        ResumeActivity resume = openResume(7102);
        resume.findViewById(R.id.ll_edu_experience).performClick();
        ResumeEducationActivity edu = next(ResumeEducationActivity.class);
        // The degree picker opens on the option lists the app ships.
        edu.findViewById(R.id.v_replace_edu_degree).performClick();
        assertTrue("option lists", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        type(edu, R.id.et_edu_school, "北京财经学院");
        type(edu, R.id.et_edu_major, "会计学");
        edu.getDialogDate("2015-06", 12049);
        edu.getDialogDate("大专", 12033);
        RecruitTestSupport.pause();
        edu.findViewById(R.id.tv_save).performClick();
        assertTrue("saved", await(edu::isFinishing));
        assertTrue("shown on the resume", await(() -> shows(root(resume), "北京财经学院")));
        assertEquals(2, saved(7102).getResumeEduExperience().get(0).getEdu());

        RecruitTestSupport.pause();
        resume.findViewById(R.id.rl_edu_experience).performClick();
        ResumeEducationActivity edit = next(ResumeEducationActivity.class);
        assertEquals("北京财经学院", ((EditText) edit.findViewById(R.id.et_edu_school)).getText().toString());
        type(edit, R.id.et_edu_school, "上海财经学院");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue("edited", await(edit::isFinishing));
        assertEquals(1, saved(7102).getResumeEduExperience().size());
        assertEquals("上海财经学院", saved(7102).getResumeEduExperience().get(0).getSchool());
    }

    @Test
    public void workExperienceIsAddedAndAnEndBeforeTheStartIsRefused() throws Exception {
        ResumeActivity resume = openResume(7103);
        resume.findViewById(R.id.ll_work_experience).performClick();
        ResumeExperienceActivity work = next(ResumeExperienceActivity.class);
        type(work, R.id.et_work_name, "南湖商贸");
        type(work, R.id.et_work_position, "出纳");
        type(work, R.id.et_work_content, "日常收付与对账");
        work.getDialogDate("2020-05", 16145);
        work.getDialogDate("2018-03", 16146);
        work.findViewById(R.id.tv_save).performClick();
        assertEquals("结束时间需晚于开始时间", RecruitTestSupport.lastToast());

        work.getDialogDate("2018-03", 16145);
        work.getDialogDate("2020-05", 16146);
        RecruitTestSupport.pause();
        work.findViewById(R.id.tv_save).performClick();
        assertTrue("saved", await(work::isFinishing));
        assertTrue("shown on the resume", await(() -> shows(root(resume), "南湖商贸")));
        assertEquals("出纳", saved(7103).getResumeWorkExperience().get(0).getPosition());
    }

    @Test
    public void trainingIsAdded() throws Exception {
        ResumeActivity resume = openResume(7104);
        resume.findViewById(R.id.ll_train_experience).performClick();
        ResumeTrainActivity train = next(ResumeTrainActivity.class);
        type(train, R.id.et_train_name, "初级会计实务");
        type(train, R.id.et_train_institution, "北辰培训");
        type(train, R.id.et_train_content, "账务处理");
        train.getDialogDate("2019-01", 16145);
        train.getDialogDate("2019-06", 16146);
        train.findViewById(R.id.tv_save).performClick();
        assertTrue("saved", await(train::isFinishing));
        assertTrue("shown on the resume", await(() -> shows(root(resume), "初级会计实务")));
        assertEquals("北辰培训", saved(7104).getResumeTrainExperience().get(0).getOrgan());
    }

    @Test
    public void certificateIsAddedThenRenamed() throws Exception {
        ResumeActivity resume = openResume(7105);
        resume.findViewById(R.id.ll_certificate).performClick();
        ResumeCertificateActivity cert = next(ResumeCertificateActivity.class);
        type(cert, R.id.et_certificate_name, "初级会计证");
        cert.findViewById(R.id.tv_save).performClick();
        assertTrue("saved", await(cert::isFinishing));
        assertTrue("shown on the resume", await(() -> shows(root(resume), "初级会计证")));

        RecruitTestSupport.pause();
        resume.findViewById(R.id.rl_certificate).performClick();
        ResumeCertificateActivity edit = next(ResumeCertificateActivity.class);
        type(edit, R.id.et_certificate_name, "中级会计证");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue("edited", await(edit::isFinishing));
        assertTrue("renamed on the resume", await(() -> shows(root(resume), "中级会计证")));
        assertEquals(1, saved(7105).getResumeQualiCert().size());
    }

    @Test
    public void jobIntentionIsSavedAndReadBack() throws Exception {
        ResumeActivity resume = openResume(7106);
        // The recruit home has stored the job categories the job picker offers.
        assertTrue("job categories", await(() -> new File(BannerApi.getJobJsonPath()).exists()));
        resume.findViewById(R.id.ll_job_intention).performClick();
        ResumePurposeActivity purpose = next(ResumePurposeActivity.class);
        // The salary picker opens on the option lists the app ships.
        purpose.findViewById(R.id.v_replace_money).performClick();
        assertTrue("option lists", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        purpose.getDialogDate("财务/会计-会计", 12051);
        purpose.getDialogDate("北京 北京", 12048);
        purpose.getDialogDate("3k-5k", 12034);
        RecruitTestSupport.pause();
        purpose.findViewById(R.id.tv_save).performClick();
        assertTrue("saved", await(purpose::isFinishing));
        assertTrue("shown on the resume", await(() -> shows(root(resume), "会计")));
        // The intention as the app reads it back on its own (section type 2).
        com.evdanix.recruit.entity.ResumeJobIntensionBean back = api().getResumeInfo(7106, 2).blockingFirst().getResInfo();
        assertEquals("会计", back.getJob());
        assertEquals(2, back.getSalary());
        assertEquals(11, back.getSationId());
    }

    @Test
    public void selfDescriptionIsWrittenFromTheResume() throws Exception {
        ResumeActivity resume = openResume(7110);
        resume.findViewById(R.id.ll_introduction).performClick();
        com.evdanix.recruit.ui.resume.view.ResumeSelfActivity self = next(com.evdanix.recruit.ui.resume.view.ResumeSelfActivity.class);
        type(self, R.id.et_self_content, "认真细致");
        self.findViewById(R.id.tv_save).performClick();
        assertTrue("saved", await(self::isFinishing));
        assertTrue("shown on the resume", await(() -> find(root(resume), "认真细致") != null));
    }

    @Test
    public void baseInfoIsSavedWithARegionPickedFromTheDownloadedCities() throws Exception {
        // 51001 logs in through the login screens, then the Me tab's resume entry (through its tip)
        SSXMainActivity main = MeTabLogin.logIn("13800001001").get();
        RecruitTestSupport.clearStarted();
        java.lang.reflect.Field last = com.evdanix.ssx.lib_common.ssx.LoginHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500L);
        main.findViewById(R.id.ll_resume).performClick();
        TipResumeActivity tip = next(TipResumeActivity.class);
        assertNotNull("tip screen", tip);
        tip.findViewById(R.id.tv_create_resume).performClick();
        ResumeActivity resume = next(ResumeActivity.class);
        assertTrue("resume loaded", await(() -> field(resume, "bean") != null));
        resume.findViewById(R.id.rl_baseinfo).performClick();
        ResumeBaseInfoActivity info = next(ResumeBaseInfoActivity.class);
        type(info, R.id.et_info_name, "林小溪");
        type(info, R.id.et_info_phone, "13800001001");
        type(info, R.id.et_info_email, "lxx@mail.example");
        info.getDialogDate("女", 12041);
        info.getDialogDate("1996-03", 12049);

        // the first tap fetches the city file; once it is there, the picker opens
        info.findViewById(R.id.v_replace_info_place).performClick();
        assertTrue("city file", await(() -> com.evdanix.recruit.utils.WheelDialogHelper.getCityDate() != null));
        RecruitTestSupport.pause();
        info.findViewById(R.id.v_replace_info_place).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("region picker", picker != null && picker.isShowing());
        // the province wheel swiped to its last province (广东), its first city (广州)
        WheelView provinces = picker.findViewById(R.id.wheel_first);
        long t = SystemClock.uptimeMillis();
        provinces.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 2000, 0));
        provinces.onTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, 100, 0, 0));
        provinces.onTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 0, 0));
        RecruitTestSupport.pause();
        picker.findViewById(R.id.iv_sure).performClick();
        assertEquals("广东 广州", ((android.widget.TextView) info.findViewById(R.id.tv_info_place_content)).getText().toString());

        RecruitTestSupport.pause();
        info.findViewById(R.id.tv_save).performClick();
        assertTrue("saved", await(info::isFinishing));
        assertEquals("广东", saved(51001).getResumeInfo().getProvince());
        assertEquals("440100", saved(51001).getResumeInfo().getCid());
    }
}
