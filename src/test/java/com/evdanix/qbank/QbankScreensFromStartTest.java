/*
 * Drives the logged-in app under Robolectric from the Me tab and the Courses tab into the question
 * bank's screens, and checks what each screen shows. Each test logs in with its own phone number
 * through MeTabLogin and taps a view. It then builds the activity that the tap asked for from the
 * recorded started intent, because Robolectric records started activities rather than launching
 * them. The helpers share this pattern: next and of pick a started intent by component class name,
 * shownText searches the view tree for a visible TextView with exactly the given text, and
 * waitUntil waits, drains the main looper and then asserts.
 */
package com.evdanix.qbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.duia.courses.ui.CoursesMainFragment;
import com.evdanix.qbank.ui.home.QBankHomeSelectSubjectActivity;
import com.evdanix.qbank.ui.list.QbankBetActivity;
import com.evdanix.qbank.ui.wrongset.QbankCollectSetActivity;
import com.evdanix.qbank.ui.wrongset.QbankQuestionRecordActivity;
import com.evdanix.qbank.ui.wrongset.QbankWrongTopicSetActivity;
import com.evdanix.ssx.app_ssx.MeTabLogin;
import com.evdanix.ssx.app_ssx.StartHost;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import testsupport.Tap;
import testsupport.Wait;

