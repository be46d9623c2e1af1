package com.evdanix.three_in_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.evdanix.signature.SignatureUtils;
import com.evdanix.three_in_one.init.ThreeInOneInitCallBack;
import com.evdanix.three_in_one.init.ThreeInOneInitHelper;
import com.evdanix.three_in_one.model.BroadCastEvent;
import com.evdanix.three_in_one.ui.ThreeInOneView;
import com.evdanix.three_in_one.utils.ThreeInOneDYDialogHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import broadcast.LocalBroadcastHelper;
import session.UserSession;
import sku.SkuHelper2;
import standin.backend.Backend;
import testsupport.Wait;

/**
 * The home screen's three-in-one card against the backend stand-in: without ads the right cards
 * show the SKU's topic and the study-plan count; the screen push opens its dialog once.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeInOneViewTest {
    /**
     * The application, shared by setUp and by the receiver registration in the first test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SignatureUtils.init(app, AppInfo2.getAppType());
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
        SkuHelper2.setSku(app, 1);
        UserSession.setUserId(7401);
        // The ad positions 5, 6 and 7 and the wx-test, home and 1 values are what the helper reads
        // from this callback; acqGatherBack answers at once through acqGatherBackErro with null.
        ThreeInOneInitHelper.Companion.init(new ThreeInOneInitCallBack() {
            @NonNull
            @Override
            public String getWxAppId() {
                return "wx-test";
            }

            @NonNull
            @Override
            public String getMiniProgramPosition() {
                return "home";
            }

            @NonNull
            @Override
            public String getMiniProgramScene() {
                return "1";
            }

            @Override
            public int getLeftAdPosition() {
                return 5;
            }

            @Override
            public int getRightTopAdPosition() {
                return 6;
            }

            @Override
            public int getRightBottomAdPosition() {
                return 7;
            }

            @Override
            public void acqGatherBack(@NonNull AcqGatherImpl acq) {
                acq.acqGatherBackErro(null);
            }
        });
    }

    @Test
    public void withoutAdsTheCardsShowTheSkusTopicAndThePlanCount() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ThreeInOneView view = new ThreeInOneView(activity, null, 0);
        activity.setContentView(view);
        // refresh starts the loading, and its results arrive later, so the checks below wait
        // through waitUntil instead of reading the views at once.
        view.refresh();
        // The views alone do not show that data has been bound; the text 3600人参与 in the plan count
        // does, so the wait also checks it.
        waitUntil(() -> view.findViewById(R.id.tv_topic_title) != null
                && view.findViewById(R.id.tv_custom_plan_num) != null
                && "3600人参与".contentEquals(((TextView) view.findViewById(R.id.tv_custom_plan_num)).getText()));
        assertEquals("备考经验交流", ((TextView) view.findViewById(R.id.tv_topic_title)).getText().toString().trim());

        List<Intent> sent = new ArrayList<>();
        // The receiver listens only for the DY jump action, so sent counts just the broadcasts
        // that action sends.
        LocalBroadcastHelper.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter(BroadCastEvent.THREE_IN_ONE_DY_JUMP));
        view.findViewById(R.id.v_dy_card).performClick();
        // Runs what the click posted to the main looper, so a broadcast queued there is delivered
        // before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
    }

    @Test
    public void theScreenPushShowsItsDialogOnlyOnce() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array, because the lambda cannot assign a local variable but can change an
        // element of it.
        int[] shown = {0};
        // The callback is a Kotlin function returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        ThreeInOneDYDialogHelper.INSTANCE.showDYDialog(activity, () -> {
            shown[0]++;
            return kotlin.Unit.INSTANCE;
        });
        waitUntil(() -> shown[0] == 1);
        ThreeInOneDYDialogHelper.INSTANCE.showDYDialog(activity, () -> {
            shown[0]++;
            return kotlin.Unit.INSTANCE;
        });
        // Twenty rounds of 50 ms of looper time and 20 ms of real sleep give about 1 s and 400 ms,
        // so a delayed or background second showing has time to run before the count is checked.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(1, shown[0]);
        // The first dialog's fragment must still be attached after the second call.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isAdded());
    }

    /**
     * The result of Wait.until is ignored here; the main looper is idled once more and the
     * condition is asserted directly, so a timeout fails the test with a message.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 300, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
