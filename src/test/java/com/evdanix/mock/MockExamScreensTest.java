package com.evdanix.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.mock.entity.BaobanEntity;
import com.evdanix.mock.entity.OpenMockExamBean;
import com.evdanix.mock.view.MockExamActivity;
import com.evdanix.mock.view.MockExamOrderActivity;
import com.evdanix.mock.view.MockExamOrderView;
import com.evdanix.module_frame.mock.MockCallBack;
import com.evdanix.module_frame.mock.MockHelper;
import com.evdanix.module_frame.mock.MockPdfRecordBean;
import com.evdanix.module_frame.mock.MockPdfUploadEntity;
import com.evdanix.qbank.bean.home.HomeDescribeEntity;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import appinfo.AppInfo2;
import presenter.MockExamPresenter;
import sku.SkuHelper2;
import standin.backend.Backend;

/**
 * The mock exam screens against the backend stand-in: the list reached through MockHelper (the
 * question bank home's mock entry), the open mock contest page, and signing up for an exam.
 */
@RunWith(RobolectricTestRunner.class)
public class MockExamScreensTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SignatureUtils.init(app, 7, "tok");
        AppInfo2.setApiEnv(127474);
        SkuHelper2.setSku(app, 1);
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
        // what the host's start does: it hands the mock module its callbacks
        MockHelper.init(new HostCallBack());
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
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

    /** The host's side of the mock module: no WeChat, no classes on sale link, no live room. */
    static class HostCallBack implements MockCallBack {
        @Override public MockPdfRecordBean getPdfRecord(int classId, int groupId, int vid) { return null; }
        @Override public void delRecord(String mUnique, int classId, int studentId, String chapterName, String courseName) { }
        @Override public void uploadRecord(MockPdfUploadEntity record, String sound, String pic) { }
        @Override public void shareMoment(String title) { }
        @Override public void shareWeChat(String title) { }
        @Override public void mockToXcx(String contents) { }
        @Override public void jumpToGoodsList() { }
        @Override public boolean hasClassBySku(long realType) { return false; }
        @Override public void trackLookOnlineMaterialAdd(int classId, int skuId, String name, int itemId, String todo) { }
        @Override public boolean hideShareDialog() { return false; }
        @Override public void resetTkSkuInfo() { }
        @Override public boolean isWXAppInstalled() { return false; }
        @Override public void shareWeChat(int contentType, int shareType) { }
        @Override public boolean isShowBaoBan() { return false; }
        @Override public int getMockHistoryPosterViewPosition() { return 0; }
        @Override public void toMockLiving(String contentId, String name, int imgFileUrl, long classScheduleCouserId, int skuName, String labelName, String classRemark, String teacherName, String className, int state, String cdType, String termId, int studyTime, int listenCardNum, int p) { }
        @Override public void toMockRecord(String liveId, String courseName, int classId, long classScheduleCouserId, int skuId, String labelName, String classRemark, String teacherName, String className, String liveCcId, String viewerId, int state, String imgFileUrl, String itemsCodeName, int p) { }
    }
}
