/*
 * Checks that a playing CC replay reports its progress. The test fills LVDataTransfer with the
 * class, user and CC ids, logs into DWLiveReplay, starts a DWReplayPlayer with RecordPlayOnline,
 * and only then builds RecordTongjiPresenter on that player. Reports are the /live/polling posts
 * whose classId matches this run's class id, so posts from earlier runs do not count. Destroying
 * the presenter must add one more post marked as the end.
 */
package duia.living.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import appinfo.AppInfo2;
import duia.living.sdk.core.floatwindow.record.RecordPlayOnline;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingVodBean;
import duia.living.sdk.living.play.presenter.RecordTongjiPresenter;
import standin.backend.Backend;
import testsupport.Wait;

/**
 * A replay that plays reports its position to the server on each polling tick, and once more
 * (as the end) when the viewer leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordProgressReportTest {

    private Application app;
    private Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserInfoHelper.setPrivacyAgreed(true);
        // what the app does on the user's consent: it signs its requests from now on
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        backend = Backend.start();
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        LVDataTransfer.getInstance().resetLVData();
    }

    /**
     * Keeps only the /live/polling posts whose classId parameter equals this run's id.
     */
    private List<Backend.Request> reports(String classId) {
        List<Backend.Request> list = backend.posted("/live/polling");
        list.removeIf(r -> !classId.equals(r.params.get("classId")));
        return list;
    }

    @Test
    public void playingReplayReportsItsProgressAndItsEnd() throws InterruptedException {
        LivingVodBean bean = LVDataTransfer.getInstance().getLvData();
        // Varies the class id from run to run; for example, a nanoTime ending in 437 gives "7437".
        String classId = String.valueOf(7000 + (int) (System.nanoTime() % 1000));
        // The same number goes into the shared bean, which is where the presenter's posts get the
        // classId that reports matches on.
        bean.classID = Integer.parseInt(classId);
        bean.userID = 42;
        bean.vodccLiveId = "CC301";
        bean.vodccRecordId = "R301";
        bean.step = 1;

        AtomicBoolean loggedIn = new AtomicBoolean();
        ReplayLoginInfo info = new ReplayLoginInfo();
        info.setLiveId("CC301");
        info.setRecordId("R301");
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo) {
                loggedIn.set(true);
            }

            @Override
            public void onException(DWLiveException e) {
            }
        }, info);
        // Logs in and then runs the main looper, so onLogin has run before the assert and before
        // playback starts.
        DWLiveReplay.getInstance().startLogin();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loggedIn.get());
        DWReplayPlayer player = new DWReplayPlayer(app);
        DWLiveReplay.getInstance().setReplayParams(new RecordPlayOnline(), app, player, null);
        // Playback starts, and idling runs the start's queued main-thread work before the
        // presenter is created.
        DWLiveReplay.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();

        // Creating the presenter on the playing player is the only step before waiting; nothing
        // else starts the reports.
        RecordTongjiPresenter presenter = new RecordTongjiPresenter(player);
        Wait.until(() -> !reports(classId).isEmpty(), 300, Duration.ofMillis(100), 10);
        List<Backend.Request> ticks = reports(classId);
        assertTrue("a polling tick reported the position", !ticks.isEmpty());
        // A polling tick is marked as not the end, with a positive progress and duration.
        assertEquals("0", ticks.get(0).params.get("isEnd"));
        assertTrue(Long.parseLong(ticks.get(0).params.get("progress")) > 0);
        assertTrue(Long.parseLong(ticks.get(0).params.get("duration")) > 0);

        // Leaving must post one more report with isEnd "1", whose progress is not behind the first
        // tick's.
        presenter.onDestroy();
        Wait.idling(() -> reports(classId).stream().anyMatch(r -> "1".equals(r.params.get("isEnd"))), 300, 10);
        Backend.Request end = reports(classId).stream().filter(r -> "1".equals(r.params.get("isEnd"))).findFirst().orElse(null);
        assertTrue("leaving reported the end", end != null);
        assertTrue(Long.parseLong(end.params.get("progress")) >= Long.parseLong(ticks.get(0).params.get("progress")));
    }
}
