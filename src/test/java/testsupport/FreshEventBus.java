package testsupport;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Each test starts as a new process would: with a new default EventBus (the screens an earlier
 * test left alive in this JVM stay subscribed to the old bus and no longer answer this test's
 * events; each of them reloaded its page on every login or SKU event of every later test), and
 * with ARouter not yet set up, so that the test's Application sets it up on itself (else routes
 * start from the first test's Application).
 */
public class FreshEventBus implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field routerSetUp = Class.forName("com.alibaba.android.arouter.launcher.ARouter").getDeclaredField("hasInit");
            routerSetUp.setAccessible(true);
            routerSetUp.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
