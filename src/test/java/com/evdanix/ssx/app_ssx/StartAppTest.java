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
import testsupport.Tap;
import testsupport.Wait;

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

    /**
     * From the launcher, as a new user of SKU 1 (the guide's first): each of the main screen's
     * five tabs shows its page; the 教材 tab shows once the SKU's books have loaded (SKU 1 has some).
     */
    @Test
    public void eachOfTheFiveTabsShowsItsPageFromTheLauncher() throws Exception {
        Activity main = host.follow(host.launch(host.launcher()), 5000, 30000);
        assertEquals(MAIN, main.getClass().getName());
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tl_ssx_tabs);
        waitUntil(() -> tabs.getTabAt(3).view.isShown() && tabs.getTabAt(3).view.getWidth() > 0);
        String[] pages = {"HomeNewFragment", "VideoListFragment", "CourseMainFragment", "TeachMaterialFragment", "UserCenterFragment"};
        for (int i = 0; i < pages.length; i++) {
            Tap.on(tabs.getTabAt(i).view);
            String page = pages[i];
            waitUntil(() -> {
                for (androidx.fragment.app.Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                    if (f.getClass().getSimpleName().equals(page) && f.isVisible()) return true;
                }
                return false;
            });
        }
    }

    /**
     * From the launcher: the Home tab's ended public class opens its replay, which plays, pauses
     * and plays again from the control's play/pause button (the live module the start set up).
     */
    @Test
    public void aReplayFromTheHomeTabResumesAfterAPause() throws Exception {
        java.lang.reflect.Field engine = com.bokecc.sdk.mobile.live.DWLiveEngine.class.getDeclaredField("instance");
        engine.setAccessible(true);
        engine.set(null, null);
        // on wifi, so the replay plays without asking about mobile data
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        Activity main = host.follow(host.launch(host.launcher()), 5000, 30000);
        androidx.recyclerview.widget.RecyclerView[] live = new androidx.recyclerview.widget.RecyclerView[1];
        View[] row = new View[1];
        waitUntil(() -> {
            androidx.recyclerview.widget.RecyclerView home = main.findViewById(R.id.rv_home_content);
            if (home == null || home.getAdapter() == null) return false;
            for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
                if (home.getAdapter().getItemViewType(i) == presenter.HomeContentPresenter.TYPE_LIVE) home.scrollToPosition(i);
            }
            live[0] = main.findViewById(R.id.ssx_rv_home_live);
            row[0] = live[0] == null ? null : findText(live[0], "应收款项回放公开课");
            return row[0] != null;
        });
        while (row[0].getParent() != live[0]) row[0] = (View) row[0].getParent();
        Tap.on(row[0].findViewById(R.id.ssx_item_tv_control));
        Activity replay = host.follow(main, 3000, 20000);
        assertEquals("duia.living.sdk.record.play.view.RecordActivity", replay.getClass().getName());
        View playOrPause = replay.findViewById(duia.living.sdk.R.id.iv_record_playorpause);
        com.bokecc.sdk.mobile.live.replay.DWReplayPlayer[] player = new com.bokecc.sdk.mobile.live.replay.DWReplayPlayer[1];
        waitUntil(() -> (player[0] = duia.living.sdk.core.floatwindow.record.RecordCCKitControl.INSTANCE.getPlayer()) != null
                && player[0].isPlaying() && "play".equals(playOrPause.getTag()));
        showReplayControls(replay);
        Tap.on(playOrPause);
        waitUntil(() -> !player[0].isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        showReplayControls(replay);
        Tap.on(playOrPause);
        waitUntil(player[0]::isPlaying);
    }

    /** The replay's controls hide themselves while it plays: a finger's tap on the player shows them. */
    private static void showReplayControls(Activity replay) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!replay.findViewById(duia.living.sdk.R.id.rl_record__others).isShown()) {
            Tap.touch(replay.findViewById(duia.living.sdk.R.id.control_view));
        }
    }

    private static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theHomeBannerOpensItsPage() throws Exception {
        Activity main = host.follow(host.launch(host.launcher()), 5000, 30000);
        assertEquals(MAIN, main.getClass().getName());
        View[] picture = new View[1];
        waitUntil(() -> {
            View banner = main.findViewById(R.id.home_poster_banner);
            picture[0] = banner == null ? null : banner.findViewById(R.id.iv_banner_item);
            return picture[0] != null && picture[0].isShown() && picture[0].getWidth() > 0;
        });
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's screens
        }
        Tap.on(picture[0]);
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

    /** A returning user's start (guide done, SKU kept) reports one startup to the statistics server. */
    @Test
    public void aLaunchReportsOneStartup() throws Exception {
        host.follow(host.launch(host.launcher()), 5000, 30000);
        int before = backend.posted("/bigdata/startup").size();
        Activity main = host.follow(host.launch(host.launcher()), 5000, 30000);
        assertEquals(MAIN, main.getClass().getName());
        waitUntil(() -> backend.posted("/bigdata/startup").size() >= before + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(2000);
        assertEquals(before + 1, backend.posted("/bigdata/startup").size());
    }

    @Test
    public void firstRunGuideOffersTheServersSkusAndKeepsTheChoice() throws Exception {
        agreed();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        LinearLayout options = guide.findViewById(R.id.guide_options);
        waitUntil(() -> options.getChildCount() > 0 && options.getChildAt(0).isLaidOut());

        List<String> names = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) {
            names.add(((Button) options.getChildAt(i)).getText().toString());
        }
        assertEquals(3, names.size());
        assertEquals("会计中级", names.get(1));

        Tap.on(options.getChildAt(1));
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
        // the backend lives for the whole run: earlier tests' start posters were counted too
        int before = backend.posted("/statistics/startupPage").size();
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
        waitUntil(() -> backend.posted("/statistics/startupPage").size() == before + 1);
        assertEquals("1", backend.posted("/statistics/startupPage").get(before).params.get("type"));

        Tap.on(fragment.requireView().findViewById(R.id.poster_splash_image));
        assertEquals(1, calls.size());
        assertNotNull(reported.get());
        assertEquals(11, reported.get().getId());
        waitUntil(() -> backend.posted("/statistics/startupPage").size() == before + 2);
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
        Wait.until(condition, 200, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
