package com.evdanix.ai_class.ui.home.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClassListBean bean = new ClassListBean();
        bean.setType(4);
        bean.setPayTermsStatus(1);
        bean.setNeedPayNextTerms(true);
        bean.setPayTermsDate(System.currentTimeMillis() + 24 * 3600 * 1000L);
        List<Object> rows = new ArrayList<>();
        rows.add(bean);
        List<Integer> tapped = new ArrayList<>();
        ClassListNewAdapter adapter = new ClassListNewAdapter(activity, rows, (position, o, tag) -> tapped.add(tag), null);
        ClassListNewAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        holder.replaceView.performClick();
        // 16711956: the payment order of the next instalment
        assertEquals(List.of(16711956), tapped);
    }
}
