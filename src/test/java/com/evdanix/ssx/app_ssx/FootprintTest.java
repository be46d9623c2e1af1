/*
 * Checks the footprint screen for a user who logged in by phone code. open logs in, navigates the
 * ARouter route from a plain activity, captures the started intent and builds SSXFootprintActivity
 * from it. Each test then polls with waitUntil until the data from Backend has reached the views.
 * One test reads the first two rows, the other the empty-page message.
 */
package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdanix.ssx.app_ssx.ui.user.SSXFootprintActivity;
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
import java.util.function.BooleanSupplier;

import duia.duiaapp.login.LoginSteps;
import standin.backend.Backend;
import testsupport.Wait;

/**
 * The footprint screen, opened by its route for a user who logged in: the commodities the user
 * looked at, under a title per day; a user who looked at nothing sees the empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class FootprintTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Backend is started before anything logs in, since both the code login and the screen's
        // requests go to it.
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        ChannelHelper2.saveSku(app, 1);
    }

    private SSXFootprintActivity open(String phone) throws InterruptedException {
        // Login has to come before the route, because the screen shows the current user's
        // footprint.
        LoginSteps.codeLogin(phone);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/ssx/user/SSXFootprintActivity").navigation(from);
        // The route may start the activity through the application or through the calling
        // activity, so both shadows are checked, the application first.
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(SSXFootprintActivity.class.getName(), started.getComponent().getClassName());
        // Building from the captured intent passes its extras on to the screen.
        return Robolectric.buildActivity(SSXFootprintActivity.class, started).setup().get();
    }

    @Test
    public void theRouteOpensTheUsersFootprintByDay() throws Exception {
        SSXFootprintActivity screen = open("13800001001");
        RecyclerView list = screen.findViewById(R.id.ssx_rv_footprint);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // An exactly measured and laid-out 1080 by 1920 list creates its view holders; without
        // this, findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ssx_tv_footprint_title);
        assertEquals("会计初级全程班", title.getText().toString());
        // The first row shows its old price and the second hides it, so both visibility states are
        // covered.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ssx_tv_old_price).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ssx_tv_old_price).getVisibility());
    }

    @Test
    public void aUserWhoLookedAtNothingSeesTheEmptyPage() throws Exception {
        SSXFootprintActivity screen = open("13600006006");
        View empty = screen.findViewById(R.id.ssx_nothing_msg);
        // findViewById can return null, so the null check keeps the polled condition from
        // throwing.
        waitUntil(() -> empty != null && empty.isShown());
        assertEquals("暂无足迹", ((TextView) empty).getText().toString());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // After polling, the main looper is drained and the condition is checked once more, so a
        // timeout shows up as the "condition not reached" failure.
        Wait.until(condition, 200, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
