/*
 * Sends the forum login broadcast and runs the main looper so the manifest-registered receiver
 * handles it. It then checks that LoginActivity was started with a "scheme" bundle holding the
 * broadcast's position and the forum scene.
 */
package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's receivers as the manifest registers them: a forum broadcast reaches its handler.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    @Test
    public void forumLoginBroadcastOpensTheLoginScreenWithItsPosition() {
        Application app = RuntimeEnvironment.getApplication();
        // The action is the package name plus a fixed suffix. setPackage limits delivery to this
        // app's receivers.
        Intent intent = new Intent(app.getPackageName() + ".luntan.openloginactivity")
                .setPackage(app.getPackageName())
                .putExtra("crmPosition", "r_forum");
        app.sendBroadcast(intent);
        // Idling delivers the broadcast. Without it, no activity start would be recorded yet.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The position comes from the broadcast's crmPosition extra.
        assertEquals("r_forum", started.getBundleExtra("scheme").getString("position"));
        assertEquals("bbs_index", started.getBundleExtra("scheme").getString("scene"));
    }
}
