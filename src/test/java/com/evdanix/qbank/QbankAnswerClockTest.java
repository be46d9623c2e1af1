/*
 * Drives SecondTicker on Robolectric's paused main looper, where idleFor advances fake time so
 * that each elapsed second runs the registered listeners. updateState picks the clock's behaviour
 * from its arguments: counting down, counting up, or standing still. The ticker is one shared
 * instance, so tearDown releases it after every test. The last test builds a small point tree with
 * point() and checks which ids ChildPointsUtils reports as selected.
 */
package com.evdanix.qbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evdanix.qbank.bean.answer.PaperEntity;
import com.evdanix.qbank.bean.points.TestingPointsEntity;
import com.evdanix.qbank.utils.ChildPointsUtils;
import com.evdanix.qbank.utils.SecondTicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * The rules the answer and wrong-set screens rest on: the answer screen's clock adds each second
 * to the paper and the visible question, counts an exam down to the hand-in and stands still on a
 * report; the wrong set exports the chosen points at the bottom of the tree.
 */
@RunWith(RobolectricTestRunner.class)
public class QbankAnswerClockTest {

    @After
    public void tearDown() {
        // getInstance hands every test the same ticker, so each test releases it before the next
        // one registers its listeners.
        SecondTicker.getInstance().release();
    }

    @Test
    public void examClockCountsDownToTheHandIn() {
        PaperEntity paper = new PaperEntity();
        // one minute to answer
        paper.setTotalTime(1);
        List<Long> shown = new ArrayList<>();
        // One-element arrays, because lambdas may capture only effectively final locals, yet the
        // counts must change.
        int[] finished = {0};
        int[] pageSeconds = {0};
        SecondTicker ticker = SecondTicker.getInstance();
        // The second listener receives the seconds shown; it returns Unit.INSTANCE because it is a
        // Kotlin function type.
        ticker.addSecondListener(s -> {
            shown.add(s);
            return Unit.INSTANCE;
        });
        ticker.addFinishListener(() -> {
            finished[0]++;
            return Unit.INSTANCE;
        });
        ticker.setListener(() -> pageSeconds[0]++);

        // Mode 3 with -1 is the exam countdown that the assertions below expect.
        ticker.updateState(paper, 3, -1);
        // 65 s is 5 s more than the minute, which proves the clock stops at 0 instead of ticking
        // past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));

        // Worked result: 60 ticks shown from 59 down to 0, one finish, 60 s of use time and 60
        // page seconds.
        assertEquals(60, shown.size());
        assertEquals(Arrays.asList(59L, 58L), shown.subList(0, 2));
        assertEquals(0L, (long) shown.get(59));
        assertEquals(1, finished[0]);
        assertEquals(60, paper.getUseTime());
        assertEquals(60, pageSeconds[0]);
    }

    @Test
    public void practiceClockCountsUpAndAReportStandsStill() {
        PaperEntity paper = new PaperEntity();
        List<Long> shown = new ArrayList<>();
        SecondTicker ticker = SecondTicker.getInstance();
        ticker.addSecondListener(s -> {
            shown.add(s);
            return Unit.INSTANCE;
        });
        ticker.updateState(paper, 1, -1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // While paused, the next 2 s add nothing, so only the 1 and 2 counted before the pause
        // remain.
        ticker.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(1L, 2L), shown);

        // With 100 as the third argument the clock stands still: use time stays at the 2 s already
        // counted.
        ticker.updateState(paper, 1, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, paper.getUseTime());
    }

    @Test
    public void wrongSetExportsTheChosenBottomPoints() {
        // Chapter 1 holds 11 and 12, and 12 holds 121 and 122; point 2 holds 21.
        TestingPointsEntity chapter = point(1, point(11), point(12, point(121), point(122)));
        TestingPointsEntity other = point(2, point(21));
        List<TestingPointsEntity> tree = Arrays.asList(chapter, other);

        ChildPointsUtils.selectAll(chapter.getChildPoints());
        chapter.setExportPdfState(true);
        // Only the bottom points are listed, comma-joined in tree order; 12 has children of its
        // own, so it is left out.
        assertEquals("11,121,122", ChildPointsUtils.getSelectedIds(tree));
        // Point 21 is still unselected, so the tree is not all selected.
        assertTrue(!ChildPointsUtils.isAllSelected(tree));

        ChildPointsUtils.selectAll(tree);
        assertTrue(ChildPointsUtils.isAllSelected(tree));
        ChildPointsUtils.unselectAll(tree);
        // With nothing selected the joined ids are an empty string.
        assertEquals("", ChildPointsUtils.getSelectedIds(tree));
    }

    private static TestingPointsEntity point(long id, TestingPointsEntity... children) {
        TestingPointsEntity p = new TestingPointsEntity();
        p.setId(id);
        // The children are copied into a new ArrayList so that the point holds its own resizable
        // list.
        p.setChildPoints(new ArrayList<>(Arrays.asList(children)));
        return p;
    }
}
