package com.example.welcome_banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.net.Signer;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import appinfo.AppInfo2;
import standin.backend.Backend;

/**
 * The welcome banner against the backend stand-in: the active banner is shown with its countdown
 * and its show reported; a tap posts the click event with the target parsed from the banner and
 * reports the click and the close; without an active banner the page says so.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeBannerTest {
    private Application app;
    private Backend backend;
    private FragmentActivity host;
    private final List<AppConfig> events = new ArrayList<>();

    public class Collector {
        @Subscribe
        public void on(AppConfig event) {
            events.add(event);
        }
    }

    private final Collector collector = new Collector();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        UserInfoHelper.setPrivacyAgreed(true);
        Fresco.initialize(app);
        Signer.init(app, AppInfo2.getAppType());
        backend = Backend.start();
        EventBus.getDefault().register(collector);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(collector);
    }

    private View show() {
        FrameLayout root = new FrameLayout(host);
        root.setId(View.generateViewId());
        host.setContentView(root);
        WelcomeBannerFragment fragment = new WelcomeBannerFragment();
        host.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    @Test
    public void showsTheActiveBannerAndReportsATap() throws Exception {
        long now = System.currentTimeMillis();
        WelcomeBanner banner = new WelcomeBanner();
        banner.setId(77);
        banner.setClickType(7);
        banner.setToValue("{\"commId\":\"88\",\"comSkuId\":\"5\"}");
        banner.setLogoImg("/banner/77.png");
        banner.setBeginTime(now - 3600000L);
        banner.setEndTime(now + 3600000L);
        WelcomeBannerDao.save(banner, app);

        View page = show();
        assertEquals("3 跳过", ((Button) page.findViewById(R.id.cet_activity_welcome_banner_bt)).getText().toString());
        waitFor(() -> backend.posted("/appMsg/addPageNum").size() == 1);
        assertEquals("77", backend.posted("/appMsg/addPageNum").get(0).params.get("startPageId"));
        assertEquals("1", backend.posted("/appMsg/addPageNum").get(0).params.get("type"));

        page.findViewById(R.id.cet_activity_welcome_banner_sdv).performClick();
        assertEquals(1, events.size());
        AppConfig click = events.get(0);
        assertEquals(7, click.getClickType());
        assertEquals(88, click.getCommId());
        assertEquals(5, click.getComSkuId());
        assertEquals(77, click.getBanner().getId());
        waitFor(() -> backend.posted("/appMsg/addPageNum").size() == 2 && backend.posted("/appMsg/addPageStat").size() == 1);
        assertEquals("2", backend.posted("/appMsg/addPageNum").get(1).params.get("type"));
        assertEquals("3", backend.posted("/appMsg/addPageStat").get(0).params.get("type"));
    }

    @Test
    public void withoutAnActiveBannerThePageSaysSo() {
        WelcomeBannerDao.deleteAll(app);
        show();
        assertEquals("广告页异常", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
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
