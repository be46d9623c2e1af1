/*
 * Exercises opening a practice paper, handing in answers and reading the practice report through
 * the real answer model and report view model, with Backend serving the requests. The static
 * helpers are shared with the other test classes, which also call setUp on a new instance. Network
 * callbacks fill an AtomicReference only on status 1, and await polls it, so a failed request
 * shows up as a null result rather than an exception. Each test opens its own paper first, because
 * the hand-in and the report are keyed by the user paper id that opening returns.
 */
package com.evdanix.qbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evdanix.qbank.bean.answer.PaperEntity;
import com.evdanix.qbank.bean.answer.SubmitEntity;
import com.evdanix.qbank.bean.answer.TitleEntity;
import com.evdanix.qbank.bean.answer.TitleTypeEntity;
import com.evdanix.qbank.bean.report.ReportEntity;
import com.evdanix.qbank.net.NetCallback;
import com.evdanix.qbank.net.NetResource;
import com.evdanix.qbank.ui.answer.model.QbankAnswerModel;
import com.evdanix.qbank.ui.report.viewmodel.QbankPractiesViewModel;
import com.evdanix.signature.SignatureUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import appinfo.AppInfo2;
import sku.SkuHelper2;
import standin.backend.Backend;
import testsupport.Wait;

/**
 * Chapter practice against the backend stand-in: a paper is opened, the answers handed in, and the
 * practice report is scored from the answers that were posted.
 */
