/*
 * Runs a watched lecture through the watch history. The uploader stores the lecture record and
 * polls the server, and watching on updates that one record rather than adding another. The
 * download fetches the server's records into the local table, and the upload sends the pending
 * ones and marks them uploaded. Setup starts the local backend with consent and user 9001, and the
 * checks wait on work that runs off the main thread.
 */
package com.evdanix.duiavideomiddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evdanix.duiavideomiddle.bean.UploadBean;
import com.evdanix.duiavideomiddle.bean.VideoWatchHistory;
import com.evdanix.duiavideomiddle.dao.SQLiteHelper;
import com.evdanix.duiavideomiddle.dao.UploadBeanOprDao;
import com.evdanix.duiavideomiddle.record.UploadServiceManager;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import session.UserSession;
import standin.backend.Backend;
import testsupport.Wait;

/** The watch history: a watched lecture is kept, reported, uploaded and the server's records fetched. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {

    private Application app;
    private Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        // as a user who agreed: consent stored and what the app does on consent (request signing)
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        backend = Backend.start();
        SQLiteHelper.recoverHelper();
        // User 9001 owns every record written and queried below.
        UserSession.setUserId(9001);
    }

    /**
     * Checks up to 100 times, 50 ms apart; the assertion fails the test here if the condition
     * never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        Wait.until(done, 100, () -> Thread.sleep(50));
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void watchedLectureIsKeptReportedUploadedAndSynced() throws Exception {
        UploadServiceManager manager = UploadServiceManager.getInstance(app);
        // Polls posted before this point are ignored, so only the one for lecture 7 is checked.
        int polls = backend.posted("/video/polling").size();
        UploadServiceManager.getStudyRecordUploader(app).uploadStudyRecord(12L, 0, 1, 7L, 0L, 150, 0, 50,
                System.currentTimeMillis(), "s-1", 1, 300000, 1, 30);
        // Records lecture 7 of course 12 at a progress of 150, which also sends a poll naming the
        // lecture.
        UploadServiceManager.getStudyRecordUploader(app).uploadLectureRecord(12, 7L, 150, 50, 0, 7, "会计基础 第7讲", "300", "");
        await(() -> backend.posted("/video/polling").size() > polls);
        assertEquals("7", backend.posted("/video/polling").get(polls).params.get("lectureId"));

        // kept: one record per lecture, watched further it is updated
        UploadServiceManager.getStudyRecordUploader(app).uploadLectureRecord(12, 7L, 240, 80, 0, 7, "会计基础 第7讲", "300", "");
        List<VideoWatchHistory> history = manager.getVideoWatchInfoByUserId(9001);
        assertEquals(1, history.size());
        assertEquals(7, history.get(0).getLectureId());
        assertTrue(manager.getLastVideoInfoByCourse(app, 12, 9001).contains("\"timeProgress\":\"240\""));
        // The day's play time is 240, the latest progress, not the sum 150 + 240 = 390.
        assertEquals(240, manager.getDayPlayVideoTime(app));
        // Course 13 has no record, which gives an empty string rather than null.
        assertEquals("", manager.getLastVideoInfoByCourse(app, 13, 9001));

        // synced: the server's records of the user come back (lecture 8 was watched elsewhere)
        assertNull(UploadBeanOprDao.getInstance().findUploadBeanByLectureId(8, 9001, app));
        manager.startDownload(new HashMap<String, Integer>());
        // The download runs in the background, so the test waits for lecture 8 to appear locally.
        await(() -> UploadBeanOprDao.getInstance().findUploadBeanByLectureId(8, 9001, app) != null);
        UploadBean fetched = UploadBeanOprDao.getInstance().findUploadBeanByLectureId(8, 9001, app);
        assertEquals("120", fetched.getTimeProgress());
        // Lecture 7 from this device and lecture 8 from the server make two history entries.
        assertEquals(2, manager.getVideoWatchInfoByUserId(9001).size());

        // uploaded: the pending record goes to the server and is then marked uploaded
        int uploads = backend.posted("/video/uploadVideoHistory").size();
        manager.uploadVideoHistory();
        // Done once no record is left with the not-uploaded flag; the request is then checked for
        // lecture 7.
        await(() -> UploadBeanOprDao.getInstance().findAllUpdateData(app, UploadServiceManager.NOT_UPLOADED).isEmpty());
        assertTrue(backend.posted("/video/uploadVideoHistory").get(uploads).params.get("userTakings").contains("\"lectureId\":7"));
    }
}
