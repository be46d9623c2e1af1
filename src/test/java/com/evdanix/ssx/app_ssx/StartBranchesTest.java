/*
 * Launches the app's launcher activity through StartHost under Robolectric and checks three start
 * paths: declining the consent dialog, a returning user, and an offline returning user. Each test
 * first starts Backend and empties MainRepository's static bigMainList. laterRun stores a
 * returning user's state and turns off StartHost's automatic consent tap and guide pick, so follow
 * only walks the activities the app starts. Time moves only when the tests advance the main looper
 * themselves or call follow.
 */
package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evdanix.posters.ui.PosterSplashFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import guide.GuideStateHolder;
import standin.backend.Backend;

/**
 * The branches of the program's start (launcher on): a user who refuses the privacy terms is
 * asked once more and the app loads nothing; a later run skips the first-run guide; an offline
 * start goes straight to the main screen without the poster splash.
 */
@RunWith(RobolectricTestRunner.class)
public class StartBranchesTest {
    private static final String MAIN = "com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity";
    private static final String GUIDE = "com.evdanix.guide.activity.GuideActivity";

    private Application app;
    /**
     * JUnit 4 builds a new test instance per test, so the host's trail and controllers start empty
     * each time.
     */
    private final StartHost host = new StartHost();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        // The field is read and written with a null target, so it is static; it is replaced with
        // an empty list so a list left by an earlier test is not seen.
        java.lang.reflect.Field kept = repository.MainRepository.class.getDeclaredField("bigMainList");
        kept.setAccessible(true);
        kept.set(null, new ArrayList<>());
    }

    /** A user who ran the app before: agreed, guide done, SKU chosen. */
    private void laterRun() {
        UserInfoHelper.setPrivacyAgreed(true);
        GuideStateHolder.getInstance().setGuideShown(app, true);
        ChannelHelper2.saveSku(app, 1);
        // With no consent button and no guide choice, follow taps nothing, so a guide that did
        // open would stay in the trail.
        host.consentButton = null;
        host.guideChoice = -1;
    }

    @Test
    public void refusingThePrivacyTermsAsksAgainAndLoadsNothing() throws Exception {
        host.consentButton = null;
        Activity splash = host.launch(host.launcher());
        // tapDialogButton returns false until the decline button is shown and laid out, so this
        // polls up to 40 times at 50 ms of looper time (2 s at most) and stops at the first tap.
        for (int i = 0; i < 40 && !host.tapDialogButton(splash, StartHost.DECLINE_ID); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A further 500 ms lets the tap's effects run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the dialog's second page offers leaving the app; nothing was agreed and nothing opened
        assertFalse(UserInfoHelper.isPrivacyAgreed());
        // A start may go through the activity or the application, so both queues must be empty.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // findDialogView throws if no dialog holds this id, so the dialog must still be there
        // after the decline.
        android.widget.TextView left = findDialogView(splash, StartHost.DECLINE_ID);
        assertEquals(app.getString(duia.duiaapp.login.R.string.login_privacyNextOrOut), left.getText().toString());
    }

    @Test
    public void aLaterRunSkipsTheGuide() throws Exception {
        laterRun();
        // quiet for longer than the start poster shows (3 s)
        Activity shown = host.follow(host.launch(host.launcher()), 5000, 20000);
        assertEquals(MAIN, shown.getClass().getName());
        assertFalse(host.trail.toString(), host.trail.contains(GUIDE));
    }

    @Test
    public void anOfflineStartGoesStraightToTheMainScreen() throws Exception {
        laterRun();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes connectivity checks report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = host.launch(host.launcher());
        Activity shown = host.follow(splash, 2000, 20000);
        assertEquals(MAIN, shown.getClass().getName());
        assertTrue(splash.isFinishing());
        assertNull(((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag(PosterSplashFragment.class.getName()));
    }

    /**
     * getIdentifier returns 0 for an unknown name, and the search then finds nothing and fails.
     */
    private android.widget.TextView findDialogView(Activity activity, String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        android.widget.TextView found = findDialogView(((FragmentActivity) activity).getSupportFragmentManager(), id);
        if (found == null) {
            throw new AssertionError("no consent dialog");
        }
        return found;
    }

    /**
     * Depth-first search: each dialog fragment's window is searched first, then the child manager
     * of each added fragment. Unlike StartHost's tap search, the dialog need not be showing or
     * laid out. The first match is cast to TextView.
     */
    private static android.widget.TextView findDialogView(androidx.fragment.app.FragmentManager manager, int id) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                android.view.View v = ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id);
                if (v != null) {
                    return (android.widget.TextView) v;
                }
            }
            if (f.isAdded()) {
                android.widget.TextView inChild = findDialogView(f.getChildFragmentManager(), id);
                if (inChild != null) {
                    return inChild;
                }
            }
        }
        return null;
    }
}