/**
 * Question bank screens from the start, logged in through the login screens: a new user's Me tab
 * opens the question records, the wrong set and the collections, each saying it has nothing yet
 * under its title and back; the Courses tab's 上课 opens a special class's bet papers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QbankScreensFromStartTest {

    @Test
    public void aNewUsersRecordsWrongSetAndCollectionsSayTheyHoldNothingYet() throws Exception {
        SSXMainActivity main = MeTabLogin.logIn("13700004811").get();
        // find throws an AssertionError when no UserCenterFragment is attached, so the later
        // requireView calls work on a fragment that exists.
        UserCenterFragment me = find(main);

        Tap.on(me.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.tv_question_record));
        // The tap only records an intent; next takes it from main's started list or from the
        // application's, and setup() carries the new activity through create, start and resume so
        // its views and loading begin.
        Activity records = Robolectric.buildActivity(QbankQuestionRecordActivity.class, next(main, QbankQuestionRecordActivity.class)).setup().get();
        // The empty text appears only once the list's load has finished, so the screenshot and the
        // checks wait for it.
        waitUntil(() -> shownText(records, "暂无数据") != null);
        StartHost.screenshot(records.getWindow().getDecorView(), "QbankQuestionRecordEmpty");
        Tap.seen(shownText(records, "暂无数据"));
        Tap.seen(shownText(records, "做题记录"));
        Tap.on(records.findViewById(R.id.qbank_fl_record_back));
        // isFinishing turns true only if the back view's click handler called finish() on this
        // activity.
        assertTrue("back closes the records", records.isFinishing());

        // Runs main-thread tasks posted up to one second ahead and moves the looper clock forward
        // before the next Me-tab tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(me.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.tv_question_error));
        Activity wrong = Robolectric.buildActivity(QbankWrongTopicSetActivity.class, next(main, QbankWrongTopicSetActivity.class)).setup().get();
        waitUntil(() -> shownText(wrong, "暂无数据") != null);
        StartHost.screenshot(wrong.getWindow().getDecorView(), "QbankWrongSetEmpty");
        Tap.seen(shownText(wrong, "暂无数据"));
        Tap.seen(wrong.findViewById(R.id.qbank_wrongs_back_iv));
        // the page's title
        assertEquals("错题集", ((TextView) wrong.findViewById(R.id.qbank_wrongs_title_tv)).getText().toString());
        Tap.seen(wrong.findViewById(R.id.qbank_wrongs_title_tv));
        // shownText gives null when no visible view carries the retry text, so this separates the
        // empty state from the network-error state.
        assertEquals("no error word without an error", null, shownText(wrong, "网络异常，点击重试"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(me.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.tv_question_collection));
        Activity collected = Robolectric.buildActivity(QbankCollectSetActivity.class, next(main, QbankCollectSetActivity.class)).setup().get();
        waitUntil(() -> shownText(collected, "暂无数据") != null);
        StartHost.screenshot(collected.getWindow().getDecorView(), "QbankCollectSetEmpty");
        Tap.seen(shownText(collected, "暂无数据"));
        assertEquals("no error word without an error", null, shownText(collected, "网络异常，点击重试"));
    }

    @Test
    public void aSpecialClassOnTheCoursesTabOpensItsBetPapers() throws Exception {
        // A different number from the first test, so the two tests log in as different users.
        SSXMainActivity main = MeTabLogin.logIn("13800001001").get();
        TabLayout tabs = main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs);
        // The TabLayout's first child is its strip of tab views; index 2 is the third tab, which
        // this test opens as the Courses tab.
        Tap.on(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        // A one-element array lets the lambda store the fragment it finds, because a captured
        // local must be effectively final.
        CoursesMainFragment[] courses = new CoursesMainFragment[1];
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Fragments whose view is not yet created are skipped; if several match, the last
                // one in the list is kept.
                if (f instanceof CoursesMainFragment && f.getView() != null) courses[0] = (CoursesMainFragment) f;
            }
            // The condition holds only once the fragment exists and its 上课 tab text is visible, so
            // the tap below has a target.
            return courses[0] != null && shownText(courses[0].requireView().findViewById(com.android.duia.courses.R.id.tab_layout), "上课") != null;
        });
        Tap.on(shownText(courses[0].requireView().findViewById(com.android.duia.courses.R.id.tab_layout), "上课"));
        View[] row = new View[1];
        waitUntil(() -> {
            QbankFromStartTest.frame(main);
            for (Fragment page : courses[0].getChildFragmentManager().getFragments()) {
                View list = page.getView() == null ? null : page.getView().findViewById(com.android.duia.courses.R.id.ssx_course_recycler);
                // The loop ends at once when a page has no recycler, or its recycler is hidden, so
                // only the shown course list is searched.
                for (int i = 0; list instanceof RecyclerView && list.isShown() && i < ((RecyclerView) list).getChildCount(); i++) {
                    View child = ((RecyclerView) list).getChildAt(i);
                    View title = shownText(child, "经济法基础 专项突破");
                    if (title != null && QbankFromStartTest.inWindow(title)) row[0] = title;
                }
            }
            return row[0] != null;
        });
        Tap.on(row[0]);
        // the bet papers of the sku's subject (under the subject choice while none is kept)
        java.util.List<Intent> started = new java.util.ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so this loop collects every
        // screen the application started since the last drain; the row may start more than one.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            started.add(i);
        }
        Intent bet = of(started, QbankBetActivity.class);
        assertNotNull("the bet papers did not open", bet);
        Intent choice = of(started, QBankHomeSelectSubjectActivity.class);
        // The subject choice is only sometimes among the started screens; when it is, its first
        // subject is picked before the bet papers are opened.
        if (choice != null) {
            Activity choose = Robolectric.buildActivity(QBankHomeSelectSubjectActivity.class, choice).setup().get();
            RecyclerView subjects = choose.findViewById(R.id.qbank_home_select_subject_rv);
            waitUntil(() -> subjects.getChildCount() > 0);
            Tap.on(subjects.getChildAt(0).findViewById(R.id.qbank_home_select_subject_item_cb));
            // Picking a subject must finish the choice screen.
            assertTrue("the choice closes on the bet papers", choose.isFinishing());
        }
        // On either path, with or without the choice screen, the kept subject must end up as 101.
        assertEquals("the sku's subject (会计基础)", 101L, com.evdanix.qbank.api.AppInfo.INSTANCE.getSubjectId());
        Activity page = Robolectric.buildActivity(QbankBetActivity.class, bet).setup().get();
        RecyclerView papers = page.findViewById(R.id.qbank_rv_history_list);
        // The list must be visible and hold at least one row before the first row's title is
        // looked up.
        waitUntil(() -> papers.isShown() && papers.getChildCount() > 0);
        StartHost.screenshot(page.getWindow().getDecorView(), "QbankBetActivity");
        Tap.seen(shownText(papers.getChildAt(0), "2026年会计基础考前押题卷"));
        Tap.seen(page.findViewById(R.id.qbank_fl_history_back));
    }

    /**
     * Returns the first attached UserCenterFragment in the fragment manager's order.
     */
    private static UserCenterFragment find(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) return (UserCenterFragment) f;
        }
        throw new AssertionError("the Me tab is not shown");
    }

    /** The shown text view of the activity's window whose text is this, within the window (not a page swiped away); null if none. */
    private static View shownText(Activity activity, String text) {
        return shownText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Searches depth first in child order and returns the first match. A TextView counts only when
     * isShown holds (it and every ancestor are visible) and getGlobalVisibleRect reports some part
     * of it on screen. For example, a pager page that has been swiped off screen stays visible yet
     * has no on-screen rect, so it is skipped. contentEquals compares the characters whether or
     * not the text is styled.
     */
    private static View shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())
                && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The first of these started screens with that class; null if none. */
    private static Intent of(java.util.List<Intent> started, Class<?> target) {
        // Unlike next, this only reads the list and removes nothing; every intent in it must name
        // a component, or getComponent() returns null and the call throws.
        for (Intent i : started) {
            if (target.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** The next screen this activity (or the app) started with that class. */
    private static Intent next(Activity from, Class<?> target) {
        // The activity's own started list is searched first, then the application's. Intents of
        // other classes are removed as the search passes them, so a later call cannot find them.
        // The result is null when neither list holds a match.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (target.getName().equals(i.getComponent().getClassName())) return i;
        }
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (target.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 200, Duration.ofMillis(50), 20);
        // Runs whatever the main looper has queued by now, so the final check sees the effects of
        // posts made while waiting.
        shadowOf(Looper.getMainLooper()).idle();
        // The condition is checked once more after idling; a false result fails the test with this
        // message.
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
