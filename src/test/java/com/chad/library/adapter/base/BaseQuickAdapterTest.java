package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.tool_core.helper.UserInfoHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The BRVAH stand-in binds each item through convert into a holder of the adapter's own holder class,
 * and reports item and item-child clicks with the item position.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    public static class RowHolder extends BaseViewHolder {
        public RowHolder(View view) {
            super(view);
        }
    }

    static class RowAdapter extends BaseQuickAdapter<String, RowHolder> {
        RowAdapter(List<String> data) {
            super(0, data);
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            LinearLayout row = new LinearLayout(parent.getContext());
            TextView title = new TextView(parent.getContext());
            title.setId(android.R.id.text1);
            row.addView(title);
            return row;
        }

        @Override
        protected void convert(RowHolder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text1);
        }
    }

    @Test
    public void bindsItemsAndReportsClicks() {
        UserInfoHelper.setPrivacyAgreed(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 800));
        RowAdapter adapter = new RowAdapter(new ArrayList<>(Arrays.asList("a", "b")));
        list.setAdapter(adapter);
        adapter.addData("c");
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        final List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((a, v, position) -> clicks.add("item" + position));
        adapter.setOnItemChildClickListener((a, v, position) -> clicks.add("child" + position));

        RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(2);
        assertTrue(third instanceof RowHolder);
        TextView title = (TextView) adapter.getViewByPosition(2, android.R.id.text1);
        assertEquals("c", title.getText().toString());
        third.itemView.performClick();
        title.performClick();
        assertEquals(Arrays.asList("item2", "child2"), clicks);
    }
}
