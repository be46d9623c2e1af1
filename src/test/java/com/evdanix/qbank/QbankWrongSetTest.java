/*
 * Checks the wrong-question set and the answer records against Backend, reusing
 * QbankPracticeTest's setup and its open, handIn, answer and await helpers. Most tests first open
 * and hand in a paper so that wrong answers or records exist. They then call the set's view model,
 * the set's model or QbankTransferHelper, and wait for the result in the LiveData or callback it
 * writes to. The share test instead reads the activity that QbankTransferHelper started.
 */
package com.evdanix.qbank;

import static com.evdanix.qbank.QbankPracticeTest.answer;
import static com.evdanix.qbank.QbankPracticeTest.await;
import static com.evdanix.qbank.QbankPracticeTest.handIn;
import static com.evdanix.qbank.QbankPracticeTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evdanix.qbank.bean.answer.PaperEntity;
import com.evdanix.qbank.bean.answer.TitleEntity;
import com.evdanix.qbank.bean.answer.WrongTopicNewsetEntity;
import com.evdanix.qbank.bean.points.TestingPointsEntity;
import com.evdanix.qbank.net.NetCallback;
import com.evdanix.qbank.net.NetResource;
import com.evdanix.qbank.ui.wrongset.model.QbankWrongTopicSetModel;
import com.evdanix.qbank.ui.wrongset.viewmodel.QbankWrongTopicSetViewModel;
import com.evdanix.qbank_transfer.QbankServeListener;
import com.evdanix.qbank_transfer.QbankTransferHelper;
import com.evdanix.qbank_transfer.bean.QuestionRecordEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import session.UserSession;

/**
 * Wrong-question set and answer records against the backend stand-in: titles answered wrong land in
 * the set (counted by their point), can be listed by chapter with the answer given and taken out again; the handed-in
 * paper shows in the records that QbankTransferHelper hands to the other modules.
 */
@RunWith(RobolectricTestRunner.class)
public class QbankWrongSetTest {

    @Before
    public void setUp() {
        // Runs QbankPracticeTest's setup on a fresh instance, so these tests begin from the same
        // state that its tests do.
        new QbankPracticeTest().setUp();
    }

