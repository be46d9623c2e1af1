/*
 * These Robolectric tests cover the special area screen and the web message screen. setUp stores
 * privacy consent, runs the app's on-consent work and saves SKU 1, so every screen is built as it
 * would be for an agreed user of SKU 1. The paper card test repeatedly walks the view tree until a
 * filled, laid-out card appears, taps it and reads the app's next started activity. The web tests
 * build WebMessageShowActivity with extras and read the WebView shadow's last loaded URL or the
 * screen's started intent.
 */
package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.qbank.ui.answer.QbankTypeIntroductionActivity;
import com.evdanix.specialarea.view.fragment.SpecialAreaMainFragment;
import com.evdanix.specialarea.view.widget.main.QuestionTagView;
import com.evdanix.ssx.app_ssx.ui.SpecialAreaActivity;
import com.evdanix.ssx.app_ssx.ui.web.WebMessageShowActivity;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The special area's list screen (route /ssx/user/SpecialAreaActivity) hosts the special area's
 * main page, whose paper cards open their paper; a poster's web message (route /ssx/web/WebMessageShowActivity) shows its title and
 * loads its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialAreaScreenTest {
    /**
     * The application used to build intents and to read activities started from the application
     * context.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        // The SKU is saved before any screen is built, so each test's screens find SKU 1 already
        // stored.
        ChannelHelper2.saveSku(app, 1);
    }

    @Test
    public void theSpecialAreaScreenHostsTheSpecialAreasMainPage() {
        // setup() takes the activity through create, start and resume, so its views and fragment
        // exist.
        SpecialAreaActivity screen = Robolectric.buildActivity(SpecialAreaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("VIP专区", ((TextView) screen.findViewById(R.id.ss_bar_title)).getText().toString());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_ssx_area) instanceof SpecialAreaMainFragment);
    }

    @Test
    public void aPaperCardOfTheSpecialAreaOpensThePaper() throws Exception {
        SpecialAreaActivity screen = Robolectric.buildActivity(SpecialAreaActivity.class).setup().get();
        // A one-element array lets the polling lambda hand back the card it found.
        View[] card = new View[1];
        // the papers come from the server on real threads, later on a loaded machine: at least 30 s of real time
        Wait.until(() -> (card[0] = shownCard(screen.getWindow().getDecorView())) != null, 200, Duration.ofMillis(50), 20);
        // Wait.until's outcome is not checked, so the card itself is checked here.
        assertNotNull("no paper card shown", card[0]);
        // the card's broadcast (category <package name>) reaches the app's receiver, which opens the paper
        Tap.on(card[0]);
        // Runs the card's broadcast and the receiver's work so the start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the paper did not open", started);
        assertEquals(QbankTypeIntroductionActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A paper's card laid out on the screen (the blank cards shown until the papers load have no paper and take no tap). */
    private static View shownCard(View view) {
        // Only the first match in depth-first order is checked. A width of zero means it is not
        // yet laid out, and the result is null.
        View card = find(view);
        return card != null && card.getWidth() > 0 ? card : null;
    }

    private static View find(View view) {
        // A match must be a shown QuestionTagView whose test name has text, which rules out the
        // blank placeholder cards.
        if (view instanceof QuestionTagView && view.isShown() && ((TextView) view.findViewById(R.id.tv_test_name)).length() > 0) return view;
        // The instanceof test in the loop condition gives plain views zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aWebMessageShowsItsTitleAndLoadsItsPage() {
        // The title goes to the screen's bar, and htmlUrl is the page the WebView loads.
        Intent intent = new Intent(app, WebMessageShowActivity.class)
                .putExtra("title", "12月模考开始报名")
                .putExtra("htmlUrl", "http://www.ssx.example/mock");
        WebMessageShowActivity screen = Robolectric.buildActivity(WebMessageShowActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("12月模考开始报名", ((TextView) screen.findViewById(R.id.ss_bar_title)).getText().toString());
        // The WebView shadow records the URL passed to its last load call.
        assertEquals("http://www.ssx.example/mock", shadowOf((android.webkit.WebView) screen.findViewById(R.id.ssx_web_activity_content)).getLastLoadedUrl());
    }

    @Test
    public void aLinkToAnotherSiteInAWebMessageOpensOutsideTheApp() {
        Intent intent = new Intent(app, WebMessageShowActivity.class).putExtra("htmlUrl", "http://www.ssx.example/mock");
        WebMessageShowActivity screen = Robolectric.buildActivity(WebMessageShowActivity.class, intent).setup().get();
        android.webkit.WebView web = screen.findViewById(R.id.ssx_web_activity_content);
        // The screen's WebViewClient is called directly with a URL on another host, as the WebView
        // would do when that link is followed.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/exam");
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        // The WebView still shows the message's own page, so the outside link was not loaded in
        // place.
        assertEquals("http://www.ssx.example/mock", shadowOf(web).getLastLoadedUrl());
    }
}
