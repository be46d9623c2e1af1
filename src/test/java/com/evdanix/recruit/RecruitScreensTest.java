package com.evdanix.recruit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.ui.address.AddressSelectorActivity;
import com.evdanix.recruit.ui.home.RecruitActivity;
import com.evdanix.recruit.ui.recommend.JobRecommendActivity;
import com.evdanix.recruit.ui.records.SendRecordsActivity;
import com.evdanix.recruit.ui.resume.view.ResumeSelfActivity;
import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.recruit.ui.result.view.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The recruit screens against the backend stand-in, opened as the program opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitScreensTest {

    @Before
    public void setUp() {
        RecruitTestSupport.start(7001);
    }

    /** The recruit home (RecruitActivity hosting RecruitFragment) lists the jobs the server has. */
    @Test
    public void jobListShowsTheServersJobs() throws Exception {
        RecruitActivity activity = Robolectric.buildActivity(RecruitActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue("job list", RecruitTestSupport.await(() -> RecruitTestSupport.shows(root, "会计助理")));
        assertTrue(RecruitTestSupport.shows(root, "北辰财务咨询"));
    }

    /** The recommendations screen lists the jobs pushed to the user. */
    @Test
    public void recommendationsListThePushedJobs() throws Exception {
        JobRecommendActivity activity = Robolectric.buildActivity(JobRecommendActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_job_recommend);
        assertTrue("recommendations", RecruitTestSupport.await(() -> RecruitTestSupport.rows(list).contains("会计助理")));
    }

    /** A search shows the jobs whose title or company holds the keyword, and only those. */
    @Test
    public void searchResultsHoldTheKeyword() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("searchKey", "出纳");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlv_recruit);
        assertTrue("results", RecruitTestSupport.await(() -> RecruitTestSupport.rows(list).contains("出纳")));
        assertFalse(RecruitTestSupport.rows(list).contains("税务会计"));
    }

    /** The address selector lists the provinces the server knows. */
    @Test
    public void addressSelectorListsProvinces() throws Exception {
        AddressSelectorActivity activity = Robolectric.buildActivity(AddressSelectorActivity.class).setup().get();
        RecyclerView provinces = activity.findViewById(R.id.rv_address_main);
        RecruitTestSupport.await(() -> RecruitTestSupport.rows(provinces).contains("上海"));
        assertTrue("provinces", RecruitTestSupport.rows(provinces).contains("上海"));
    }

    /** The self description typed on its screen is saved to the user's resume on the server. */
    @Test
    public void selfDescriptionIsSavedToTheResume() throws Exception {
        ResumeSelfActivity activity = Robolectric.buildActivity(ResumeSelfActivity.class).setup().get();
        ((android.widget.EditText) activity.findViewById(R.id.et_self_content)).setText("五年出纳经验");
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue("saved", RecruitTestSupport.await(activity::isFinishing));
        String self = ServiceGenerator.getCustomService(ApiDomains.getRecruitHost(), RestRecruitApi.class)
                .getMyResume(7001).blockingFirst().getResInfo().getResumeIntroduce().getContent();
        assertTrue(self, self.contains("五年出纳经验"));
    }

    /** A resume sent to a job shows in the send records. */
    @Test
    public void sentResumeShowsInSendRecords() throws Exception {
        RecruitTestSupport.start(7002);
        ServiceGenerator.getCustomService(ApiDomains.getRecruitHost(), RestRecruitApi.class)
                .resumeSend(7002, 1, 502).blockingFirst();
        SendRecordsActivity activity = Robolectric.buildActivity(SendRecordsActivity.class).setup().get();
        RecyclerView records = activity.findViewById(R.id.rv_recruit_sendrecords);
        assertTrue("records", RecruitTestSupport.await(() -> RecruitTestSupport.rows(records).contains("出纳")));
    }
}
