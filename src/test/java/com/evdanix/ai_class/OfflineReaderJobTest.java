/*
 * Exercises the textbook reader and the add-to-offline-cache screen, each opened with an intent
 * built from its IntentFactory code. The reader test writes a real one-page PDF and registers it
 * as a downloaded TextDownBean row. On pause it expects a reading record kept by TBookRecordHelper
 * and posted to the backend. A second test opens a path with no file and expects a toast and the
 * row removed. The lesson test fakes Wi-Fi and free storage, starts the download engine, taps the
 * first lesson and finds its task in DuiaDownData's shared map. setUp clears both the table and
 * the task map.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.ai_class.entity.TBookRecordEntity;
import com.evdanix.ai_class.hepler.TBookRecordHelper;
import com.evdanix.ai_class.ui.addofflinecache.view.AddOfflineCacheActivity;
import com.evdanix.ai_class.ui.opentext.view.OpenTextActivity;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.duia_offline.OfflineHelper;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.utils.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import db.AppDatabaseHelper;
import session.UserSession;
import standin.backend.Backend;

/**
 * The offline cache's class screens as the program reaches them through IntentFactory codes: a
 * downloaded textbook opened in the PDF reader (61569), and a class's lessons added to the offline
 * cache (61574).
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineReaderJobTest {

    /**
     * The Application from AiClassTestSupport.start, used for the files directory, system services
     * and the list of shown toasts.
     */
    private Application app;

    @Before
    public void setUp() {
        // Student 77101 is the id the reading record is looked up under after the pause.
        app = AiClassTestSupport.start(8101);
        UserSession.setStudentId(77101);
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().deleteAll();
        DuiaDownData.getDownTasks().clear();
    }

    @Test
    public void downloadedTextbookOpensInTheReaderAndItsPageIsKeptAndUploaded() throws Exception {
        // The PDF is written into app storage so the reader opens a real file with a valid
        // structure.
        File pdf = new File(app.getFilesDir(), "book-601.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(onePagePdf());
        }
        // Course id 601 serves as the book id: the record is later found as book 601 with study
        // book id 601, and the posted JSON must hold bookId 601.
        TextDownBean book = new TextDownBean();
        book.setClassId(3101);
        book.setCourseId(601);
        book.setDownType(1);
        book.setDownState(1);
        book.setFilepath(pdf.getPath());
        book.setBookName("经济法基础教材");
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().insert(book);

        // as the offline cache's textbook tab opens it (MyTBookFragment)
        Intent intent = IntentFactory.createIntent(61569, null);
        assertEquals(OpenTextActivity.class.getName(), intent.getComponent().getClassName());
        intent.putExtra("classId", 3101);
        intent.putExtra("filePath", pdf.getPath());
        intent.putExtra("packId", 0);
        ActivityController<OpenTextActivity> controller = Robolectric.buildActivity(OpenTextActivity.class, intent).setup();
        OpenTextActivity screen = controller.get();
        // The condition is true at once, so await serves only to run the main-looper idle.
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        });
        // first use: the guide shows over the document
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_tip).getVisibility());
        // No toast is expected here, which rules out the missing-file path covered by the next
        // test.
        assertNull(ShadowToast.getLatestToast());

        // Pausing is what must save the record: it is read right after, with no wait.
        controller.pause();
        TBookRecordEntity record = TBookRecordHelper.getInstance().getRecordById(3101, 601, 77101);
        assertNotNull(record);
        assertEquals("经济法基础教材", record.getBookName());
        assertEquals(Integer.valueOf(601), record.getStudyTbookId());
        // the record reaches the server
        AiClassTestSupport.await(() -> Backend.start().posted("/classes/uploadClassTbookRecord").size() > 0);
        String posted = Backend.start().posted("/classes/uploadClassTbookRecord").get(0).params.get("json");
        assertTrue(posted, posted.contains("\"bookId\":601"));
        // The row is reloaded by the id it got on insert; its read state must still be 0.
        TextDownBean kept = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().load(book.getId());
        assertEquals(0, kept.getReadState());
    }

    @Test
    public void missingFileIsReportedAndItsRowDropped() {
        // The row points at gone.pdf, which is never written, so the file is absent when the
        // reader opens it.
        TextDownBean book = new TextDownBean();
        book.setClassId(3101);
        book.setCourseId(602);
        book.setDownType(1);
        book.setFilepath(new File(app.getFilesDir(), "gone.pdf").getPath());
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().insert(book);

        Intent intent = IntentFactory.createIntent(61569, null);
        intent.putExtra("filePath", book.getFilepath());
        // Only filePath is passed; the missing file must be handled during setup, since the toasts
        // are read with no further idling.
        Robolectric.buildActivity(OpenTextActivity.class, intent).setup();
        boolean shown = false;
        // Toasts here use a custom view, so the text is read from its tv_toast_text; any one shown
        // toast with the message is enough.
        for (Toast toast : shadowOf(app).getShownToasts()) {
            TextView text = toast.getView().findViewById(R.id.tv_toast_text);
            shown |= "讲义不存在".equals(text.getText().toString());
        }
        assertTrue(shown);
        // A count of 0 shows the reader deleted the only row, the one whose file is missing.
        assertEquals(0, AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().count());
    }

    @Test
    public void classLessonsAreListedAndATappedOneIsAddedToTheOfflineCache() throws Exception {
        // The class list is loaded first so the screen has class 3101's data.
        AiClassTestSupport.answerOf(AiClassFrameHelper::getClassListByNet);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // When the lesson is tapped, the screen sees a connected Wi-Fi network and the storage
        // path reports free blocks.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowStatFs.registerStats(StorageUtils.getStoragePath(), 200000, 100000, 100000);
        OfflineHelper.initDown();
        // The finally block makes downDestroy run even when an assert in addsALesson fails.
        try {
            addsALesson();
        } finally {
            // the download engine's polling is per process: stop it for the next tests
            OfflineHelper.downDestroy();
        }
    }

    private void addsALesson() throws Exception {
        // as the offline cache's courseware tab opens it for a class (MyCwareFragment)
        Intent intent = IntentFactory.createIntent(61574, null);
        assertEquals(AddOfflineCacheActivity.class.getName(), intent.getComponent().getClassName());
        intent.putExtra("classId", 3101);
        AddOfflineCacheActivity screen = Robolectric.buildActivity(AddOfflineCacheActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.lv_course);
        // Waits for the adapter, then expects the server's three lessons, with 1.1 会计概念 first.
        AiClassTestSupport.await(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("1.1 会计概念", ((CourseBean) list.getAdapter().getItem(0)).getCourseName());

        // A click at position 0 with a null view and id 0 is enough to reach the list's item click
        // handling for the first lesson.
        list.performItemClick(null, 0, 0);
        // the download engine's task store is per process: earlier tests' tasks may stand in it
        AiClassTestSupport.await(() -> lesson(70001L) != null);
        DownTaskEntity task = lesson(70001L);
        assertEquals("http://cc.ssx.example/offline/cc-rec-70001.ccr", task.getDownUrl());
        assertEquals("3101", task.getClassID());
    }

    /**
     * Scans the shared task map for a course id and returns the first match, or null when there is
     * none, which the caller's wait treats as not yet there.
     */
    private static DownTaskEntity lesson(long courseId) {
        for (DownTaskEntity task : DuiaDownData.getDownTasks().values()) {
            if (task.getCourseId() == courseId) {
                return task;
            }
        }
        return null;
    }

    /** A one-page PDF (an empty page), with its cross-reference table. */
    private static byte[] onePagePdf() {
        // Objects are numbered from 1 in array order, so the catalog is 1 0 R, the pages node 2 0
        // R and the page 3 0 R, matching the references inside them.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            // Each object's byte offset is taken before it is written; these offsets fill the
            // cross-reference table.
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        // The table has objects.length + 1 entries: entry 0 is the free head with generation
        // 65535, then one in-use entry per object; with three objects the subsection header is "0
        // 4".
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // A ten-digit zero-padded offset, a five-digit generation, "n" and a space before the
            // newline make each entry exactly 20 bytes, as the PDF format requires.
            table.append(String.format("%010d 00000 n \n", offset));
        }
        // startxref holds the byte offset of the xref keyword, taken before the table was written.
        write(out, table + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        // US-ASCII gives one byte per character, so out.size() matches the byte offsets the table
        // records.
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }
}
