package com.evdanix.recruit;

import static com.evdanix.recruit.RecruitTestSupport.await;
import static com.evdanix.recruit.RecruitTestSupport.find;
import static com.evdanix.recruit.RecruitTestSupport.next;
import static com.evdanix.recruit.RecruitTestSupport.rows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.ui.address.AddressSelectorActivity;
import com.evdanix.recruit.ui.home.RecruitFragment;
import com.evdanix.recruit.ui.job.JobSelectorPopupWindow;
import com.evdanix.recruit.ui.recommend.JobRecommendActivity;
import com.evdanix.recruit.ui.records.SendRecordsActivity;
import com.evdanix.recruit.ui.result.view.SearchResultActivity;
import com.evdanix.recruit.ui.search.SearchRecruitActivity;
import com.evdanix.ssx.app_ssx.ui.home.SSXRecruitActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;
import testsupport.Tap;

/**
 * The recruit home as the Home tab's grid opens it (SSXRecruitActivity hosting RecruitFragment)
 * against the backend stand-in, and the screens its taps open: the job list, the search, the
 * address filter, and the title menu's recommendations and send records.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitScreensTest {
    private SSXRecruitActivity home;

    @Before
    public void setUp() {
        RecruitTestSupport.start(7001);
        RecruitTestSupport.clearStarted();
    }

    private SSXRecruitActivity home() {
        home = Robolectric.buildActivity(SSXRecruitActivity.class).setup().get();
        return home;
    }

    /** A tap in the home's title menu (records, resume, recommendations). */
    private void titleMenu(int item) {
        home.findViewById(R.id.v_title_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("title menu", menu);
        menu.getContentView().findViewById(item).performClick();
    }

    /** The list's row that shows this text, as the row view the list holds. */
    private static View row(RecyclerView list, String text) {
        View row = find(list, text);
        while (row != null && row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** The recruit home lists the jobs the server has. */
    @Test
    public void jobListShowsTheServersJobs() throws Exception {
        View root = home().getWindow().getDecorView();
        assertTrue("job list", await(() -> RecruitTestSupport.shows(root, "会计助理")));
        assertTrue(RecruitTestSupport.shows(root, "北辰财务咨询"));
    }

    /** The title menu's recommendations list the jobs pushed to the user. */
    @Test
    public void recommendationsListThePushedJobs() throws Exception {
        home();
        titleMenu(R.id.ll_job_recommend);
        JobRecommendActivity activity = next(JobRecommendActivity.class);
        assertNotNull("recommendations", activity);
        RecyclerView list = activity.findViewById(R.id.rv_job_recommend);
        assertTrue("recommendations", await(() -> rows(list).contains("会计助理")));
    }

    /** A search typed on the search screen shows the jobs whose title or company holds the keyword, and only those. */
    @Test
    public void searchResultsHoldTheKeyword() throws Exception {
        home().findViewById(R.id.v_search).performClick();
        SearchRecruitActivity search = next(SearchRecruitActivity.class);
        assertNotNull("search", search);
        RecruitTestSupport.type(search, R.id.et_second_search, "出纳");
        search.findViewById(R.id.et_second_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        SearchResultActivity results = next(SearchResultActivity.class);
        assertNotNull("results", results);
        RecyclerView list = results.findViewById(R.id.rlv_recruit);
        assertTrue("results", await(() -> rows(list).contains("出纳")));
        assertFalse(rows(list).contains("税务会计"));
    }

    /** The city chosen in the address selector filters the home's list. */
    @Test
    public void theChosenCityFiltersTheJobList() throws Exception {
        RecyclerView list = home().findViewById(R.id.rlv_recruit);
        assertTrue("job list", await(() -> rows(list).contains("会计助理")));
        home.findViewById(R.id.v_place).performClick();
        AddressSelectorActivity selector = next(AddressSelectorActivity.class);
        assertNotNull("address selector", selector);
        RecyclerView provinces = selector.findViewById(R.id.rv_address_main);
        assertTrue("provinces", await(() -> rows(provinces).contains("上海")));
        row(provinces, "上海").performClick();
        RecyclerView cities = selector.findViewById(R.id.rv_address_sub);
        assertTrue("cities", await(() -> rows(cities).contains("上海")));
        row(cities, "上海").performClick();
        assertTrue(selector.isFinishing());
        // The selector's answer, handed back to the home as the system does.
        Intent answer = shadowOf(selector).getResultIntent();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecruitFragment) f.onActivityResult(RecruitFragment.CODE_REQUEST_ADDRESS, Activity.RESULT_OK, answer);
        }
        assertTrue("filtered", await(() -> rows(list).contains("出纳") && !rows(list).contains("会计助理")));
    }

    /** The home's job list and ad banner show again when its fragment gets a new view (removed, then added back as a host that keeps it does). */
    @Test
    public void theJobListAndTheAdShowAgainInTheHomesNewView() throws Exception {
        RecyclerView list = home().findViewById(R.id.rlv_recruit);
        assertTrue("job list", await(() -> rows(list).contains("会计助理")));
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.fl_recruit_root);
        home.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        home.getSupportFragmentManager().beginTransaction().add(R.id.fl_recruit_root, fragment).commitNow();
        RecyclerView again = home.findViewById(R.id.rlv_recruit);
        RecyclerView ads = home.findViewById(R.id.rlv_recruit_ad);
        assertTrue("a new view", again != list);
        assertTrue("job list again", await(() -> rows(again).contains("会计助理")));
        assertTrue("ad again", await(() -> ads.getAdapter() != null && ads.getAdapter().getItemCount() == 1));
    }

    /** The job filter opens its picker, empty, when the server lists no job directions. */
    @Test
    public void theJobFilterOpensItsPickerWhenTheServerListsNoJobDirections() throws Exception {
        Backend backend = Backend.start();
        JsonElement directions = Backend.json("recruit-data.json").get("jobList");
        backend.route("/api/jcs/job-list", (r, b) -> "{\"state\":0,\"stateInfo\":\"\",\"resInfo\":[]}");
        try {
            RecyclerView list = home().findViewById(R.id.rlv_recruit);
            assertTrue("job list", await(() -> rows(list).contains("会计助理")));
            Tap.on(home.findViewById(R.id.v_job));
            assertTrue("picker", await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof JobSelectorPopupWindow
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
        } finally {
            backend.route("/api/jcs/job-list", (r, b) -> "{\"state\":0,\"stateInfo\":\"\",\"resInfo\":" + directions + "}");
        }
    }

    /** A resume sent to a job shows in the send records of the title menu. */
    @Test
    public void sentResumeShowsInSendRecords() throws Exception {
        RecruitTestSupport.start(7002);
        RecruitTestSupport.api().resumeSend(7002, 1, 502).blockingFirst();
        home();
        titleMenu(R.id.ll_record);
        SendRecordsActivity activity = next(SendRecordsActivity.class);
        assertNotNull("send records", activity);
        RecyclerView records = activity.findViewById(R.id.rv_recruit_sendrecords);
        assertTrue("records", await(() -> rows(records).contains("出纳")));
    }
}
