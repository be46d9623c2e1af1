/*
 * Loads a Gensee replay's chat record through RecordGenseeChatPresenter, which reads the room id
 * and play id from the LVDataTransfer singleton. setUp and tearDown both reset that singleton, and
 * tearDown restores the API environment that setUp replaced, so no other test sees this one's
 * values. load fills both ids, asks for the record, and idles until either callback has reported.
 */
package duia.living.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.evdanix.living_sdk.living.chat.vod.VodChatMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import appinfo.AppInfo2;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.record.chat.contract.ChatContract;
import duia.living.sdk.record.chat.presenter.RecordGenseeChatPresenter;
import standin.backend.Backend;
import testsupport.Wait;

/**
 * The Gensee replay's chat record: with no cache file beside the replay it is asked of the chat
 * record server for the replay's room and play id; a replay without a record reports the
 * server's answer as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordGenseeChatTest {
    /**
     * The environment in use before this test, put back in tearDown.
     */
    private int apiEnv;
    /**
     * JUnit builds a new instance for each test, so both lists start empty each time.
     */
    private final List<Object> ok = new ArrayList<>();
    private final List<Integer> failed = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        apiEnv = AppInfo2.getApiEnv();
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        Backend.start();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        LVDataTransfer.getInstance().resetLVData();
    }

    @After
    public void tearDown() {
        LVDataTransfer.getInstance().resetLVData();
        AppInfo2.setApiEnv(apiEnv);
    }

    private void load(String playId) throws InterruptedException {
        // The room id is the same in both tests; only the play id decides whether the server has a
        // record.
        LVDataTransfer.getInstance().getLvData().vodPostChatID = "room-501";
        LVDataTransfer.getInstance().getLvData().vodPlayUrl = playId;
        new RecordGenseeChatPresenter(new ChatContract.view() {
            @Override
            public void chatDataOK(Object obj) {
                ok.add(obj);
            }

            @Override
            public void chatDataFaile(Object obj, int type) {
                failed.add(type);
            }
        }).getOffLineChatData();
        // Waits, without asserting, until either callback has fired. If neither fires in time, the
        // test's own assertions fail instead.
        Wait.idling(() -> !(ok.isEmpty() && failed.isEmpty()), 500, 10);
    }

    @Test
    public void theReplaysChatRecordComesFromTheServer() throws Exception {
        load("vod-501");
        assertEquals(1, ok.size());
        // A successful load hands over a VodChatMessage holding at least one line.
        assertTrue(((VodChatMessage) ok.get(0)).getList().size() > 0);
    }

    @Test
    public void aReplayWithoutARecordFails() throws Exception {
        load("vod-999");
        // Exactly one failure, reported with type 2, and no success.
        assertEquals(List.of(2), failed);
    }
}
