/*
 * Checks that consent gates startup work and the privacy dialog. A counting caller handed to
 * PrivacyGuide through an InitializerBuilder shows whether init invoked it. The flags, dates and
 * update text stored through UserInfoHelper decide what the two state getters report. The steps in
 * each test run in order, because each assertion depends on the values stored before it.
 */
package com.evdanix.privacyguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.evdanix.privacyguide.initcaller.InitCaller;
import com.evdanix.privacyguide.initcaller.MethodInvokeCallback;
import com.evdanix.privacyguide.initializer.InitializerBuilder;
import com.evdanix.privacyguide.stategetter.CompatPrivacyStateGetter;
import com.evdanix.privacyguide.stategetter.UpdatePrivacyStateGetter;
import com.blankj.utilcode.util.Utils;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The consent state the start screen rests on: when the privacy dialog is due, and that deferred
 * initialisation runs only after consent.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    /**
     * Records how many times init invoked it, through calls; registerCallback ignores the callback
     * it is given.
     */
    private static class CountingCaller implements InitCaller {
        int calls;

        @Override
        public void call(Application application) {
            calls++;
        }

        @Override
        public void registerCallback(MethodInvokeCallback callback) {
        }
    }

    @Before
    public void useThisTestsApplication() {
        // Utils keeps the first Application it sees; each Robolectric test has its own.
    }

    @Test
    public void initRunsOnlyOnceTheUserHasAgreed() {
        Application app = RuntimeEnvironment.getApplication();
        CountingCaller before = new CountingCaller();
        // Nothing has been agreed yet, so init must not invoke the caller and the count stays 0.
        PrivacyGuide.getINSTANCE().init(app, new InitializerBuilder().setInitCaller(before).build());
        assertEquals(0, before.calls);

        UserInfoHelper.setPrivacyAgreed(true);
        // A fresh caller, so the count reflects only the second init: after agreement it must be
        // exactly 1.
        CountingCaller after = new CountingCaller();
        PrivacyGuide.getINSTANCE().init(app, new InitializerBuilder().setInitCaller(after).build());
        assertEquals(1, after.calls);
    }

    @Test
    public void dialogIsDueUntilAgreedAndAgainForANewerAgreement() {
        CompatPrivacyStateGetter getter = new CompatPrivacyStateGetter();
        // Nothing has been agreed or stored, so the dialog is due.
        assertTrue(getter.shouldToPrivacy());

        UserInfoHelper.setPrivacyAgreed(true);
        UserInfoHelper.setEffectiveDate(100L);
        // Agreed with effective date 100 and no update stored, so the dialog is not due.
        assertFalse(getter.shouldToPrivacy());

        // An update with effectiveDate 200, newer than the stored 100, makes the dialog due again.
        UserInfoHelper.setUpdateAgreeJson("{\"effectiveDate\":200,\"protocolName\":\"p\"}");
        assertTrue(getter.shouldToPrivacy());

        // Once the stored date reaches 200 and equals the update's, the dialog is no longer due.
        UserInfoHelper.setEffectiveDate(200L);
        assertFalse(getter.shouldToPrivacy());
    }

    @Test
    public void unreadableUpdateDoesNotBlockStart() {
        // The update text cannot be parsed as JSON; the getter must report false instead of asking
        // for consent.
        UserInfoHelper.setUpdateAgreeJson("{not json");
        assertFalse(new UpdatePrivacyStateGetter().shouldToPrivacy());
    }
}
