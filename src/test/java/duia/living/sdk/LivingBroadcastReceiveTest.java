/*
 * Robolectric tests that feed live-room actions into LivingBroadcastReceive and check what it
 * relays. The setup registers a local receiver for three outside actions, and that receiver
 * records every intent it gets into a shared list. Each test fires actions, idles the main looper,
 * then checks the list's size, actions and extras.
 */
package duia.living.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import broadcast.LocalBroadcastHelper;
import duia.living.sdk.core.broadcast.LivingBroadcastReceive;

/**
 * The live room's broadcasts (log in, share, curriculum, ...) reach the app as its own local
 * "duia.living.outside" actions with their extras; an action the app does not handle is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class LivingBroadcastReceiveTest {

    private Application app;
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<Intent> relayed = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Only these three actions are recorded, so a relayed action outside this filter would
        // never show up in the list.
        IntentFilter filter = new IntentFilter();
        filter.addAction("duia.living.outside.JUMP_LOGIN");
        filter.addAction("duia.living.outside.SHARE_WECHAT");
        filter.addAction("duia.living.outside.CURRICULUM");
        LocalBroadcastHelper.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent);
            }
        }, filter);
    }

    @Test
    public void loginFromTheRoomReachesTheAppWithItsPlace() {
        // Setting the package limits this broadcast to the app's own receivers.
        app.sendBroadcast(new Intent("duia.jump.LOGIN").setPackage(app.getPackageName())
                .putExtra("location", "直播_发言"));
        // Delivery is queued on the main looper, so the list stays empty until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, relayed.size());
        assertEquals("duia.living.outside.JUMP_LOGIN", relayed.get(0).getAction());
        assertEquals("直播_发言", relayed.get(0).getStringExtra("location"));
    }

    @Test
    public void shareAndUnknownActions() {
        // Calling onReceive directly tests the relay without needing the receiver to be
        // registered.
        LivingBroadcastReceive receive = new LivingBroadcastReceive();
        receive.onReceive(app, new Intent("duia.share.WECHAT").putExtra("share_Type", "living"));
        receive.onReceive(app, new Intent("duia.unknown.ACTION"));
        // An intent with no action must be dropped without throwing.
        receive.onReceive(app, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        // One share action went in alongside two unhandled ones, so exactly one relayed intent is
        // expected.
        assertEquals(1, relayed.size());
        assertEquals("duia.living.outside.SHARE_WECHAT", relayed.get(0).getAction());
        assertTrue(relayed.get(0).getPackage().equals(app.getPackageName()));
    }
}
