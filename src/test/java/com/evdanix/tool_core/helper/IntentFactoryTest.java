/*
 * Checks how IntentFactory maps a numeric code to a screen. Code 61556 names the offline cache
 * activity, and createIntent returns an intent for it that carries the extras only when that class
 * can be loaded; otherwise it returns null. Code 1 gives a null name and a null intent, and
 * startActivity starts nothing for it.
 */
package com.evdanix.tool_core.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class IntentFactoryTest {

    private static final String OFFLINE_CACHE = "com.evdanix.duia_offline.ui.offlinecache.view.OfflineCacheActivity";

    @Test
    public void offlineCacheCodeOpensTheCacheListWhenItIsInTheApp() {
        assertEquals(OFFLINE_CACHE, IntentFactory.screenName(61556));
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Intent intent = IntentFactory.createIntent(61556, extras);
        boolean inApp;
        // Class.forName decides which outcome is expected, so the test holds whether or not the
        // offline cache class is on the classpath.
        try {
            Class.forName(OFFLINE_CACHE);
            inApp = true;
        } catch (ClassNotFoundException e) {
            inApp = false;
        }
        if (inApp) {
            assertEquals(OFFLINE_CACHE, intent.getComponent().getClassName());
            assertEquals("v", intent.getStringExtra("k"));
        } else {
            assertNull(intent);
        }
    }

    @Test
    public void unknownCodeOpensNothing() {
        assertNull(IntentFactory.screenName(1));
        assertNull(IntentFactory.createIntent(1, null));
        IntentFactory.startActivity(1, null);
        // A null next started activity shows that startActivity with the unknown code opened no
        // screen.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity());
    }
}
