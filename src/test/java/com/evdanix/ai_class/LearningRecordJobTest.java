/*
 * Drives the learning-record flows against a local backend, each test on its own port. One test
 * builds LearningRecordActivity and reads the first row of its class tab's list. The other uploads
 * a watch record through CourseRecordHelper, waits for the local copy, then refreshes from the
 * server and checks the synced fields. Before doing anything else, each test sets UserSession's
 * student id and loads the class list. Waits are written as conditions passed to
 * AiClassTestSupport.await.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.entity.RecordUploadEntity;
import com.evdanix.ai_class.entity.VideoRecordingBean;
import com.evdanix.ai_class.hepler.CourseRecordHelper;
import com.evdanix.ai_class.ui.learningrecord.LearningRecordActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LearningRecordJobTest {

    /**
     * Asks AiClassTestSupport.answerOf for getClassListByNet's result so the class list is loaded
     * before a screen or helper runs; the result itself is not used.
     */
    private static void loadClasses() throws Exception {
        AiClassTestSupport.answerOf(AiClassFrameHelper::getClassListByNet);
    }

    /** The learning record's class tab lists the student's watch records from the server. */
    @Test
    public void learningRecordShowsTheServersWatchRecords() throws Exception {
        // Each test uses a different port and student id, so record lookups keyed by student do
        // not match the other test's records.
        AiClassTestSupport.start(8101);
        UserSession.setStudentId(93001);
        loadClasses();

        LearningRecordActivity activity = Robolectric.buildActivity(LearningRecordActivity.class).setup().get();
        // Runs queued main-thread work for 900 ms of simulated time so the fragments exist and
        // have views before the loop inspects them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        RecyclerView list = null;
        // Picks the fragment whose arguments carry intent_int_index 0; fragments without arguments
        // or with another index are skipped, and list stays null if none matches, which fails the
        // assert.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("intent_int_index", -1) == 0) {
                list = f.getView().findViewById(R.id.rv_learning_record);
            }
        }
        assertNotNull(list);
        RecyclerView rv = list;
        // Waits until the adapter exists and holds exactly one record, the one the server returns
        // for this student.
        AiClassTestSupport.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // Measures and lays out the list by hand at 1080x1920 so RecyclerView creates and binds
        // its first row, which getChildAt(0) then reads.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        TextView top = rv.getChildAt(0).findViewById(R.id.tv_top);
        assertEquals("初级会计职称 精品班-C3101", top.getText().toString());
    }

    /** A lesson watched is kept locally, uploaded, and comes back from the server with its progress. */
    @Test
    public void watchedLessonIsUploadedAndSyncedBack() throws Exception {
        AiClassTestSupport.start(8102);
        UserSession.setStudentId(93002);
        loadClasses();
        // A watch record for class 3101, lesson 70011, with watch progress equal to max progress
        // at 300 of a video length of 3600.
        RecordUploadEntity upload = new RecordUploadEntity();
        upload.setStudentId(93002);
        upload.setClassId(3101);
        upload.setClassScheduleCourseId(70011);
        upload.setWatchProgress(300);
        upload.setMaxProgress(300);
        upload.setVideoLength(3600);
        upload.setType(0);
        // uploadRecord takes the port first, then the lesson and chapter names; the chapter name
        // given here is what the synced record must carry back.
        CourseRecordHelper.getInstance().uploadRecord(8102, upload, "3.1 货币资金", "第三章 资产");
        // The record can be found by class, lesson and student only once the upload has kept a
        // local copy.
        AiClassTestSupport.await(() -> CourseRecordHelper.getInstance().getRecordById(3101, 70011, 93002) != null);

        AtomicReference<List<VideoRecordingBean>> synced = new AtomicReference<>();
        // Only onSuccess sets the reference; an exception or error leaves it null, so the wait
        // below never sees a list.
        CourseRecordHelper.getInstance().getCourseRecordRefresh(new MVPModelCallbacks<List<VideoRecordingBean>>() {
            @Override
            public void onSuccess(List<VideoRecordingBean> list) {
                synced.set(list);
            }

            @Override
            public void onException(BaseModel baseModel) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        AiClassTestSupport.await(() -> synced.get() != null);
        // Only the first synced record is read; it must be the uploaded lesson, with its progress,
        // chapter name and a positive update time.
        VideoRecordingBean record = synced.get().get(0);
        assertEquals(70011L, record.getClassScheduleCourseId().longValue());
        assertEquals(300, record.getProgress());
        assertEquals("第三章 资产", record.getChapterName());
        assertTrue(record.getUpdateTime() > 0);
    }
}
