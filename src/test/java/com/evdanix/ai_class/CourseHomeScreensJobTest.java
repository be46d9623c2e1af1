/*
 * Robolectric tests that follow a class's course home to the screens it starts, using the server's
 * data. Each test first calls serverClass, which starts a test user, loads the class list and
 * finds one class. It then calls openCourseHome, which opens that class and clears every start
 * recorded so far, so nextStart sees only the start caused by the test's own tap. The texts and
 * laidOutTexts helpers read what a view tree shows, and findWebView locates a page's web view. One
 * test seeds the TextDownBean table and empties both download tables before it asserts.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdanix.ai_class.hepler.ClassListFiltHelper;
import com.evdanix.ai_class.ui.queryresult.QueryResultWebActivity;
import com.evdanix.ai_class.ui.textdown.ui.TextbookActivity;
import com.evdanix.ai_class.ui.textdown.ui.TextbookDownFragment;
import com.evdanix.ai_class.ui_new.course_home.CourseHomeActivity;
import com.evdanix.ai_class.ui_new.course_home.presenter.CourseHomePresenter;
import com.evdanix.ai_class.ui_new.course_home.service_type.QueryResultsNew;
import com.evdanix.ai_class.ui_new.teacher_dialogue.TeacherDialogueListActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.TeacherDialogueBean;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import db.AppDatabaseHelper;
import db.TextDownQueryHelper;

import session.UserSession;
import x3.CoursewareDownloadHelper;

/**
 * The screens a class's course home opens (the Courses tab opens the course home through
 * AiClassFrameHelper.jumpAiClassActivity): the teacher dialogue list ("more" on the dialogue row),
 * the textbooks (教材) and the query result page (the 成绩上传 service), on the server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeScreensJobTest {

    /**
     * Loads the server's class list for this user and student, then looks up classId in it. The
     * class list must be loaded before findClassById runs, or the lookup has nothing to search.
     */
    private static ClassListBean serverClass(int userId, int studentId, int classId) throws Exception {
        Application app = AiClassTestSupport.start(userId);
        UserSession.setStudentId(studentId);
        AiClassTestSupport.answerOf(AiClassFrameHelper::getClassListByNet);
        // this learner's roll card is filled in: the class's taps are not intercepted by it
        ClassListFiltHelper.getInstance().getIsRollFill();
        ClassListFiltHelper.getInstance().setIsRollFill(1);
        // Returns null when the loaded list has no class with this id, which the first test
        // checks.
        return AiClassFrameHelper.findClassById(classId);
    }

    /** Opens the class the way the Courses tab does, once its intercept state has arrived. */
    private static CourseHomeActivity openCourseHome(ClassListBean bean) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears starts left over from setup, so getNextStartedActivity below returns the course
        // home's own start.
        drainStarts(app);
        AiClassFrameHelper.jumpAiClassActivity(app, bean);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(CourseHomeActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its presenter exists
        // before it is read.
        CourseHomeActivity activity = Robolectric.buildActivity(CourseHomeActivity.class, started).setup().get();
        // The presenter is a private field read by reflection, so renaming it breaks every test
        // that opens the course home.
        Field f = CourseHomeActivity.class.getDeclaredField("presenter");
        f.setAccessible(true);
        CourseHomePresenter presenter = (CourseHomePresenter) f.get(activity);
        // Each try lets 100 ms of main-looper time pass so posted answers are delivered; the wait
        // ends once handleFiltDialog returns false.
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !presenter.handleFiltDialog();
        });
        // Drops any start the course home made while loading, so the next nextStart sees only the
        // start caused by the test's tap.
        drainStarts(app);
        return activity;
    }

    /**
     * getNextStartedActivity consumes one recorded start per call, so looping until it returns
     * null empties the queue.
     */
    private static void drainStarts(Application app) {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
    }

    /**
     * Consumes the oldest recorded start and fails unless it targets className. It returns the
     * intent so the caller can read its extras and build the activity.
     */
    private static Intent nextStart(String className) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(className, started.getComponent().getClassName());
        return started;
    }

    /**
     * Walks the tree depth first, adding a view's own text before its children's in child order.
     * Any TextView subclass, such as a button, counts.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Adapter-backed lists create their row views only during layout, so the view is measured and
     * laid out at exactly 1080 by 2400 before it is read. Without this the walk would find no
     * rows.
     */
    private static List<String> laidOutTexts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
        return texts(view);
    }

    @Test
    public void theDialogueRowsMoreListsTheClassesTeacherDialoguesFromTheServer() throws Exception {
        ClassListBean bean = serverClass(8401, 94401, 2901);
        assertNotNull(bean);
        CourseHomeActivity home = openCourseHome(bean);
        // The tap with type 81 is expected to start the dialogue list, carrying the class id as an
        // int extra.
        home.OnItemClick(0, null, 81);
        Intent intent = nextStart(TeacherDialogueListActivity.class.getName());
        assertEquals(2901, intent.getIntExtra("classId", 0));
        TeacherDialogueListActivity list = Robolectric.buildActivity(TeacherDialogueListActivity.class, intent).setup().get();
        View rows = list.findViewById(R.id.rlv_tdl_list);
        // The test polls because the rows arrive from the server after setup. Both dialogue titles
        // must be among the laid-out texts.
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> shown = laidOutTexts(rows);
            return shown.contains("名师对话：实务冲刺") && shown.contains("名师对话：错题精讲");
        });
        // The list must hold exactly the two server dialogues, with no duplicates from repeated
        // loads.
        assertEquals(2, list.getDialogueBeans().size());
        // the rows carry the class they were opened for
        assertEquals("会计实务 2025 精讲班", list.getDialogueBeans().get(0).getClassName());
    }

    @Test
    public void aSubscriptionFromTheListCountsOnlyOnceTheServerTookIt() throws Exception {
        ClassListBean bean = serverClass(8402, 94402, 2901);
        CourseHomeActivity home = openCourseHome(bean);
        home.OnItemClick(0, null, 81);
        TeacherDialogueListActivity list = Robolectric.buildActivity(TeacherDialogueListActivity.class,
                nextStart(TeacherDialogueListActivity.class.getName())).setup().get();
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getDialogueBeans().size() == 2;
        });
        TeacherDialogueBean dialogue = list.getDialogueBeans().get(0);
        // The count is saved before the tap so the one increment can be checked afterwards.
        int count = dialogue.getSubscribCount();
        // The tap with type 83 on row 0 passes the dialogue bean itself, whose fields the test
        // then watches.
        list.OnItemClick(0, dialogue, 83);
        // nothing changes before the server answers
        assertEquals(0, dialogue.getSubscribeStatus());
        // The status turns to 1 only after the main looper has delivered the server's answer.
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return dialogue.getSubscribeStatus() == 1;
        });
        // The count must rise by exactly one, so a subscription is counted once.
        assertEquals(count + 1, dialogue.getSubscribCount());
        assertEquals("预约成功", toastText());
    }

    @Test
    public void aClassWithoutTeacherDialoguesShowsAnEmptyList() throws Exception {
        // Class 3101 is the class for which the server lists no teacher dialogues.
        ClassListBean bean = serverClass(8406, 94406, 3101);
        CourseHomeActivity home = openCourseHome(bean);
        home.OnItemClick(0, null, 81);
        TeacherDialogueListActivity list = Robolectric.buildActivity(TeacherDialogueListActivity.class,
                nextStart(TeacherDialogueListActivity.class.getName())).setup().get();
        com.evdanix.tool_core.view.ProgressFrameLayout state = list.findViewById(R.id.state_layout);
        // The test waits until the state layout reports its empty state rather than checking once,
        // because loading is asynchronous.
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return state.isEmpty();
        });
        assertTrue(list.getDialogueBeans().isEmpty());
    }

    @Test
    public void theTextbookEntryListsTheClassTypesTextbooksFromTheServer() throws Exception {
        ClassListBean bean = serverClass(8403, 94403, 3101);
        CourseHomeActivity home = openCourseHome(bean);
        // The tap with type 24 is expected to start the textbook list.
        home.OnItemClick(0, null, 24);
        Intent intent = nextStart(TextbookActivity.class.getName());
        // The class type id travels as a String extra; read with getIntExtra, it would come back
        // as the default.
        assertEquals("501", intent.getStringExtra("classTypeId"));
        TextbookActivity textbooks = Robolectric.buildActivity(TextbookActivity.class, intent).setup().get();
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ListView books = textbooks.findViewById(R.id.lv_textbooks_content);
            // The list, its adapter and at least two items may not exist yet, so the check returns
            // false before laying anything out.
            if (books == null || books.getAdapter() == null || books.getAdapter().getCount() < 2) return false;
            List<String> shown = laidOutTexts(books);
            return shown.contains("初级会计实务（2026版）") && shown.contains("经济法基础（2026版）");
        });
    }

    @Test
    public void aTextbookWhoseAddressCannotBeReadIsNotCached() throws Exception {
        ClassListBean bean = serverClass(8404, 94404, 3101);
        CourseHomeActivity home = openCourseHome(bean);
        home.OnItemClick(0, null, 24);
        TextbookActivity textbooks = Robolectric.buildActivity(TextbookActivity.class,
                nextStart(TextbookActivity.class.getName())).setup().get();
        ListView books = textbooks.findViewById(R.id.lv_textbooks_content);
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return books.getAdapter() != null && books.getAdapter().getCount() == 2;
        });
        // This call is made only for its layout, so that getChildAt(0) below has a row view to
        // click.
        laidOutTexts(books);
        // the unlocked book: the server's address does not decode, so nothing is queued
        books.performItemClick(books.getChildAt(0), 0, 0);
        // Idling runs the click's posted work, including the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("文件下载地址错误！", toastText());
        // No TextDownBean row may exist for course 88001, so the failed address must not be
        // queued.
        assertTrue(db.AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().queryBuilder()
                .where(com.evdanix.textdown.dao.TextDownBeanDao.Properties.CourseId.eq(88001L)).list().isEmpty());
    }

    @Test
    public void aDownloadFinishingLaterKeepsACachedTextbooksPdf() throws Exception {
        ClassListBean bean = serverClass(8407, 94407, 3101);
        // the first textbook was cached before: its row is complete and its PDF is on disk
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tbook_88001.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        TextDownBean book = new TextDownBean();
        book.setClasstype(501);
        book.setCourseId(88001L);
        book.setDownType(1);
        book.setDownState(1);
        book.setFilepath(pdf.getPath());
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().insert(book);
        CourseHomeActivity home = openCourseHome(bean);
        home.OnItemClick(0, null, 24);
        TextbookActivity textbooks = Robolectric.buildActivity(TextbookActivity.class,
                nextStart(TextbookActivity.class.getName())).setup().get();
        // downBeanMap is private to TextbookDownFragment and read by reflection; its keys are
        // course ids as strings.
        Field f = TextbookDownFragment.class.getDeclaredField("downBeanMap");
        f.setAccessible(true);
        Map<?, ?> shownAsCached = (Map<?, ?>) f.get(textbooks.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        // The test waits until the fragment has matched the seeded row, before the unrelated
        // download starts.
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shownAsCached.containsKey("88001");
        });
        // then a courseware download (a teacher dialogue's slides) finishes
        AtomicReference<TextDownTaskInfo> queued = new AtomicReference<>();
        CoursewareDownloadHelper.download(textbooks, 2901, 6201, -1, null, "名师对话：实务冲刺",
                "http://file.ssx.example/courseware/6201.pdf", queued::set);
        // The test joins every live thread named "down-" plus the task's file path, waiting up to
        // 30 seconds for each. If no such thread is alive, the loop returns at once.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("down-" + queued.get().getFilePath())) t.join(30000);
        }
        // The state and the file's existence are read before the cleanup, because the cleanup
        // empties the table that state is read from.
        int state = TextDownQueryHelper.getInstance().findTaskInfo(queued.get().getFilePath()).getState();
        boolean kept = pdf.exists();
        // Both tables are emptied before the assertions, so the cleanup runs even when an
        // assertion fails.
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().deleteAll();
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownTaskInfoDao().deleteAll();
        assertEquals(TextDownTaskInfo.STATE_DONE, state);
        assertTrue("the cached textbook's PDF was deleted", kept);
    }

    @Test
    public void theQueryResultServiceOpensTheResultPageForTheClassesSku() throws Exception {
        ClassListBean bean = serverClass(8405, 94405, 3101);
        CourseHomeActivity home = openCourseHome(bean);
        // The service is run directly on the course home, with no tap, and idling delivers the
        // start it makes.
        new QueryResultsNew().execute(home);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStart(QueryResultWebActivity.class.getName());
        String url = intent.getStringExtra("url");
        assertNotNull(url);
        // The sku id travels as an int extra; 1 is the sku of class 3101 in the server's data.
        assertEquals(1, intent.getIntExtra("skuId", 0));
        QueryResultWebActivity page = Robolectric.buildActivity(QueryResultWebActivity.class, intent).setup().get();
        ViewGroup content = page.findViewById(R.id.rl_content);
        WebView web = findWebView(content);
        assertNotNull("no web view", web);
        // The web view must have loaded exactly the url passed in the intent.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteOnTheQueryResultPageOpensOutsideTheApp() {
        AiClassTestSupport.start(8406);
        String url = "https://muc.learnsite.example/testsquery/1";
        QueryResultWebActivity page = Robolectric.buildActivity(QueryResultWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QueryResultWebActivity.class).putExtra("url", url)).setup().get();
        WebView web = findWebView(page.findViewById(R.id.rl_content));
        // Calls the page's WebViewClient directly with a url on another host, as if a link on the
        // page had been followed.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/exam");
        // The page itself must start an ACTION_VIEW intent, and the web view must keep its first
        // url.
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /** The text of the app's last toast (its own toast view). */
    private static String toastText() {
        // Only the newest toast is read, so earlier toasts in the same test do not affect the
        // result.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        // getView is non-null only for a toast with a custom view, which here is tool_core's
        // layout holding tv_toast_text.
        return ((TextView) toast.getView().findViewById(com.evdanix.tool_core.R.id.tv_toast_text)).getText().toString();
    }

    /**
     * Searches depth first and returns the first WebView found, or null when the tree has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
