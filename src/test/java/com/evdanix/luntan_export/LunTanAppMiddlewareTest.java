/*
 * Checks that the static entry points of LunTanAppMiddlewareUtils reach the forum. They start the
 * send-topic and forum-home screens from a host activity, give a reply-count string for a user id,
 * and register a Flutter platform view factory. Screen starts are read back from the host's shadow
 * in the order they were made. The plugin registration is shown by the registry refusing a second
 * factory under the same view type.
 */
package com.evdanix.luntan_export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.evdanix.duiba.luntan.forumhome.ForumHomeActivity;
import com.evdanix.duiba.luntan.sendtopic.ui.activity.SendTopicActivity;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * The app reaches the forum only through LunTanAppMiddlewareUtils, which reflects into
 * LunTanAppUtils: the home grid's send-topic entry, the forum home, the Me tab's reply count and
 * the Flutter practice plugin must all find their targets.
 */
@RunWith(RobolectricTestRunner.class)
public class LunTanAppMiddlewareTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before each test so every case starts with the privacy agreement accepted.
        UserInfoHelper.setPrivacyAgreed(true);
    }

    @Test
    public void reflectiveCallsReachTheForum() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LunTanAppMiddlewareUtils.startSendTopicActivity(host);
        // getNextStartedActivity removes the intent it returns, so the later read sees only the
        // forum-home start.
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(SendTopicActivity.class.getName(), sent.getComponent().getClassName());

        LunTanAppMiddlewareUtils.startForumHomeActivity(host);
        assertEquals(ForumHomeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Only non-null is checked; the content of the string for user 101 is not fixed here.
        assertNotNull(LunTanAppMiddlewareUtils.getMyReplyCountString(101L));
    }

    @Test
    public void practicePluginRegistersItsView() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        // A freshly built engine has nothing registered, so any claim on the view type comes from
        // this call.
        LunTanAppMiddlewareUtils.registerNativePlugin(engine);
        // the view type is taken now: a second factory under it is refused
        boolean again = engine.getPlatformViewsController().getRegistry()
                .registerViewFactory("plugins.bang.evdanix.com/practice", new PlatformViewFactory(null) {
                    @Override
                    public io.flutter.plugin.platform.PlatformView create(android.content.Context context, int viewId, Object args) {
                        // This factory never makes a view; it exists only to attempt the duplicate
                        // registration.
                        return null;
                    }
                });
        // registerViewFactory returns false when the type is already taken, so false here means
        // the plugin registered it.
        assertFalse(again);
    }
}
