package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.evdanix.guide.activity.GuideActivity;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.posters.ui.PosterSplashFragment;
import com.evdanix.ssx.app_ssx.ui.web.WebMessageShowActivity;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import guide.GuideStateHolder;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;

/**
 * The program's start under Robolectric (README: the start command). Run as a test, it starts the
 * backend stand-in, lets the manifest's Application start, launches the launcher, taps the consent
 * dialog's agree button and follows the chain to the main screen; -Dstart.activity=CLASS (and
 * -Dstart.extras=k=v,...) opens that activity instead, like am start, as a user who has agreed.
 * Either way it prints the resumed screen's class and texts and saves a PNG in target/screenshots.
 * From the start, the home's banner opens its page and the SKU 教师资格 (the guide's third) has its
 * home with its function grid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    private static final String MAIN = "com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity";

    private Application app;
    private Backend backend;
    private final StartHost host = new StartHost();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start();
        // Each test is a fresh start: no SKU list kept from an earlier test's start in this JVM.
        java.lang.reflect.Field kept = repository.MainRepository.class.getDeclaredField("bigMainList");
        kept.setAccessible(true);
        kept.set(null, new ArrayList<>());
    }

    /** As a user who agreed: consent stored and what the app does on consent (request signing). */
    private void agreed() {
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
    }

    @Test
    public void start() throws Exception {
        String named = System.getProperty("start.activity");
        Activity shown;
        if (named != null && !named.isEmpty()) {
            agreed();
            Class<? extends Activity> cls = Class.forName(named).asSubclass(Activity.class);
            shown = host.follow(host.open(cls, StartHost.extras(System.getProperty("start.extras"))), 3000, 20000);
        } else {
            Class<? extends Activity> launcher = host.launcher();
            Assume.assumeTrue("the manifest names no launcher activity yet", launcher != null);
            shown = host.follow(host.launch(launcher), 5000, 30000);
        }
        StartHost.report(shown);
        if (named == null || named.isEmpty()) {
            assertEquals(MAIN, shown.getClass().getName());
        }
    }

    @Test
    public void theHomeBannerOpensItsPage() throws Exception {
        Activity main = host.follow(host.launch(host.launcher()), 5000, 30000);
        assertEquals(MAIN, main.getClass().getName());
        // ARouter starts a route without a context from the context of its first init (an earlier
        // test's application)
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        View[] picture = new View[1];
        waitUntil(() -> {
            View banner = main.findViewById(R.id.home_poster_banner);
            if (banner != null) {
                banner.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(330, View.MeasureSpec.EXACTLY));
                banner.layout(0, 0, 1000, 330);
                picture[0] = banner.findViewById(R.id.iv_banner_item);
            }
            return picture[0] != null;
        });
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's screens
        }
        picture[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull("the banner opened nothing", page);
        assertEquals(WebMessageShowActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("首页轮播", page.getStringExtra("title"));
    }

    @Test
    public void theTeacherQualificationHomeShowsItsGrid() throws Exception {
        host.guideChoice = 2;
        Activity main = host.follow(host.launch(host.launcher()), 5000, 30000);
        assertEquals(5, ChannelHelper2.getSkuId(app));
        waitUntil(() -> {
            View grid = main.findViewById(R.id.home_functions_view);
            return grid != null && grid.isShown();
        });
    }

    @Test
    public void firstRunGuideOffersTheServersSkusAndKeepsTheChoice() throws Exception {
        agreed();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        LinearLayout options = guide.findViewById(R.id.guide_options);
        waitUntil(() -> options.getChildCount() > 0);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) {
            names.add(((Button) options.getChildAt(i)).getText().toString());
        }
        assertEquals(3, names.size());
        assertEquals("会计中级", names.get(1));

        options.getChildAt(1).performClick();
        assertEquals(2, ChannelHelper2.getSkuId(app));
        assertTrue(GuideStateHolder.getInstance().isGuideShown(app));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideOffersARetryWhenTheSkuListFails() throws Exception {
        agreed();
        // An app type the server offers no SKUs for leaves nothing to choose.
        appinfo.AppInfo2.setAppType(99);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        android.widget.TextView status = guide.findViewById(R.id.guide_status);
        waitUntil(() -> app.getString(R.string.guide_load_failed).contentEquals(status.getText()));
        assertEquals(0, ((LinearLayout) guide.findViewById(R.id.guide_options)).getChildCount());
        assertFalse(GuideStateHolder.getInstance().isGuideShown(app));
    }

    @Test
    public void posterSplashShowsTheStartPosterAndReportsATap() throws Exception {
        agreed();
        ChannelHelper2.saveSku(app, 1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PosterSplashFragment fragment = new PosterSplashFragment();
        AtomicReference<PosterBean> reported = new AtomicReference<>();
        List<Boolean> calls = new ArrayList<>();
        fragment.setCoolDownCallback((isCoolDown, bean) -> {
            calls.add(isCoolDown);
            reported.set(bean);
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View progress = fragment.requireView().findViewById(R.id.poster_splash_progress);
        waitUntil(() -> progress.getVisibility() == View.VISIBLE);
        waitUntil(() -> backend.posted("/statistics/startupPage").size() == 1);
        assertEquals("1", backend.posted("/statistics/startupPage").get(0).params.get("type"));

        fragment.requireView().findViewById(R.id.poster_splash_image).performClick();
        assertEquals(1, calls.size());
        assertNotNull(reported.get());
        assertEquals(11, reported.get().getId());
        waitUntil(() -> backend.posted("/statistics/startupPage").size() == 2);
    }

    @Test
    public void posterSplashEndsWithoutAPosterWhenTheSlotIsEmpty() throws Exception {
        agreed();
        // SKU 5 has no start-page poster.
        ChannelHelper2.saveSku(app, 5);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PosterSplashFragment fragment = new PosterSplashFragment();
        List<PosterBean> reported = new ArrayList<>();
        fragment.setCoolDownCallback((isCoolDown, bean) -> reported.add(bean));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitUntil(() -> reported.size() == 1);
        assertEquals(null, reported.get(0));
        // The slot was asked for and answered empty: no poster shown, nothing counted.
        assertEquals("5", backend.posted("/adPosition/getPosterByPosition").get(backend.posted("/adPosition/getPosterByPosition").size() - 1).params.get("skuId"));
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.poster_splash_progress).getVisibility());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
