/*
 * Drives the recruit models' network requests straight against a local Backend started before each
 * test, under Robolectric. Each test hands a Result to a model call, and whichever of its three
 * callbacks fires stores its argument in one shared slot that await polls. The send test reads the
 * records after sending, so the second request sees the first one's effect only in that order.
 */
package com.evdanix.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evdanix.signature.SignatureUtils;

import appinfo.AppInfo2;
import com.evdanix.recruit.entity.SelectorAddressEntity;
import com.evdanix.recruit.entity.SendRecordsEntity;
import com.evdanix.recruit.ui.address.model.AddressSelectorModel;
import com.evdanix.recruit.ui.records.model.SendRecordsModel;
import com.evdanix.recruit.ui.webview.model.WebViewModel;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.Backend;
import testsupport.Wait;

/**
 * The recruit part's requests against the backend stand-in: sending a resume to a job and reading
 * the send records back, the address list of the address selector, and an unknown job refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitRequestsTest {

    @Before
    public void setUp() {
        // Both run before every test, so each model call below finds the signature utilities
        // initialised and the backend started.
        SignatureUtils.init(RuntimeEnvironment.getApplication(), AppInfo2.getAppType());
        Backend.start();
    }

    /** Result of one request: the answer, or the server's refusal, or the transport error. */
    private static final class Result<T> implements MVPModelCallbacks<T> {
        /**
         * One slot shared by all three callbacks; null means no answer yet, so a successful null
         * is stored as the string "null" to keep await from waiting it out.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onSuccess(T t) {
            value.set(t == null ? "null" : t);
        }

        @Override
        public void onException(BaseModel<T> baseModel) {
            value.set(baseModel);
        }

        @Override
        public void onError(Throwable e) {
            value.set(e);
        }

        /**
         * Polls the slot through Wait.idling with 500 and 10, then fails with "no answer" if it is
         * still empty; returns whichever answer, refusal or error arrived.
         */
        Object await() throws InterruptedException {
            Wait.idling(() -> value.get() != null, 500, 10);
            assertNotNull("no answer", value.get());
            return value.get();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sentResumeShowsInSendRecords() throws Exception {
        Result<Object> sent = new Result<>();
        new WebViewModel().resumeSend(7001L, 1L, 502L, sent);
        assertEquals("1", sent.await());

        Result<List<SendRecordsEntity>> records = new Result<>();
        // The query reuses 7001 and expects job 502 sent above, unread, as its only entry.
        new SendRecordsModel().getRecordsByNet(7001L, 0, 10, 0, records);
        List<SendRecordsEntity> list = (List<SendRecordsEntity>) records.await();
        assertEquals(1, list.size());
        assertEquals("出纳", list.get(0).getName());
        assertEquals(502L, list.get(0).getSaId());
        assertEquals(0L, list.get(0).getIsReadKnow());
    }

    @Test
    public void sendingToUnknownJobIsRefused() throws Exception {
        Result<Object> sent = new Result<>();
        new WebViewModel().resumeSend(7002L, 1L, 999L, sent);
        Object answer = sent.await();
        // Job 999 is unknown, so the answer must arrive through onException as a BaseModel with
        // state 1, not as a success or an error.
        assertTrue("expected a refusal, got " + answer, answer instanceof BaseModel);
        assertEquals(1, ((BaseModel<?>) answer).getState());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void addressSelectorGetsProvincesWithCities() throws Exception {
        Result<List<SelectorAddressEntity>> result = new Result<>();
        new AddressSelectorModel().getAddressData(result);
        List<SelectorAddressEntity> provinces = (List<SelectorAddressEntity>) result.await();
        // Two provinces are expected, the first 北京 holding a city of the same name.
        assertEquals(2, provinces.size());
        assertEquals("北京", provinces.get(0).getName());
        assertEquals("北京", provinces.get(0).getData().get(0).getName());
    }
}
