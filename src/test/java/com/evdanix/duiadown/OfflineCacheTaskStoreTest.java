/*
 * Checks the download task table through its DAO: a task's changed state survives an update and a
 * fresh query, and the offline lookup returns a stored audio path by its ccId only for the row the
 * test treats as finished. Each test starts from an emptied table.
 */
package com.evdanix.duiadown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.evdanix.module_frame.offline.OfflineFrameHelper;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.textdown.dao.DownTaskEntityDao;

import db.AppDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfflineCacheTaskStoreTest {

    private DownTaskEntityDao dao;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The DAO comes from the app's shared database helper, so rows persist between tests
        // unless cleared.
        dao = AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao();
        // Clearing here keeps rows from an earlier test out of the counts and lookups below.
        dao.deleteAll();
    }

    /**
     * The ccId is stored as the download URL, which is the column the ccId lookups below are
     * expected to match; the course id is fixed at 7 so a test can check it survives a round trip.
     */
    private DownTaskEntity task(String fileName, String ccId, int downType, int status, String path) {
        DownTaskEntity t = new DownTaskEntity();
        t.setFileName(fileName);
        t.setDownUrl(ccId);
        t.setDownType(downType);
        t.setStatus(status);
        t.setFilePath(path);
        t.setCourseId(7);
        return t;
    }

    @Test
    public void taskKeepsItsStateAcrossTheStore() {
        // insertOrReplace returns the row id, which load uses to fetch the same task back.
        long id = dao.insertOrReplace(task("a.mp4", "cc1", 10, 200, "/x/a.mp4"));
        DownTaskEntity stored = dao.load(id);
        stored.setStatus(400);
        stored.setStart(1024);
        stored.setEnd(1024);
        dao.update(stored);
        // Drops the DAO's cached entities, so the query must read the stored row rather than hand
        // back the object changed above.
        dao.detachAll();

        List<DownTaskEntity> rows = dao.queryBuilder()
                .where(DownTaskEntityDao.Properties.FileName.eq("a.mp4")).list();
        assertEquals(1, rows.size());
        assertEquals(400, rows.get(0).getStatus());
        assertEquals(1024, rows.get(0).getEnd());
        assertEquals(7, rows.get(0).getCourseId());
    }

    @Test
    public void onlyAFinishedAudioIsFoundByItsCcIdThroughTheOfflineBridge() {
        // The two audio rows (downType 20) differ only in status and ccId: the lookup must return
        // the path for status 400 and null for status 200.
        dao.insertOrReplace(task("b.mp3", "ccDone", 20, 400, "/x/b.mp3"));
        dao.insertOrReplace(task("c.mp3", "ccRunning", 20, 200, "/x/c.mp3"));

        assertEquals("/x/b.mp3", OfflineFrameHelper.getAudioFilePathByCCId("ccDone"));
        assertNull(OfflineFrameHelper.getAudioFilePathByCCId("ccRunning"));
        // An empty ccId matches no row and yields null.
        assertNull(DuiaDownHelper.getAudioFilePathByCCId(""));
    }
}
