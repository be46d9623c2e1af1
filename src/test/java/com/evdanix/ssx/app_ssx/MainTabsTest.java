/*
 * Robolectric tests of the main screen's tabs and of the settings screen, each run against a
 * backend started anew in setUp. setUp marks privacy as agreed and then tells the global data
 * manager, so the services it starts see the consent. main() saves the SKU before building the
 * activity, so the activity reads that SKU when it is created. waitUntil polls the condition,
 * drains the main looper, then asserts it once more, so a condition that is never reached fails
 * with "condition not reached".
 */
package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.user.SSXSettingActivity;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The main screen of a user who chose a SKU: its five tabs (Materials once the SKU's books load);
 * the Me tab's settings: the wifi reminder and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
    }

    /**
     * Saving the SKU after the build would leave the activity on whatever SKU was stored before.
     */
    private SSXMainActivity main(int sku) {
        ChannelHelper2.saveSku(app, sku);
        return Robolectric.buildActivity(SSXMainActivity.class).setup().get();
    }

    @Test
    public void theMainScreenShowsFiveTabs() throws Exception {
        TabLayout tabs = main(1).findViewById(R.id.tl_ssx_tabs);
        // Tab index 3 becomes visible later than the others, so the count and the visibility
        // checks run only after it shows.
        waitUntil(() -> tabs.getTabAt(3).view.getVisibility() == View.VISIBLE);
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertEquals(View.VISIBLE, tabs.getTabAt(i).view.getVisibility());
        }
    }

    @Test
    public void settingsKeepTheWifiReminderAndLogOut() throws Exception {
        // Saving user 7 through the login module must reach both the session and the UserHelper,
        // which the two asserts check.
        duia.duiaapp.login.core.model.UserInfoEntity user = new duia.duiaapp.login.core.model.UserInfoEntity();
        user.setId(7);
        duia.duiaapp.login.core.helper.LoginHelper.getInstance().saveUserInfo(user);
        assertTrue(session.UserSession.isLogin());
        assertEquals(7, com.evdanix.duiba.base_core.global.config.UserHelper.INSTANCE.getUSERID());

        SSXSettingActivity settings = Robolectric.buildActivity(SSXSettingActivity.class).setup().get();
        android.widget.CompoundButton wifi = settings.findViewById(R.id.ssx_setting_wifi_remind);
        // The wifi reminder starts on; one tap turns it off in the video transfer helper.
        assertTrue(wifi.isChecked());
        Tap.on(wifi);
        assertFalse(com.evdanix.videotransfer.VideoTransferHelper.getInstance().getWifiRemindOnOff());

        // The tap comes later than the click guard's half second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(settings.findViewById(R.id.ssx_setting_logout));
        assertFalse(session.UserSession.isLogin());
        // After logout the user id reads -1 and the settings screen finishes.
        assertEquals(-1, com.evdanix.duiba.base_core.global.config.UserHelper.INSTANCE.getUSERID());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aGuestSeesNoLogout() {
        // This test saves no user, so the screen is built for a guest.
        SSXSettingActivity settings = Robolectric.buildActivity(SSXSettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.ssx_setting_logout).getVisibility());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 200, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
