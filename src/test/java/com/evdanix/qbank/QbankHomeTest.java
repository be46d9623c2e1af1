/*
 * Checks the question bank home view models against data served by Backend, reusing the setup and
 * the open, handIn, answer and await helpers of QbankPracticeTest. Each request is made on a fresh
 * view model, and await polls its LiveData until a value appears. The second test reads the user
 * figures, hands in a paper, then reads them again on a new view model, so the figures are
 * compared as increases over the first reading rather than as fixed values.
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
import com.evdanix.qbank.bean.chapter.TestChapterEntity;
import com.evdanix.qbank.bean.home.HomeSubjectEntity;
import com.evdanix.qbank.bean.home.HomeUserInfoEntity;
import com.evdanix.qbank.ui.chapter.viewmodel.QbankTestChapterViewModel;
import com.evdanix.qbank.ui.home.viewmodel.QbankHomeViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The question bank home's data against the backend stand-in: the subjects of the sku, the user's
 * figures worked out from the answers handed in, and the chapters with the user's last attempt.
 */
@RunWith(RobolectricTestRunner.class)
public class QbankHomeTest {

    @Before
    public void setUp() {
        // The instance exists only to run the practice test's setup, so signature, API
        // environment, sku and Backend are prepared the same way as there.
        new QbankPracticeTest().setUp();
    }

    @Test
    public void subjectsOfTheSku() throws Exception {
        QbankHomeViewModel viewModel = new QbankHomeViewModel();
        viewModel.requestSubjectList(4, false);
        // await returns null if no value arrives while it polls, and size() would then throw.
        List<HomeSubjectEntity> subjects = await(() -> viewModel.getQbankRequestSubjectLiveData().getValue());
        assertEquals(2, subjects.size());
        assertEquals(401, subjects.get(0).getId());

        // A second view model is needed because the first one's LiveData already holds a value,
        // and await would return that at once.
        QbankHomeViewModel unknown = new QbankHomeViewModel();
        unknown.requestSubjectList(999, false);
        // An unknown sku is expected to yield an empty list rather than null, or isEmpty would
        // throw.
        assertTrue(await(() -> unknown.getQbankRequestSubjectLiveData().getValue()).isEmpty());
    }

    @Test
    public void userFiguresAndChaptersFollowTheAnswers() throws Exception {
        QbankHomeViewModel viewModel = new QbankHomeViewModel();
        viewModel.requestUserInfo(1, 101);
        HomeUserInfoEntity before = await(() -> viewModel.getQbankRequestUserInfoData().getValue());
        assertNotNull(before);

        PaperEntity paper = open(5002);
        handIn(paper.getUserPaperId(), 1, Arrays.asList(answer(70011, "A"), answer(70012, "A")));

        // A new view model, for the same reason as above: the old LiveData would hand back the
        // figures from before the hand-in.
        QbankHomeViewModel after = new QbankHomeViewModel();
        after.requestUserInfo(1, 101);
        HomeUserInfoEntity info = await(() -> after.getQbankRequestUserInfoData().getValue());
        // Two titles were posted, so the done count rises by 2, and one of the two answers counts
        // as right, so the right count rises by 1.
        assertEquals(before.getDoTitleCount() + 2, info.getDoTitleCount());
        assertEquals(before.getRightCount() + 1, info.getRightCount());

        QbankTestChapterViewModel chapters = new QbankTestChapterViewModel();
        chapters.requestData(101, 0, 1);
        List<TestChapterEntity> list = await(() -> chapters.getQbankRequestLivaData().getValue());
        // The assertions expect the second chapter, id 302, to reflect the hand-in: one chapter
        // done and a last status of 100, the status a handed-in paper gets in the practice test.
        TestChapterEntity second = list.get(1);
        assertEquals(302, second.getId());
        assertEquals(1, second.getDoChapterCount());
        assertEquals(100, second.getPaperVos().get(0).getLastDoStatus());
    }
}
