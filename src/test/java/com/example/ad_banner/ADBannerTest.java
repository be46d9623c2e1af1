package com.example.ad_banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.net.Signer;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.example.ad_banner.event.ADClickEvent;
import com.example.ad_banner.widget.banner.Banner;
import com.example.welcome_banner.R;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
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
 * The ad banner against the backend stand-in: the sku's ads of a place are shown, a tap records the
 * click and reaches the app-wide listener; an order picks one ad; a place without ads is hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class ADBannerTest {
    private Application app;
    private Backend backend;
    private FragmentActivity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        UserInfoHelper.setPrivacyAgreed(true);
        Fresco.initialize(app);
        Signer.init(app, AppInfo2.getAppType());
        backend = Backend.start();
        SkuHelper2.setSku(app, 1);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ADBannerAPI.Companion.getInstance().setAdClickListener(null);
    }

    private Banner show(ADBannerFragment fragment) throws Exception {
        FrameLayout root = new FrameLayout(host);
        root.setId(View.generateViewId());
        host.setContentView(root);
        host.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
        return fragment.getView().findViewById(R.id.ab_banner);
    }

    @Test
    public void showsThePlacesAdsAndRecordsATap() throws Exception {
        final List<ADClickEvent> clicks = new ArrayList<>();
        ADBannerAPI.Companion.getInstance().setAdClickListener(event -> clicks.add(event) || true);
        Banner banner = show(ADBannerAPI.Companion.getADBannerFragment(3, -1, -1, -1, R.drawable.ad_banner_placeholder));
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, pager.getAdapter().getCount());

        pager.setCurrentItem(0, false);
        layOut();
        View first = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                first = pager.getChildAt(i);
            }
        }
        first.performClick();
        waitFor(() -> backend.posted("/appBack/recordAdClick").size() == 1);
        assertEquals(1, clicks.size());
        assertEquals(501L, clicks.get(0).getAdBanner().getId());
        assertEquals("501", backend.posted("/appBack/recordAdClick").get(0).params.get("adId"));
    }

    @Test
    public void anOrderPicksOneAdAndAnEmptyPlaceIsHidden() throws Exception {
        Banner one = show(ADBannerAPI.Companion.getADBannerFragment(3, 2, -1, -1, R.drawable.ad_banner_placeholder));
        ViewPager pager = (ViewPager) one.getChildAt(0);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getAdapter().getCount());

        Banner none = show(ADBannerAPI.Companion.getADBannerFragment(9, -1, -1, -1, R.drawable.ad_banner_placeholder));
        waitFor(() -> none.getVisibility() == View.GONE);
    }

    private void layOut() {
        View root = host.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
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
