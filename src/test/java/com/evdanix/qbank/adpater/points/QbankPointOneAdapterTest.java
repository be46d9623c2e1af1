/*
 * Builds a plain Activity that holds a RecyclerView with QbankPointOneAdapter over 40 points, and
 * records the holders that the first screen binds. It then scrolls to the end and checks the rows
 * that remain. Every remaining row must show all five stars with the unfilled drawable. A holder
 * reused from the starred rows must also have been rebound without the stars of its earlier point.
 */
package com.evdanix.qbank.adpater.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.qbank.R;
import com.evdanix.qbank.bean.points.TestingPointsEntity;
import com.evdanix.qbank.listener.QbankPointsClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The points list's first-level rows (考点练习), as its RecyclerView shows and recycles them. */
@RunWith(RobolectricTestRunner.class)
public class QbankPointOneAdapterTest {

    @Test
    public void aPointWithNothingDoneShowsNoStarsInARowThatShowedStarsBefore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the first 20 points practised with three stars, the next 20 not started
        ArrayList<TestingPointsEntity> points = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            TestingPointsEntity point = new TestingPointsEntity();
            point.setId(i + 1);
            point.setName("考点" + i);
            point.setTitleCount(4);
            // Points 1 to 20 are done (status 100, all 4 titles, 3 stars); points 21 to 40 have
            // status -1, nothing done and 0 stars.
            point.setLastDoStatus(i < 20 ? 100 : -1);
            point.setDoTitleCount(i < 20 ? 4 : 0);
            point.setStarNum(i < 20 ? 3 : 0);
            points.add(point);
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // NoClicks ignores every tap, so binding is tested without any listener side effects.
        list.setAdapter(new QbankPointOneAdapter(points, new NoClicks()));
        activity.setContentView(list);
        // Idling lets the first layout pass run, so the list has children to record.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<RecyclerView.ViewHolder> starred = new ArrayList<>();
        // These holders were bound to starred points, as long as the first screen shows no more
        // than 20 rows.
        for (int i = 0; i < list.getChildCount(); i++) starred.add(list.getChildViewHolder(list.getChildAt(i)));

        // scrolled down to the end, a screen at a time
        for (int i = 0; i < 10; i++) {
            list.scrollBy(0, list.getHeight());
            shadowOf(Looper.getMainLooper()).idle();
        }

        boolean reused = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            QbankPointOneAdapter.PointsOneViewHolder row =
                    (QbankPointOneAdapter.PointsOneViewHolder) list.getChildViewHolder(list.getChildAt(i));
            // After the scroll, every row on screen must belong to the points that were not
            // started, at positions 20 to 39.
            assertTrue(row.getAdapterPosition() >= 20);
            // A holder seen on the first screen and shown again here was recycled and rebound to
            // another point.
            reused |= starred.contains(row);
            for (ImageView star : new ImageView[]{row.getItemStar1(), row.getItemStar2(), row.getItemStar3(), row.getItemStar4(), row.getItemStar5()}) {
                assertEquals("row " + row.getAdapterPosition() + " shows a star",
                        R.drawable.nqbank_points_item_star_nor, shadowOf(star.getDrawable()).getCreatedFromResId());
            }
        }
        // Without at least one recycled holder, the test would never check that a rebind clears
        // the stars.
        assertTrue("no row was recycled", reused);
    }

    /**
     * Empty handlers for every QbankPointsClickListener method, so taps on the rows do nothing.
     */
    private static final class NoClicks implements QbankPointsClickListener {
        @Override public void OneItemClick(TestingPointsEntity data) { }
        @Override public void TwoItemClick(TestingPointsEntity data) { }
        @Override public void ThreeItemClick(TestingPointsEntity data) { }
        @Override public void OneInfoClick(TestingPointsEntity data) { }
        @Override public void TwoInfoClick(TestingPointsEntity data) { }
        @Override public void ThreeInfoClick(TestingPointsEntity data) { }
        @Override public void OneUnfoldClick(long chapterId, RecyclerView rv, boolean isUnfold) { }
    }
}