    /**
     * Asks the view model for subject 101's points and returns the one with pointId, or null if
     * the list lacks it.
     */
    static TestingPointsEntity point(QbankWrongTopicSetViewModel viewModel, long pointId) throws InterruptedException {
        // Clearing the LiveData first makes await wait for this request's list rather than return
        // the list from an earlier call at once.
        viewModel.getQbankWrongTopicSetOneLiveData().setValue(null);
        viewModel.getWrongSetData(101, 0, 0, 0);
        List<TestingPointsEntity> points = await(() -> viewModel.getQbankWrongTopicSetOneLiveData().getValue());
        assertNotNull(points);
        for (TestingPointsEntity c : points) {
            if (c.getId() == pointId) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void wrongAnswersAreKeptListedAndRemoved() throws Exception {
        PaperEntity paper = open(5002);
        // Both answers must go into the set: point 602 is expected to count both titles.
        handIn(paper.getUserPaperId(), 1, Arrays.asList(answer(70011, "C"), answer(70012, "A")));

        QbankWrongTopicSetViewModel viewModel = new QbankWrongTopicSetViewModel();
        // by point: both titles are 会计要素's (point 602)
        TestingPointsEntity point = point(viewModel, 602);
        assertNotNull(point);
        // Two wrong titles handed in give a count of 2 for point 602.
        assertEquals(2, point.getTitleCount());

        viewModel.getNewsetData(302, 1, 20, 2, new HashMap<>());
        WrongTopicNewsetEntity set = await(() -> viewModel.getQbankWrongNewsetLivaData().getValue());
        assertEquals(2, set.getTitleCount());
        TitleEntity first = set.getTitles().get(0);
        assertEquals(70011, first.getTitleId());
        // Status 0 on a title answered wrong, with the answer given ("C") kept in the title's user
        // answers.
        assertEquals(0, first.getStatus());
        assertEquals(Arrays.asList("C"), first.getUserAnswers());

        // Removes title 70011 from chapter 302's set; success is reported as "1" in the One close
        // LiveData.
        viewModel.closeWrongTopicData(302, 0, 1, 70011, 2, new HashMap<>());
        assertEquals("1", await(() -> viewModel.getQbankWrongTopicSetOneCloseLiveData().getValue()));
        // After the removal, point 602 counts one title, down from two.
        assertEquals(1, point(viewModel, 602).getTitleCount());
    }

    /**
     * The wrong set asks the server whether the subject has the testing-points module (考点强化,
     * its third tab): subject 101's modules hold it.
     */
    @Test
    public void theWrongSetIsToldWhetherTheSubjectHasTestingPoints() throws Exception {
        AtomicReference<NetResource<Boolean>> answer = new AtomicReference<>();
        HashMap<String, Object> subject = new HashMap<>();
        subject.put("subId", 101L);
        new QbankWrongTopicSetModel().getModelPointData(subject, new NetCallback<Boolean>() {
            @Override
            public void onResponse(NetResource<Boolean> resource) {
                // Responses with status 2 are skipped, so answer holds the first response with any
                // other status.
                if (resource != null && resource.getStatus() != 2) answer.set(resource);
            }
        });
        NetResource<Boolean> got = await(answer::get);
        // Status 1 with data TRUE: subject 101's modules include the testing-points one.
        assertEquals(1, got.getStatus());
        assertEquals(Boolean.TRUE, got.getData());
    }

    @Test
    public void removingATitleNotInTheSetFails() throws Exception {
        QbankWrongTopicSetViewModel viewModel = new QbankWrongTopicSetViewModel();
        // Title 99999 was never handed in. With 3 where the earlier removal passed 1, the result
        // is read from the Three close LiveData, and an empty string there marks the failure.
        viewModel.closeWrongTopicData(302, 0, 3, 99999, 2, new HashMap<>());
        assertEquals("", await(() -> viewModel.getQbankWrongTopicSetThreeCloseLiveData().getValue()));
    }

    @Test
    public void handedInPaperIsInTheRecords() throws Exception {
        PaperEntity paper = open(5001);
        // Only one of the paper's titles is answered, yet the record below counts 4 titles and
        // status 100.
        handIn(paper.getUserPaperId(), 1, Arrays.asList(answer(70001, "B")));
        AtomicReference<List<QuestionRecordEntity>> records = new AtomicReference<>();
        QbankTransferHelper.getInstance().getQuestionRecords(UserSession.userId(), 0, 10,
                new QbankServeListener<List<QuestionRecordEntity>>() {
                    @Override
                    public void onSuccess(List<QuestionRecordEntity> data) {
                        records.set(data);
                    }

                    @Override
                    public void onError() {
                    }
                });
        assertNotNull(await(records::get));
        // The first record must be the paper just handed in, so the list is read as newest first.
        QuestionRecordEntity newest = records.get().get(0);
        assertEquals(paper.getUserPaperId(), newest.getDoUserPaperId());
        assertEquals(100, newest.getDoStatus());
        assertEquals(4, newest.getTotalNums());
        assertTrue(newest.getPaperName().length() > 0);
    }

    /** The mock report's share panel hands a self-handled pick to the bank: it shows the report's poster. */
    @Test
    public void aSelfHandledShareOfTheMockReportShowsItsPoster() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The share call starts its activity through the application context, so the application's
        // shadow records the intent.
        QbankTransferHelper.getInstance().onMockReportShared();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("the poster page did not open", started);
        assertEquals(com.evdanix.qbank.ui.report.QbankPosterShareActivity.class.getName(), started.getComponent().getClassName());
    }
}
