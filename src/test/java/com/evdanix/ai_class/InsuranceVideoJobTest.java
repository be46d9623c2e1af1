/*
 * One Robolectric test opens the insurance page through AiClassHelper.jumpInsuranceVideoActivity
 * and checks that its web view loaded the given url. It then plays the video and registers a
 * Reloads subscriber on the default EventBus. Next it feeds an outcome url with status "0" to the
 * page's WebViewClient. It expects a success toast, exactly one ReloadEvent and the page
 * finishing, and it always unregisters the subscriber afterwards.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evdanix.ai_class.hepler.AiClassHelper;
import com.evdanix.ai_class.ui.home.InsuranceVideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import webbridge.ReloadEvent;

/**
 * The insurance agreement's video page: opened through the bridge, it loads the agreement page;
 * the page's outcome url (a status in JSON) is told to the user, reloads the class's insurance
 * state when an agreement was signed, and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceVideoJobTest {

    public static class Reloads {
        final List<ReloadEvent> got = new ArrayList<>();

        @Subscribe
        public void on(ReloadEvent e) {
            got.add(e);
        }
    }

    /**
     * Searches depth first and returns the first WebView found, or null when the tree has none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void signedAgreementIsToldAndReloadsTheInsuranceState() throws Exception {
        Application app = AiClassTestSupport.start(8301);
        AiClassHelper.jumpInsuranceVideoActivity("http://muc.ssx.example/upinsurance?classId=3101", "12");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(InsuranceVideoActivity.class.getName(), open.getComponent().getClassName());

        InsuranceVideoActivity page = Robolectric.buildActivity(InsuranceVideoActivity.class, open).setup().get();
        WebView web = webViewIn(page.findViewById(R.id.rl_content));
        assertNotNull(web);
        assertEquals("http://muc.ssx.example/upinsurance?classId=3101", shadowOf(web).getLastLoadedUrl());

        // The page plays the agreement's video over itself.
        page.showVideo("http://muc.ssx.example/video/insurance.mp4");

        Reloads reloads = new Reloads();
        // Registering only after the page is set up means events posted while it opened are not
        // counted.
        EventBus.getDefault().register(reloads);
        try {
            // Calls the page's WebViewClient directly with the outcome url, whose data parameter
            // holds a JSON status of "0".
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://muc.ssx.example/result?data={\"status\":\"0\"}");
            // Idling delivers the toast and anything the page posted to the main looper.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            android.widget.Toast toast = ShadowToast.getLatestToast();
            assertNotNull(toast);
            assertEquals("操作成功！", ((android.widget.TextView) toast.getView().findViewById(com.evdanix.tool_core.R.id.tv_toast_text)).getText().toString());
            // Exactly one reload is expected, so the event must not be posted twice.
            assertEquals(1, reloads.got.size());
            assertTrue(page.isFinishing());
        } finally {
            // Unregistering in finally removes this subscriber from the process-wide default bus
            // even when an assertion fails.
            EventBus.getDefault().unregister(reloads);
        }
    }
}
