/*
 * Checks the toast MyHttpErrorAction shows for two failures. Code "1" with Robolectric's default
 * network gives the data-error tip. Code "-404" after the active network is cleared gives the
 * network-error tip. Privacy consent is stored before the activity is built.
 */
package com.evdanix.ssx.lib_common.http;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.evdanix.ssx.lib_common.R;

import com.evdanix.tool_core.helper.UserInfoHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyHttpErrorActionTest {

    @Test
    public void toastTellsNetworkFailureFromDataFailure() {
        UserInfoHelper.setPrivacyAgreed(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyHttpErrorAction action = new MyHttpErrorAction(activity);

        action.onAction("1", "失败");
        assertEquals(activity.getString(R.string.data_error_tip), ShadowToast.getTextOfLatestToast());

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears the active network so the next call runs as if the device were offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        action.onAction("-404", "no host");
        assertEquals(activity.getString(R.string.net_error_tip), ShadowToast.getTextOfLatestToast());
    }
}
