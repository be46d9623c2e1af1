package com.android.duia.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.duia.flash.ui.FlashSaleView;
import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.flash.R;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import appinfo.AppInfo2;
import sku.SkuHelper2;
import standin.backend.Backend;

/**
 * The flash sale against the backend stand-in: the round's countdown, order count, goods and
 * paid-user ticker of the chosen sku; taps reported by local broadcast; a closed mall shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {
    private Application app;
    private FragmentActivity host;
    private Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        UserInfoHelper.setPrivacyAgreed(true);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        SignatureUtils.init(app, AppInfo2.getAppType());
        backend = Backend.start();
        SkuHelper2.setSku(app, 1);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void showsTheRoundOfTheSkuAndReportsTaps() throws Exception {
        FlashSaleView view = new FlashSaleView(host);
        host.setContentView(view);
        RecyclerView goods = view.findViewById(R.id.ssx_rv_flash_goods);
        ViewFlipper ticker = view.findViewById(R.id.view_flipper);
        waitFor(() -> goods.getAdapter() != null && ticker.getChildCount() > 0);
        assertEquals("1", backend.posted("/bookShop/getFlashSaleGoods").get(0).params.get("skuId"));

        assertEquals(View.VISIBLE, view.findViewById(R.id.cl_flash_sale).getVisibility());
        // two of the sku's purchases are within the last day
        assertEquals("今日下单2人", ((TextView) view.findViewById(R.id.ssx_flash_order_count)).getText().toString());
        assertEquals(3, ticker.getChildCount());
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        goods.layout(0, 0, 1080, 1920);
        TextView title = goods.getChildAt(0).findViewById(R.id.ssx_tv_goods_title);
        assertEquals("会计基础精讲班", title.getText().toString());
        String hours = ((TextView) view.findViewById(R.id.ssx_flash_count_down_hour)).getText().toString();
        assertTrue(hours, hours.equals("01") || hours.equals("00"));

        List<Intent> sent = listen("FLASH_HOME_ACTION", "FLASH_GOODS_DETAIL_ACTION");
        view.findViewById(R.id.ssx_flash_label).performClick();
        goods.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sent.size());
        assertEquals(12, sent.get(0).getBundleExtra("FLASH_BUNDLE_NAME").getInt("FLASH_ID"));
        Bundle detail = sent.get(1).getBundleExtra("FLASH_BUNDLE_NAME");
        assertEquals(3301, detail.getInt("FLASH_JUMP_DETAIL_ID"));
        assertEquals(0, detail.getInt("FLASH_JUMP_DETAIL_GOODS_POSITION"));
    }

    @Test
    public void aClosedMallHidesTheSaleWithoutAsking() {
        app.getSharedPreferences("online_config", Context.MODE_PRIVATE).edit().putString("MALL_OPEN_STATUS", "0").commit();
        FlashSaleView view = new FlashSaleView(host);
        host.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.findViewById(R.id.cl_flash_sale).getVisibility());
        assertEquals(false, view.isFlashSaleAvailable());
    }

    private List<Intent> listen(String... actions) {
        final List<Intent> sent = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String a : actions) {
            filter.addAction(a);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, filter);
        return sent;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
