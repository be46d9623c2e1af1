/*
 * Robolectric tests that open the Courses tab in a bare FragmentActivity and let it load from the
 * local Backend. They check what its lists show and what taps send: broadcasts for class and login
 * taps, and posted requests for bookings and sign-ups. setUp resets the tab's static page order,
 * starts Backend, and fixes SKU 1 and user 7301; assertions on request parameters and preference
 * keys rely on both. Tests that change static state of the tab, the half-screen dialog or Backend
 * routes restore it in finally blocks, because that state outlives a test. waitUntil polls, then
 * drains the main looper.
 */
package com.android.duia.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.duia.courses.model.BroadCastEvent;
import com.android.duia.courses.model.GoodsBean;
import com.android.duia.courses.model.PayResult;
import com.android.duia.courses.model.Result;
import com.android.duia.courses.ui.CoursesMainFragment;
import com.android.duia.courses.ui.HalfScreenNotifyFragment;
import com.android.duia.courses.uitls.CourseNoticeUtil;
import com.android.duia.courses.uitls.PrefUtils;
import com.android.duia.courses.viewmodel.PayViewModel;
import com.android.duia.courses.widget.scaleTabLayout.SlidingScaleTabLayout;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import broadcast.LocalBroadcastHelper;
import session.UserSession;
import sku.SkuHelper2;
import standin.backend.Backend;
import testsupport.Wait;

