/*
 * Opens the open-course detail screen by course id against Backend and checks what it shows.
 * Course 302 shows a title and teacher, and a subscribe toggle moves its count between 56 and 57.
 * Course 301 shows its past-session slots and a red-envelope icon whose tap posts a request and
 * opens the red-packet dialog. Unknown id 999 leaves the title empty and hidden. Each test builds
 * the activity through open() and then polls with await(). Backend keeps its state for the whole
 * JVM, so the subscribe test first undoes any earlier booking.
 */
package com.evdanix.opencourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdanix.opencourse.info.OpenCourseDetailActivity;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.dialog.CourseLivingRedDialog;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import session.UserSession;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The open-course detail screen against the backend stand-in: the course, its teacher and past
 * sessions arrive by id; subscribing counts the user in; an unknown course shows the error state.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenCourseDetailTest {

    @Before
    public void setUp() {
        UserInfoHelper.setPrivacyAgreed(true);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        SignatureUtils.init(RuntimeEnvironment.getApplication(), AppInfo2.getAppType());
        // Later calls to Backend.start() inside the tests are used to read the requests it
        // recorded.
        Backend.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked again after Wait.idling returns. A wait that gave up then fails
        // here with "timed out" instead of at a less clear assertion.
        Wait.idling(done, 500, 10);
        assertTrue("timed out", done.getAsBoolean());
    }

    private static OpenCourseDetailActivity open(String id) {
        // The course id goes in as a string extra under "open_course_id" and is the screen's only
        // input.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenCourseDetailActivity.class)
                .putExtra("open_course_id", id);
        ActivityController<OpenCourseDetailActivity> c = Robolectric.buildActivity(OpenCourseDetailActivity.class, intent);
        return c.setup().get();
    }

    private static String text(OpenCourseDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void courseArrivesAndSubscribeCountsTheUser() throws Exception {
        // Set before the screen opens, so the booking the test makes is for user 8101.
        UserSession.setUserId(8101);
        OpenCourseDetailActivity a = open("302");
        // A non-empty title is taken as the sign that the course data has arrived.
        await(() -> text(a, R.id.oci_tv_info_title).length() > 0);
        assertEquals("经济法基础：合同法律制度", text(a, R.id.oci_tv_info_title));
        assertEquals("李老师", text(a, R.id.oci_tv_teacher_name));
        // A hidden subscribe button means the user is already booked. After the cancel, both paths
        // reach the checks below from the unbooked count of 56.
        if (!a.findViewById(R.id.oci_sdv_bt).isShown()) {
            // the stand-in (one per JVM) kept an earlier run's booking: the detail counts it, a tap cancels it
            assertEquals("预约人数：57", text(a, R.id.oci_tv_subscribe_num));
            assertEquals("已预约", text(a, R.id.oci_tv_bt));
            Tap.on(a.findViewById(R.id.oci_v_bt_bg));
            await(() -> a.findViewById(R.id.oci_sdv_bt).isShown());
        }
        assertEquals("预约人数：56", text(a, R.id.oci_tv_subscribe_num));

        // Subscribing raises the count from 56 to 57 and relabels the button.
        Tap.on(a.findViewById(R.id.oci_sdv_bt));
        await(() -> text(a, R.id.oci_tv_subscribe_num).equals("预约人数：57"));
        assertEquals("已预约", text(a, R.id.oci_tv_bt));
    }

    @Test
    public void pastSessionsShowInTheirSlots() throws Exception {
        OpenCourseDetailActivity a = open("301");
        await(() -> text(a, R.id.oci_tv_info_title).length() > 0);
        // Course 301's data fills the second past-session slot but not the third.
        assertEquals(View.VISIBLE, a.findViewById(R.id.oci_v_last_click_second).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.oci_v_last_click_three).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.oci_iv_red_envelope).getVisibility());
    }

    @Test
    public void tappingTheRedEnvelopeShowsTheLiveRedPackets() throws Exception {
        // the red-envelope icon had no click listener bound, so a tap did nothing
        OpenCourseDetailActivity a = open("301");
        await(() -> text(a, R.id.oci_tv_info_title).length() > 0);
        // The request count is taken before the tap, so this tap's request sits at index before
        // whatever earlier tests posted.
        int before = Backend.start().posted("/openClass/getLivingRedTitles").size();
        Tap.on(a.findViewById(R.id.oci_iv_red_envelope));
        await(() -> Backend.start().posted("/openClass/getLivingRedTitles").size() > before);
        // The posted request carries the course id as openClassId.
        assertEquals("301", Backend.start().posted("/openClass/getLivingRedTitles").get(before).params.get("openClassId"));
        await(() -> redPackets(a) != null);
        // Each red-packet title is on its own line and followed by a newline, including the last
        // one.
        assertEquals("开课红包 5 元\n答题红包 2 元\n", redPackets(a));
    }

    /** The text of the red-packet dialog the screen shows; null if none. */
    private static String redPackets(OpenCourseDetailActivity a) {
        // Returns the text of the first CourseLivingRedDialog whose view exists. A dialog not yet
        // laid out counts as none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseLivingRedDialog && f.getView() != null) {
                return ((TextView) f.getView().findViewById(com.evdanix.tool_core.R.id.tv_content)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void unknownCourseShowsTheErrorState() throws Exception {
        OpenCourseDetailActivity a = open("999");
        // There is no condition to wait on, because a failed load shows as nothing arriving. So
        // the loop idles a fixed 100 rounds with a 10 ms sleep, about a second.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // An unknown course leaves the title empty and hidden.
        assertEquals("", text(a, R.id.oci_tv_info_title));
        assertTrue(!a.findViewById(R.id.oci_tv_info_title).isShown());
    }
}
