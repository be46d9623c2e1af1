/*
 * Drives GuideSkuAdapter by hand, without a RecyclerView: it creates one holder, binds position 2
 * to it and clicks that row's name. The click is expected to store the SKU id, read back through
 * SkuHelper, and to store the subject id as a string and the virtual SKU id as an int in the
 * "ssx_channel" preferences.
 */
package com.evdanix.ssx.lib_common.ui.guide;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.evdanix.ssx.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sku.SkuHelper;

/**
 * The guide's SKU pick stores the SKU, subject and virtual SKU of the tapped row.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideSkuAdapterTest {

    @Test
    public void tappingASkuStoresItsIds() {
        Context context = RuntimeEnvironment.getApplication();
        GuideSkuAdapter adapter = new GuideSkuAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Position 2 is the row named 注册会计师, whose ids are expected below as 31, "39" and 53.
        adapter.onBindViewHolder(holder, 2);

        TextView name = holder.itemView.findViewById(R.id.tv_sku_name);
        assertEquals("注册会计师", name.getText().toString());
        name.performClick();

        assertEquals(31L, SkuHelper.getSkuId(context));
        assertEquals("39", context.getSharedPreferences("ssx_channel", Context.MODE_PRIVATE).getString("subject_id", null));
        // The default of -1 makes a missing key fail the check rather than pass it.
        assertEquals(53, context.getSharedPreferences("ssx_channel", Context.MODE_PRIVATE).getInt("virtual_sku_id", -1));
    }
}