/**
 * The main screen's Courses tab against the backend stand-in: the user's classes, the recent and
 * today's public classes by day and booking one, signing up for a free special course, and the course notice rules.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesTabTest {
    private Application app;

    /**
     * Runs before each test. The static page indexes are set again here because an earlier test
     * may have changed them.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SignatureUtils.init(app, AppInfo2.getAppType());
        UserInfoHelper.setPrivacyAgreed(true);
        // The tab's page order as the tab itself sets it (the main screen's start changes it).
        CoursesMainFragment.Companion.setMyClassFragmentIndex(0);
        CoursesMainFragment.Companion.setPublicClassIndex(1);
        CoursesMainFragment.Companion.setSpecialSystemCoursesIndex(2);
        CoursesMainFragment.Companion.setEnableSpecialSystemCoursesFragment(false);
        // Tests call Backend.start() again to read the requests posted to it and to replace
        // routes.
        Backend.start();
        SkuHelper2.setSku(app, 1);
        // User 7301 appears in the booking's userId, in the sign-up's payNum prefix and in the
        // notice preference key.
        UserSession.setUserId(7301);
    }

    private CoursesMainFragment openTab() {
        // setup() takes the activity to resumed, and commitNow then gives the added fragment its
        // view at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoursesMainFragment tab = new CoursesMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // This limits the tab to SKU 1, the SKU set in setUp.
        tab.setSkuLimitation(Arrays.asList(1));
        return tab;
    }

    @Test
    public void myClassesListTheUsersClassesAndATapOpensTheClass() throws Exception {
        CoursesMainFragment tab = openTab();
        // Page 0 is the user's classes under setUp's order.
        tab.setCurrentTab(0);
        RecyclerView list = tab.requireView().findViewById(R.id.ssx_course_recycler);
        // The special class of the SKU, after the row pointing system classes to the main app.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Layout turns the two items into child views; the class row is child 1.
        layout(list);
        View classRow = list.getChildAt(1);
        assertEquals("经济法基础 专项突破", ((TextView) classRow.findViewById(R.id.tv_class_type_title)).getText().toString());

        // Listening starts before the click, because only broadcasts sent after registration are
        // collected.
        List<Intent> sent = listen(BroadCastEvent.COURSE_ACTION);
        classRow.performClick();
        // Runs work that the click posted to the main looper before the broadcasts are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        assertEquals(BroadCastEvent.CourseEventType.VIPQBANK.getType(),
                sent.get(0).getBundleExtra(BroadCastEvent.COURSE_BUNDLE_NAME).getInt(BroadCastEvent.COURSE_EVENT_TYPE));
        // The bundle carries the SKU the tab was limited to.
        assertEquals(1, sent.get(0).getBundleExtra(BroadCastEvent.COURSE_BUNDLE_NAME).getInt(BroadCastEvent.COURSE_CLASS_SKUID));
    }

    @Test
    public void theTabsPagesAndTitlesAreShownOnceAfterItsViewIsRecreated() {
        CoursesMainFragment tab = openTab();
        // Leaving the tab and coming back (as a pager of pages does) makes its view again.
        tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
        // The checks below fail if the new view added its pages or titles again. With the special
        // and system page disabled, exactly two must remain.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = tab.requireView().findViewById(R.id.ssx_course_vp_tab_host);
        assertEquals(2, pager.getAdapter().getCount());
        SlidingScaleTabLayout titles = tab.requireView().findViewById(R.id.tab_layout);
        assertEquals(2, titles.getTabCount());
        assertEquals(app.getString(R.string.tab_my_class_title), titles.getTitleView(0).getText().toString());
        assertEquals(app.getString(R.string.tab_public_course_title), titles.getTitleView(1).getText().toString());
    }

    @Test
    public void loggedOutMyClassesAsksToLogIn() throws Exception {
        // A negative id means no user is logged in.
        UserSession.setUserId(-1);
        CoursesMainFragment tab = openTab();
        // The first child fragment is the classes page; its empty hint must switch to the
        // not-logged-in text.
        TextView hint = tab.getChildFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.ssx_course_tv_empty_hint);
        waitUntil(() -> app.getString(R.string.ssx_course_not_login).contentEquals(hint.getText()));
        // The login action sits beside the hint under the same parent, and one tap must send
        // exactly one login broadcast.
        List<Intent> sent = listen(BroadCastEvent.COURSE_LOGIN_ACTION);
        ((View) hint.getParent()).findViewById(R.id.ssx_course_tv_empty_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
    }

    @Test
    public void publicClassesListTheRecentAndTodaysClassesByDayAndABookingIsKept() throws Exception {
        CoursesMainFragment tab = openTab();
        // The second child fragment holds the public classes.
        RecyclerView list = tab.getChildFragmentManager().getFragments().get(1).requireView()
                .findViewById(R.id.ssx_course_rv);
        // rowWithTitle returns null until both titles are laid out, which keeps the wait polling.
        waitUntil(() -> rowWithTitle(list, "经济法考点精讲") != null && rowWithTitle(list, "初级会计备考公开课") != null);
        // the recent class of tomorrow under tomorrow's date
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Tomorrow is formatted from the device clock in the China locale; one of the day headers
        // must contain this text.
        String day = new java.text.SimpleDateFormat("MM月dd日", java.util.Locale.CHINA).format(tomorrow.getTime());
        List<String> headers = new ArrayList<>();
        // Only laid-out children are checked, and rows without a date header are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.ssx_course_tv_item_public_class_date_header);
            if (header != null) headers.add(header.getText().toString());
        }
        assertTrue(headers.toString(), headers.stream().anyMatch(h -> h.contains(day)));
        View row = rowWithTitle(list, "初级会计备考公开课");
        TextView action = row.findViewById(R.id.ssx_course_iv_item_public_class_action);
        assertEquals("预约", action.getText().toString());

        // The count is taken before the tap, so the assertion needs exactly one new booking
        // request whatever earlier tests posted.
        int before = Backend.start().posted("/live/getSubscribeNum").size();
        action.performClick();
        // The row is looked up again on each poll because the list may rebind it after the
        // booking.
        waitUntil(() -> "已预约".contentEquals(((TextView) rowWithTitle(list, "初级会计备考公开课")
                .findViewById(R.id.ssx_course_iv_item_public_class_action)).getText()));
        List<Backend.Request> bookings = Backend.start().posted("/live/getSubscribeNum");
        assertEquals(before + 1, bookings.size());
        // The booked class's id and the user from setUp are sent as string parameters.
        assertEquals("501", bookings.get(bookings.size() - 1).params.get("liveCourseId"));
        assertEquals("7301", bookings.get(bookings.size() - 1).params.get("userId"));
    }

    @Test
    public void theMainScreensCourseTabListsTheSpecialAndSystemCourses() throws Exception {
        // The order the main screen's Courses tab sets up: public, 选课, 上课.
        CoursesMainFragment.Companion.setPublicClassIndex(1);
        CoursesMainFragment.Companion.setSpecialSystemCoursesIndex(2);
        CoursesMainFragment.Companion.setMyClassFragmentIndex(3);
        // The special and system page is enabled only for this test.
        CoursesMainFragment.Companion.setEnableSpecialSystemCoursesFragment(true);
        try {
            CoursesMainFragment tab = openTab();
            RecyclerView list = tab.getChildFragmentManager().getFragments().get(1).requireView()
                    .findViewById(R.id.ssx_course_rv);
            // The list must reach four items; three expected titles are then searched for among
            // the laid-out rows.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
            layout(list);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.ssx_course_tv_item_title);
                if (t != null) {
                    titles.add(t.getText().toString());
                }
            }
            assertTrue(titles.toString(), titles.containsAll(Arrays.asList("初级会计实务专项课", "经济法基础专项课", "初级会计职称体系课")));
        } finally {
            CoursesMainFragment.Companion.setMyClassFragmentIndex(0);
            CoursesMainFragment.Companion.setEnableSpecialSystemCoursesFragment(false);
        }
    }

    @Test
    public void aFreeSpecialCourseIsSignedUpAndAPaidOneIsRefused() throws Exception {
        // The test expects course 801 to sign up without payment and course 802 to be refused for
        // needing payment.
        PayViewModel free = new PayViewModel();
        List<PayResult> results = new ArrayList<>();
        // observeForever delivers results without a lifecycle owner, and the list fills as results
        // are posted.
        free.getPayStatus().observeForever(results::add);
        free.payDirectly(801, null);
        waitUntil(() -> !results.isEmpty());
        assertEquals(Result.SUCCESS, results.get(0).getResult());
        List<Backend.Request> opened = Backend.start().posted("/order/payClasses");
        // The last open-classes request carries a payNum made of C and the user id, followed by
        // more text.
        assertTrue(opened.get(opened.size() - 1).params.get("payNum").startsWith("C7301-"));

        PayViewModel paid = new PayViewModel();
        List<PayResult> refused = new ArrayList<>();
        paid.getPayStatus().observeForever(refused::add);
        paid.payDirectly(802, null);
        waitUntil(() -> !refused.isEmpty());
        assertEquals(Result.ERROR, refused.get(0).getResult());
        assertEquals("该课程需付费购买", refused.get(0).getMessage());
    }

    @Test
    public void aSignUpWhoseClassesTheServerDoesNotOpenIsNotReportedAsDone() throws Exception {
        Backend backend = Backend.start();
        // This route makes the open-classes request fail with state -1 and the stateInfo text.
        backend.route("/order/payClasses", (req, be) -> "{\"state\":-1,\"stateInfo\":\"开通班级失败\",\"resInfo\":null}");
        try {
            PayViewModel free = new PayViewModel();
            List<PayResult> results = new ArrayList<>();
            free.getPayStatus().observeForever(results::add);
            free.payDirectly(801, null);
            waitUntil(() -> !results.isEmpty());
            assertEquals(Result.ERROR, results.get(0).getResult());
            // The server's stateInfo becomes the result's message.
            assertEquals("开通班级失败", results.get(0).getMessage());
        } finally {
            // Restores a route that succeeds and echoes the request's payNum, for the tests that
            // run after this one.
            backend.route("/order/payClasses", (req, be) -> "{\"state\":0,\"stateInfo\":\"\",\"resInfo\":{\"payNum\":\"" + req.params.get("payNum") + "\"}}");
        }
    }

    @Test
    public void theHalfScreenClosedBeforeItsClassListArrivesTakesTheLateAnswerQuietly() throws Exception {
        // The current class list is kept to put back at the end, then cleared so the dialog has to
        // request it.
        List<ClassListBean> classes = AiClassFrameHelper.getClassList();
        AiClassFrameHelper.getInstance().setClassLists(null);
        HalfScreenNotifyFragment.Companion.getSuggestData().add(new GoodsBean());
        HalfScreenNotifyFragment.Companion.setPurchasedFiltered(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfScreenNotifyFragment half = new HalfScreenNotifyFragment();
        half.show(activity.getSupportFragmentManager(), "half");
        activity.getSupportFragmentManager().executePendingTransactions();
        // closed before the class list it asked for on resume comes back
        half.dismiss();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Waits for the late class-list answer, which arrives after the dialog is gone.
        waitUntil(() -> AiClassFrameHelper.getClassList() != null);
        AiClassFrameHelper.getInstance().setClassLists(classes);
        // The test passes only if nothing logged under the DUIA tag carries an
        // IndexOutOfBoundsException.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DUIA")) {
            assertFalse(item.msg, item.throwable instanceof IndexOutOfBoundsException);
        }
    }

    @Test
    public void theHalfScreenShownWhenTheScreenIsRecreatedShowsItsCourseAgain() {
        GoodsBean course = new GoodsBean();
        course.setName("经济法基础专项课");
        HalfScreenNotifyFragment.Companion.getSuggestData().clear();
        HalfScreenNotifyFragment.Companion.getSuggestData().add(course);
        // One named course is in the suggestion list, with purchasedFiltered true.
        HalfScreenNotifyFragment.Companion.setPurchasedFiltered(true);
        try {
            ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
            new HalfScreenNotifyFragment().show(screen.get().getSupportFragmentManager(), "half");
            screen.get().getSupportFragmentManager().executePendingTransactions();
            // the device turned while the dialog shows: the screen and its dialog are made again
            screen.recreate();
            // Draining the main looper lets the restored dialog come back after recreate.
            shadowOf(Looper.getMainLooper()).idle();
            // Found by its show tag in the new activity's fragment manager, so this is the
            // restored instance, not the one created above.
            HalfScreenNotifyFragment half = (HalfScreenNotifyFragment) screen.get().getSupportFragmentManager().findFragmentByTag("half");
            TextView title = half.requireView().findViewById(R.id.ssx_course_tv_dialog_title);
            assertEquals("经济法基础专项课", title.getText().toString());
        } finally {
            // The static dialog data is cleared so later tests start with an empty suggestion
            // list.
            HalfScreenNotifyFragment.Companion.getSuggestData().clear();
            HalfScreenNotifyFragment.Companion.setPurchasedFiltered(false);
        }
    }

    @Test
    public void aClickedCourseNoticeIsKeptForThatUserAndSkuOnly() {
        // Two notices clicked as user 7301 on SKU 1 must both land in the set for that user and
        // SKU.
        CourseNoticeUtil.Companion.clickCourseNotice("3102&0&Living", app);
        CourseNoticeUtil.Companion.clickCourseNotice("601&1", app);
        Set<String> mine = PrefUtils.readStringSet(app, BroadCastEvent.Companion.getCourseNoticeKey(7301, 1));
        assertEquals(2, mine.size());
        assertTrue(mine.contains("3102&0&Living"));

        // A different user finds nothing stored under its own key.
        UserSession.setUserId(7302);
        assertEquals(null, PrefUtils.readStringSet(app, BroadCastEvent.Companion.getCourseNoticeKey(7302, 1)));
        SkuHelper2.setSku(app, 2);
        // This notice is clicked as user 7302 on SKU 2, so it must stay out of user 7301's SKU 1
        // set.
        CourseNoticeUtil.Companion.clickCourseNotice("603&1", app);
        assertFalse(PrefUtils.readStringSet(app, BroadCastEvent.Companion.getCourseNoticeKey(7301, 1)).contains("603&1"));
    }

    /**
     * Registers a receiver for the action and returns the list the receiver fills as broadcasts
     * arrive.
     */
    private List<Intent> listen(String action) {
        List<Intent> sent = new ArrayList<>();
        LocalBroadcastHelper.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter(action));
        return sent;
    }

    /**
     * Lays the list out, then returns the first child whose public-class title equals title, or
     * null when there is none.
     */
    private static View rowWithTitle(RecyclerView list, String title) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.ssx_course_tv_item_public_class_title);
            if (t != null && title.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void layout(ViewGroup view) {
        // A fixed, exact 1080 by 5000 size makes the list tall enough to lay out the few rows
        // these tests use as children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls the condition through Wait with these arguments. Wait returning does not by itself
        // fail the test; the final assertion does, with "condition not reached".
        Wait.until(condition, 300, Duration.ofMillis(50), 20);
        // Drains the main looper so UI work posted by the awaited change runs before the test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
