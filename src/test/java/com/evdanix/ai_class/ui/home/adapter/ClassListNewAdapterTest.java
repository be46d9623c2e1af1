/*
 * Binds ClassListNewAdapter rows by hand, without a RecyclerView, to check a class row's tap tag
 * and its tip texts. Each test creates one ViewHolder with onCreateViewHolder and binds it with
 * onBindViewHolder; the second test binds the same holder twice to check that a reused holder is
 * reset.
 */
package com.evdanix.ai_class.ui.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.evdanix.module_frame.ai_class.ClassListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The old AI-class tab's class rows. */
@RunWith(RobolectricTestRunner.class)
public class ClassListNewAdapterTest {

    @Test
    public void anInstalmentClassBeforeItsPaymentTimeOffersTheTopUp() {
        // A bare Activity is enough as context, and the FrameLayout passed as parent only serves
        // the inflation.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClassListBean bean = new ClassListBean();
        bean.setType(4);
        bean.setPayTermsStatus(1);
        bean.setNeedPayNextTerms(true);
        // Payment date one day ahead: 24 × 3600 × 1000 = 86,400,000 ms added to the current time.
        bean.setPayTermsDate(System.currentTimeMillis() + 24 * 3600 * 1000L);
        List<Object> rows = new ArrayList<>();
        rows.add(bean);
        List<Integer> tapped = new ArrayList<>();
        // The listener records only the tag, so the assertion checks which action the row chose.
        ClassListNewAdapter adapter = new ClassListNewAdapter(activity, rows, (position, o, tag) -> tapped.add(tag), null);
        ClassListNewAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // replaceView is the view whose click reports the tag to the listener.
        holder.replaceView.performClick();
        // 16711956: the payment order of the next instalment
        assertEquals(List.of(16711956), tapped);
    }

    @Test
    public void aLiveClassWithNoCourseAheadShowsNoneOfTheRowsEarlierClass() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClassListBean next = new ClassListBean();
        next.setType(1);
        next.setHasNextCourseStartTime(true);
        next.setNextLiveType(2);
        next.setNextCourseName("第二次月考");
        // The next live course runs from 24 to 26 hours from now.
        next.setNextCourseStartTime(System.currentTimeMillis() + 24 * 3600 * 1000L);
        next.setNextCourseEndTime(System.currentTimeMillis() + 26 * 3600 * 1000L);
        ClassListBean none = new ClassListBean();
        none.setType(1);
        List<Object> rows = new ArrayList<>();
        rows.add(next);
        rows.add(none);
        ClassListNewAdapter adapter = new ClassListNewAdapter(activity, rows, (position, o, tag) -> { }, null);
        // One holder is created with row 0's view type and later rebound with row 1, as a
        // RecyclerView does with a holder that has scrolled out.
        ClassListNewAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertTrue(holder.tipText.getText().toString().startsWith("第二次月考"));
        // the row is scrolled out and takes the live class that has no course today nor ahead
        adapter.onBindViewHolder(holder, 1);
        // Row 1 sets none of the next-course fields, so its tip text must be empty and tipMaxText
        // and mokaoIcon gone, not left over from row 0.
        assertEquals("", holder.tipText.getText().toString());
        assertEquals(View.GONE, holder.tipMaxText.getVisibility());
        assertEquals(View.GONE, holder.mokaoIcon.getVisibility());
    }
}
