/*
 * Shows the Materials tab's fragment on its own, hosted in a bare FragmentActivity, for a chosen
 * SKU. enterTab saves the SKU, commits the fragment with commitNow so that its view exists, then
 * calls onEnter to start the load. Each test polls until the list or the empty picture reflects
 * the server's answer.
 */
package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ssx.app_ssx.ui.material.TeachMaterialFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;
import testsupport.Wait;

/**
 * The Materials tab: entering it lists the chosen SKU's books from the server; a SKU without books
 * shows the empty picture.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialsTabTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
    }

    private TeachMaterialFragment enterTab(int sku) {
        ChannelHelper2.saveSku(app, sku);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TeachMaterialFragment tab = new TeachMaterialFragment();
        // commitNow rather than commit, so requireView() and onEnter can run on the next lines
        // without waiting for the looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.onEnter(3);
        return tab;
    }

    @Test
    public void enteringTheTabListsTheSkusBooks() throws Exception {
        TeachMaterialFragment tab = enterTab(1);
        RecyclerView list = tab.requireView().findViewById(R.id.rv_list);
        // SKU 1 has two books on the backend, so the wait ends once the adapter holds both.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out by hand at 1080x1920; without this it creates no child
        // views and getChildAt(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        // The first row's title is the first book the backend returns for SKU 1.
        assertEquals("初级会计实务", title.getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aSkuWithoutBooksShowsTheEmptyPicture() throws Exception {
        // SKU 5 has no books on the backend, so the empty picture shows and the list stays gone.
        TeachMaterialFragment tab = enterTab(5);
        View empty = tab.requireView().findViewById(R.id.iv_default);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.rv_list).getVisibility());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 200, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
