package testsupport;

import android.view.WindowManagerGlobal;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.concurrent.locks.LockSupport;

/**
 * Each test starts as a new process would: with a new default EventBus (the screens an earlier
 * test left alive in this JVM stay subscribed to the old bus and no longer answer this test's
 * events; each of them reloaded its page on every login or SKU event of every later test), and
 * with ARouter not yet set up, so that the test's Application sets it up on itself (else routes
 * start from the first test's Application), and with no tap yet taken by the app's one-tap-per-
 * half-second guard (each test's clock starts anew, so an earlier test's tap time would swallow
 * this test's first tap), and with the online parameters' store not yet opened (PrefsUtils keeps
 * the first one it opens; an earlier test's would carry its parameters and its last fetch time,
 * which holds back this test's fetch), and with the front-screen tracker not yet registered (it
 * registers on the first Application only, and would name an earlier test's screen), and with the
 * planner's card not tapped and its delayed check not started (a check an earlier test started
 * never ends on this test's clock, and holds back this test's), and with a new in-app broadcast
 * manager that this test's Application registers the app's receivers on, and with no replay's
 * watch-time ticks running (an earlier test's would write its lesson's watch record on into this
 * test), and with the file providers'
 * roots not yet read (they are kept by authority: an earlier test's lie in its own data directory,
 * outside of which this test's files lie), and with no live room panel made yet (an earlier test's gift
 * panel would keep its picked gift and a cooldown whose timer this test's clock never runs). The
 * windows an earlier test left open are closed, as a process's end closes them: else a late answer to one of its screens lays that window out again while this
 * test is being set up, before its Application exists. A request an earlier test left unanswered
 * is let finish first (for up to two seconds): its callback runs on the request's own thread here
 * (off a device Retrofit hands callbacks to no main thread) and may post to the main looper, as the
 * toast of a lesson added to the offline cache does. Robolectric empties that queue just after this,
 * so such a post is dropped; one made later would run while this test is set up, before its
 * Application exists (a toast then fails for want of one).
 */
public class FreshProcessState implements TestEnvironmentLifecyclePlugin {
    /** The window manager of the test now running (Robolectric makes a new one for each test). */
    private static WindowManagerGlobal windows;

    @Override
    public void onSetupApplicationState() {
        for (long end = System.currentTimeMillis() + 2000; answering() && System.currentTimeMillis() < end; ) {
            LockSupport.parkNanos(10_000_000L);
        }
        if (windows != null) {
            for (String name : windows.getViewRootNames()) {
                try {
                    windows.removeView(windows.getRootView(name), true);
                } catch (RuntimeException e) {
                    // a window that can't be closed any more is left as it is
                }
            }
        }
        windows = WindowManagerGlobal.getInstance();
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field routerSetUp = Class.forName("com.alibaba.android.arouter.launcher.ARouter").getDeclaredField("hasInit");
            routerSetUp.setAccessible(true);
            routerSetUp.set(null, false);
            Class<?> taps = Class.forName("com.evdanix.ssx.lib_common.ssx.LoginHelper");
            Field interval = taps.getDeclaredField("CLICK_INTERVAL");
            Field lastTap = taps.getDeclaredField("lastClickTime");
            interval.setAccessible(true);
            lastTap.setAccessible(true);
            lastTap.set(null, -interval.getLong(null));
            // the planner's card not yet tapped, its delayed check not yet started
            taps.getField("clickedCare").setBoolean(null, false);
            Class<?> planner = Class.forName("com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils");
            Field timer = planner.getDeclaredField("countDownTimer");
            Field timing = planner.getDeclaredField("isCountDownTimerRunning");
            timer.setAccessible(true);
            timing.setAccessible(true);
            timer.set(null, null);
            timing.setBoolean(null, false);
            Field onlineParams = Class.forName("com.evdanix.onlineconfig.b.PrefsUtils").getDeclaredField("prefs");
            onlineParams.setAccessible(true);
            onlineParams.set(null, null);
            // the front-screen tracker registers on the first Application only: it registers anew on
            // this test's, and knows no screen of an earlier test
            Class<?> front = Class.forName("com.evdanix.tool_core.helper.TopActivityHelper");
            Object tracker = front.getMethod("getInstance").invoke(null);
            Field registered = front.getDeclaredField("registered");
            Field top = front.getDeclaredField("top");
            registered.setAccessible(true);
            top.setAccessible(true);
            registered.set(tracker, false);
            top.set(tracker, new java.lang.ref.WeakReference<>(null));
            // the in-app broadcasts: a new manager, on which this test's Application registers the
            // app's receivers (else they reach the first test's receivers, which start their
            // screens on the first test's Application)
            Field broadcasts = Class.forName("androidx.localbroadcastmanager.content.LocalBroadcastManager").getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
            Field receivers = Class.forName("com.evdanix.ssx.app_ssx.receiver.AppReceivers").getDeclaredField("registered");
            receivers.setAccessible(true);
            receivers.setBoolean(null, false);
            // the live room's panels (the gift panel keeps its pick and its cooldowns), made anew
            Field panels = Class.forName("duia.living.sdk.core.functionview.FunctionViewHelper").getDeclaredField("singleton");
            panels.setAccessible(true);
            panels.set(null, null);
            // the replay's watch-time ticks, which an earlier test's replay left running (its screen
            // never destroyed), end as with a process's end: else they write that replay's watch
            // record on into this test, and this test's replay takes them over instead of its own
            Object replays = Class.forName("duia.living.sdk.core.floatwindow.record.RecordCCKitControl").getField("INSTANCE").get(null);
            Field statistics = replays.getClass().getDeclaredField("recordTongjiPresenter");
            statistics.setAccessible(true);
            Object ticking = statistics.get(replays);
            if (ticking != null) {
                Field ticks = ticking.getClass().getDeclaredField("disposable");
                ticks.setAccessible(true);
                if (ticks.get(ticking) != null) ((io.reactivex.disposables.Disposable) ticks.get(ticking)).dispose();
                statistics.set(replays, null);
            }
            // the file providers' roots, read anew from this test's data directory
            Field fileRoots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
            fileRoots.setAccessible(true);
            java.util.Map<?, ?> roots = (java.util.Map<?, ?>) fileRoots.get(null);
            synchronized (roots) {
                roots.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a request is being answered: OkHttp names the thread of a call "OkHttp " and its URL. */
    private static boolean answering() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }
}