@RunWith(RobolectricTestRunner.class)
public class QbankPracticeTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SignatureUtils.init(app, 7, "tok");
        AppInfo2.setApiEnv(127474);
        SkuHelper2.setSku(app, 1);
        Backend.start();
    }

    /**
     * Polls through Wait.idling until the supplier gives a non-null value, then reads it once
     * more. If nothing arrives in time the result is null, so the caller fails on its next
     * assertion or dereference.
     */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        Wait.idling(() -> value.get() != null, 200, 25);
        return value.get();
    }

    static PaperEntity open(long paperId) throws InterruptedException {
        // A holder is needed because the anonymous callback can write only to an effectively final
        // local, and the atomic one also makes the write visible to the polling code.
        AtomicReference<PaperEntity> paper = new AtomicReference<>();
        new QbankAnswerModel().getPaper(2, String.valueOf(paperId), 0, 2, 0, null, null, 1, 0, 0,
                new NetCallback<PaperEntity>() {
                    @Override
                    public void onResponse(NetResource<PaperEntity> resource) {
                        // Only a non-null resource with status 1 stores data. Anything else leaves
                        // the holder empty, so open returns null.
                        if (resource != null && resource.getStatus() == 1) {
                            paper.set(resource.getData());
                        }
                    }
                });
        return await(paper::get);
    }

    /**
     * Varargs let a multiple-choice title carry several answers, as in answer(70002, "d", "A",
     * "C"). They are copied into an ArrayList because the list from Arrays.asList is fixed-size.
     */
    static SubmitEntity.TitleEntity answer(long titleId, String... answers) {
        SubmitEntity.TitleEntity t = new SubmitEntity.TitleEntity();
        t.setTitleId(titleId);
        t.setAnswers(new ArrayList<>(Arrays.asList(answers)));
        return t;
    }

    /**
     * examType 1 hands the paper in and 2 saves it, as the returned status of 100 or 2 in the
     * tests shows.
     */
    static PaperEntity handIn(String userPaperId, int examType, List<SubmitEntity.TitleEntity> titles) throws InterruptedException {
        SubmitEntity submit = new SubmitEntity();
        submit.setUserPaperId(userPaperId);
        submit.setExamType(examType);
        submit.setType(2);
        // The report's total time is checked against this value, 95.
        submit.setUseTime(95);
        submit.setTitles(titles);
        AtomicReference<PaperEntity> result = new AtomicReference<>();
        new QbankAnswerModel().submit(submit, new NetCallback<PaperEntity>() {
            @Override
            public void onResponse(NetResource<PaperEntity> resource) {
                if (resource != null && resource.getStatus() == 1) {
                    result.set(resource.getData());
                }
            }
        });
        return await(result::get);
    }

    static ReportEntity report(String userPaperId) throws InterruptedException {
        QbankPractiesViewModel viewModel = new QbankPractiesViewModel();
        viewModel.getPractiesData(userPaperId);
        return await(() -> viewModel.getReportLiveData().getValue());
    }

    @Test
    public void practiceIsOpenedHandedInAndReported() throws Exception {
        PaperEntity paper = open(5001);
        assertNotNull(paper);
        int titles = 0;
        for (TitleTypeEntity type : paper.getTitleTypes()) {
            for (TitleEntity title : type.getTitles()) {
                titles++;
                // Every title of a freshly opened paper has status -1.
                assertEquals(-1, title.getStatus());
            }
        }
        assertEquals(4, titles);

        // single choice right, multiple choice right in another order, judge wrong, essay marked right
        SubmitEntity.TitleEntity essay = answer(70004, "主体、持续经营、分期、货币计量");
        essay.setIsRight(1);
        // The multiple choice is sent out of order and with one answer in lower case, yet the
        // report counts three right, so that title scores as right regardless of order and case.
        PaperEntity handedIn = handIn(paper.getUserPaperId(), 1, Arrays.asList(
                answer(70001, "B"), answer(70002, "d", "A", "C"), answer(70003, "A"), essay));
        assertEquals(100, handedIn.getStatus());

        ReportEntity report = report(paper.getUserPaperId());
        assertNotNull(report);
        // The correct rate of 75.0 is 3 right out of 4 titles.
        assertEquals(4, report.getTotleNum());
        assertEquals(3, report.getRightCount());
        assertEquals(1, report.getErrorCount());
        assertEquals(9.0, report.getScore(), 0.001);
        assertEquals(75.0, report.getCorrect(), 0.001);
        assertEquals(95, report.getTotleTime());
    }

    /** An incomplete multiple choice scores nothing, a left-out title counts as not done. */
    @Test
    public void scoringRule() throws Exception {
        PaperEntity paper = open(5001);
        SubmitEntity.TitleEntity essay = answer(70004, "两项");
        essay.setScore(2.5);
        // Only three titles are sent: a wrong single choice, the multiple choice with two of its
        // answers, and the essay with a score of 2.5 but no right flag. Title 70003 is left out.
        handIn(paper.getUserPaperId(), 1, Arrays.asList(answer(70001, "C"), answer(70002, "A", "C"), essay));
        ReportEntity report = report(paper.getUserPaperId());
        assertEquals(0, report.getRightCount());
        // The count of 3 covers only the titles sent, and all three are errors, giving a correct
        // rate of 0/3 = 0.0 and a score made up of the essay's 2.5 alone.
        assertEquals(3, report.getErrorCount());
        assertEquals(3, report.getCount());
        assertEquals(2.5, report.getScore(), 0.001);
        assertEquals(0.0, report.getCorrect(), 0.001);
    }

    /** A saved (not handed in) paper has no report yet: the view model shows the report view hidden. */
    @Test
    public void savedPaperHasNoReport() throws Exception {
        PaperEntity paper = open(5002);
        // examType 2 saves the paper instead of handing it in, and the returned paper has status
        // 2.
        PaperEntity saved = handIn(paper.getUserPaperId(), 2, Arrays.asList(answer(70011, "A")));
        assertEquals(2, saved.getStatus());
        QbankPractiesViewModel viewModel = new QbankPractiesViewModel();
        viewModel.getPractiesData(paper.getUserPaperId());
        // The test waits on the report-view flag rather than on the report, and await stops as
        // soon as the flag is set.
        Boolean hidden = await(() -> viewModel.getRpViewLiveData().getValue());
        assertTrue(hidden);
    }
}
