/*
 * Robolectric tests that drive a class's course home against a backend started by Backend.start().
 * Each test begins with serverClass, which starts the app for a distinct user id, sets a student
 * id and loads the class list, and most then open the home through
 * AiClassFrameHelper.jumpAiClassActivity just as the Courses tab does. Asynchronous results are
 * polled with AiClassTestSupport.await while the main looper is idled, and the activity's private
 * presenter is read through reflection. Shared singletons (the session, ClassListFiltHelper, the
 * database, backend routes) carry over between tests, so tests that change a route or table put it
 * back before they end.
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
import android.widget.TextView;

import com.evdanix.ai_class.dialog.NoticeDialog;
import com.evdanix.ai_class.entity.ClassServiceAndStatusBean;
import com.evdanix.ai_class.entity.NoticeBean;
import com.evdanix.ai_class.hepler.ClassListFiltHelper;
import com.evdanix.ai_class.ui_new.course_home.model.CourseHomeModelImpl;
import com.evdanix.ai_class.ui_new.course_home.CourseHomeActivity;
import com.evdanix.ai_class.ui_new.course_home.presenter.CourseHomePresenter;
import com.evdanix.ai_class.ui_new.course_home.service_type.AbsServiceNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.CheckNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.ExclusivePrivilegeNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.MyServiceUtilsNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.RestudyNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.SwitchClassNew;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;
import com.evdanix.tool_core.net.BaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import db.AppDatabaseHelper;
import db.TextDownQueryHelper;

import session.UserSession;
import standin.backend.Backend;
import testsupport.Wait;
import x3.CoursewareDownloadHelper;

/**
 * A class's course home, opened through the bridge the Courses tab calls
 * (AiClassFrameHelper.jumpAiClassActivity) with the class from the server's list: the home shows the
 * class, its teacher dialogue and mock exam from the server; a subscription to the dialogue is kept by
 * the server; the services follow the server's hide list and states; a read notice is not shown
 * again; an unfilled roll card intercepts the class; the popups waiting behind the notice do not
 * open once the home is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeJobTest {

    /**
     * Starts the app for userId, sets the student id, runs the networked class-list fetch through
     * answerOf so it completes before returning, then looks classId up in the loaded list; the
     * result can be null when the server's list lacks that class, which the first test asserts
     * against.
     */
    private static ClassListBean serverClass(int userId, int studentId, int classId) throws Exception {
        Application app = AiClassTestSupport.start(userId);
        UserSession.setStudentId(studentId);
        AiClassTestSupport.answerOf(AiClassFrameHelper::getClassListByNet);
        return AiClassFrameHelper.findClassById(classId);
    }

    /** Opens the class the way the Courses tab does and returns the course home it started. */
    private static ActivityController<CourseHomeActivity> openFromTheCoursesTab(ClassListBean bean) {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Drains every start already queued on the shadow application, so the next intent read
        // below is the one jumpAiClassActivity issues and not one left over from an earlier step.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        AiClassFrameHelper.jumpAiClassActivity(app, bean);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(CourseHomeActivity.class.getName(), started.getComponent().getClassName());
        // The activity is built from the very intent that was started, so it receives the bean
        // extras the bridge put there; setup() drives it through create, start and resume.
        return Robolectric.buildActivity(CourseHomeActivity.class, started).setup();
    }

    /**
     * Collects text depth-first: a TextView's own text comes first, then each child of a ViewGroup
     * in index order; a TextView with no text adds an empty string.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static List<String> listTexts(CourseHomeActivity activity) {
        View list = activity.findViewById(R.id.rlv_course_home);
        // Under Robolectric the list may create no rows without a layout pass, so it is measured
        // and laid out exactly at 1080 by 6000, tall enough that rows further down also get bound
        // and their texts show up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return texts(list);
    }

    private static CourseHomePresenter presenter(CourseHomeActivity activity) throws Exception {
        // Reads the activity's private field named "presenter"; renaming that field makes every
        // test that calls this throw NoSuchFieldException.
        Field f = CourseHomeActivity.class.getDeclaredField("presenter");
        f.setAccessible(true);
        return (CourseHomePresenter) f.get(activity);
    }

    @Test
    public void aClassOpenedFromTheCoursesTabShowsItsHomeWithTheServersData() throws Exception {
        ClassListBean bean = serverClass(8301, 93301, 3101);
        assertNotNull(bean);
        CourseHomeActivity activity = openFromTheCoursesTab(bean).get();
        assertEquals("初级会计职称 精品班", ((TextView) activity.findViewById(R.id.tv_title_name_fl)).getText().toString());
        // Each poll idles the main looper for 100 ms so network callbacks posted to the main
        // thread run, then rebuilds the list texts until both the dialogue title and the exam
        // title appear.
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> shown = listTexts(activity);
            return shown.contains("名师对话：备考第一课") && shown.contains("精品班月考 第一次");
        });
        CourseHomePresenter presenter = presenter(activity);
        // the short info's dates make the title's tip
        assertNotNull(presenter.getClassShortInfo());
        // The tip itself is the failure message, so a mismatch prints the actual text.
        assertTrue(presenter.getCourseTip(), presenter.getCourseTip().startsWith("直播课至"));
    }

    @Test
    public void aDialogueSubscriptionIsKeptByTheServer() throws Exception {
        ClassListBean bean = serverClass(8302, 93302, 3101);
        CourseHomeActivity activity = openFromTheCoursesTab(bean).get();
        CourseHomePresenter presenter = presenter(activity);
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return presenter.getTeacherDialogueBean() != null;
        });
        // The count is taken before subscribing, and status 0 is asserted first so the test starts
        // from an unsubscribed dialogue for this user; after changeSubNum the count must grow by
        // exactly one.
        int count = presenter.getTeacherDialogueBean().getSubscribCount();
        assertEquals(0, presenter.getTeacherDialogueBean().getSubscribeStatus());
        presenter.changeSubNum();
        AiClassTestSupport.await(() -> presenter.getTeacherDialogueBean().getSubscribeStatus() == 1);
        assertEquals(count + 1, presenter.getTeacherDialogueBean().getSubscribCount());

        // a new visit reads the subscription back from the server
        CourseHomeActivity again = openFromTheCoursesTab(bean).get();
        // A second activity gets its own presenter, so status 1 and count+1 here can only come
        // from the server's reply, not from the first presenter's memory.
        CourseHomePresenter second = presenter(again);
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return second.getTeacherDialogueBean() != null;
        });
        assertEquals(1, second.getTeacherDialogueBean().getSubscribeStatus());
        assertEquals(count + 1, second.getTeacherDialogueBean().getSubscribCount());
    }

    @Test
    public void servicesFollowTheServersHideListAndStates() throws Exception {
        // Called only to set up the app, session and class list; its bean is not used, and a local
        // bean with skuId 1 and type 1 is built instead.
        serverClass(8303, 93303, 3101);
        ClassListBean bean = new ClassListBean();
        bean.setSkuId(1);
        bean.setType(1);
        ClassServiceAndStatusBean status = new ClassServiceAndStatusBean();
        status.setHide(Arrays.asList("change"));
        status.setRebuild(1);
        status.setClassRebuildStatus(3);
        status.setRebuildReason("reason");
        // Listing "change" in the hide list must drop the SwitchClassNew entry, and the rebuild
        // fields (open 1, status 3, reason) must pass unchanged into the RestudyNew entry asserted
        // below.
        List<AbsServiceNew> services = MyServiceUtilsNew.getServicesFromApi(status, bean);
        RestudyNew restudy = null;
        for (AbsServiceNew s : services) {
            assertFalse("hidden service shown", s instanceof SwitchClassNew);
            // not an interview class: no interview check
            assertFalse(s instanceof CheckNew);
            if (s instanceof RestudyNew) restudy = (RestudyNew) s;
        }
        assertNotNull(restudy);
        assertEquals(1, restudy.getIsOpen());
        assertEquals(3, restudy.getStatus());
        assertEquals("reason", restudy.getReason());
    }

    @Test
    public void theServicesRefreshAgainWhenTheServerLeftOnlyOneShown() throws Exception {
        ClassListBean bean = serverClass(8309, 93309, 3101);
        Backend backend = Backend.start();
        String path = "/classes/getStudentServiceAndStatus";
        // the server shows one service (and the switch, which is drawn apart): first the notice, later the leave
        AtomicReference<String> shown = new AtomicReference<>("class_notice");
        // The handler reads shown on every request, so the reply changes without rerouting: while
        // shown is "class_notice" the hide list ends with "dropout", so the notice row shows;
        // after shown becomes "dropout" the list ends with "class_notice" instead, so only the
        // leave row shows.
        backend.route(path, (r, be) -> "{\"state\":0,\"stateInfo\":\"\",\"resInfo\":{\"hide\":[\"consult\",\"rebuild\",\"queryResult\","
                + "\"close_class\",\"check\",\"integral_center\",\"" + ("dropout".equals(shown.get()) ? "class_notice" : "dropout") + "\"],\"change\":1,\"dropout\":1,\"close\":1}}");
        try {
            ActivityController<CourseHomeActivity> home = openFromTheCoursesTab(bean);
            AiClassTestSupport.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return listTexts(home.get()).contains("班级公告") && !listTexts(home.get()).contains("休学申请");
            });
            // another page asks for the services again and the home comes back to the front
            shown.set("dropout");
            // Setting the refresh flag and then pausing and resuming the home makes it request the
            // services again, which now hit the handler with shown set to "dropout".
            AiClassFrameHelper.getInstance().setNeedrefreshCHService(true);
            home.pause().resume();
            AiClassTestSupport.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return listTexts(home.get()).contains("休学申请");
            });
            assertFalse(listTexts(home.get()).contains("班级公告"));
        } finally {
            // Restores the default route: answers come from the "services" object in
            // coursehome-data.json, keyed by the request's classId parameter, and an unknown class
            // gets state 1 with "not found".
            com.google.gson.JsonObject services = Backend.json("coursehome-data.json").getAsJsonObject("services");
            backend.route(path, (r, be) -> services.has(r.params.get("classId"))
                    ? "{\"state\":0,\"stateInfo\":\"\",\"resInfo\":" + services.get(r.params.get("classId")) + "}"
                    : "{\"state\":1,\"stateInfo\":\"not found\"}");
        }
    }

    @Test
    public void aClassWithoutClassDataFinishes() throws Exception {
        serverClass(8304, 93304, 3101);
        // An empty Intent carries no class bean, and the activity must already be finishing once
        // setup returns.
        CourseHomeActivity activity = Robolectric.buildActivity(CourseHomeActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClassNoticeIsShownUntilTheLearnerReadsIt() throws Exception {
        serverClass(8305, 93305, 3101);
        CourseHomeModelImpl model = new CourseHomeModelImpl();
        // answerOf returns whatever the callback delivered; a NoticeBean means the server has an
        // unread notice, while a plain BaseModel is the reply this test treats as no new notice.
        Object first = AiClassTestSupport.answerOf(cb -> model.getNewNotice(1, 501, 3101, 8305, cb));
        assertTrue(String.valueOf(first), first instanceof NoticeBean);
        NoticeBean notice = (NoticeBean) first;
        assertEquals("班主任王老师", notice.getUser().getUsername());

        // Saving the notice by its id marks it read on the server, so the same query made
        // afterwards must no longer yield a NoticeBean.
        AiClassTestSupport.answerOf(cb -> model.saveNotice(notice.getId(), 1, 501, 3101, cb));
        Object again = AiClassTestSupport.answerOf(cb -> model.getNewNotice(1, 501, 3101, 8305, cb));
        // read: the server has no new notice for the class
        assertTrue(String.valueOf(again), again instanceof BaseModel);
    }

    @Test
    public void anUnfilledRollCardInterceptsTheClassAndASignedOnePasses() throws Exception {
        serverClass(8306, 93306, 3101);
        ClassListFiltHelper helper = ClassListFiltHelper.getInstance();
        // Before the roll card is marked filled the first call yields 1; after setIsRollFill(1)
        // the second yields 0, and the third argument set yields 6. In each of these three cases
        // the network check is true exactly when the code is nonzero.
        assertEquals(1, helper.isNeedIntercept(91101, 0, 1, 0, 0));
        assertTrue(helper.isNeedInterceptByNet(91101));
        // The helper is a singleton, so this setter changes the result of every later
        // isNeedIntercept call; the order of the three checks matters.
        helper.setIsRollFill(1);
        assertEquals(0, helper.isNeedIntercept(91102, 1, 2, 0, 0));
        assertFalse(helper.isNeedInterceptByNet(91102));
        // a formal class with months of insurance left asks for the insurance
        assertEquals(6, helper.isNeedIntercept(91103, 1, 1, 0, 3));
        assertTrue(helper.isNeedInterceptByNet(91103));
    }

    @Test
    public void theOtherClassesPanelListsTheClassesSatInOnAndOpensOne() throws Exception {
        ClassListBean bean = serverClass(8307, 93307, 3101);
        // this user's roll card is filled in (the helper follows the logged-in user first)
        ClassListFiltHelper.getInstance().getIsRollFill();
        ClassListFiltHelper.getInstance().setIsRollFill(1);
        CourseHomeActivity activity = openFromTheCoursesTab(bean).get();
        CourseHomePresenter presenter = presenter(activity);
        // the class's intercept state (agreement signed) has arrived: taps are not intercepted
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The intercept state counts as arrived once the presenter holds a non-empty tcp bean
            // list; handleFiltDialog returning false then shows a tap would not be intercepted.
            return presenter.getTcpBeans() != null && !presenter.getTcpBeans().isEmpty();
        });
        assertFalse(presenter.handleFiltDialog());
        // Item type 13 is the tap that must bring up the other-classes panel, which the following
        // wait checks by its visibility and its class text.
        activity.OnItemClick(0, null, 13);
        View panel = activity.findViewById(R.id.rl_other_layout);
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The panel is measured and laid out again on every poll, since rows bound after the
            // last pass would otherwise not be children yet.
            panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
            panel.layout(0, 0, 1080, 1500);
            return panel.getVisibility() == View.VISIBLE && texts(panel).contains("C3201");
        });
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        // findText returns the clickable row holding the text, not the TextView, because the row
        // carries the click listener; a missing row would throw here.
        findText(panel, "C3201").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.evdanix.ai_class.ui_new.course.view.other.OtherActivity", started.getComponent().getClassName());
        // The started activity must carry the tapped class as a serializable OtherClassBean under
        // "otherClassBean", with class id 3201.
        assertEquals(3201, ((com.evdanix.ai_class.entity.OtherClassBean) started.getSerializableExtra("otherClassBean")).getClassId());
    }

    @Test
    public void aDownloadFinishingLaterKeepsTheDialoguesCachedSlides() throws Exception {
        ClassListBean bean = serverClass(8308, 93308, 3101);
        // the dialogue's slides were cached before: the row is complete and the file is on disk
        File slides = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "6_6101_6101.pdf");
        Files.write(slides.toPath(), "%PDF-1.4".getBytes());
        TextDownBean cached = new TextDownBean();
        cached.setClassId(3101);
        cached.setCourseId(6101L);
        cached.setDownType(6);
        cached.setDownState(1);
        cached.setFileName("6101.pdf");
        cached.setFilepath(slides.getPath());
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().insert(cached);
        CourseHomeActivity activity = openFromTheCoursesTab(bean).get();
        CourseHomePresenter presenter = presenter(activity);
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Waiting until the presenter resolves a type-6 row proves the cached entry was loaded
            // before the second download starts.
            return presenter.getTextDownBean(6) != null;
        });
        // then another dialogue's slides finish downloading
        AtomicReference<TextDownTaskInfo> queued = new AtomicReference<>();
        // Downloads slides for a different class and course; the callback captures the queued task
        // info, whose file path is also in the worker thread's name.
        CoursewareDownloadHelper.download(activity, 2901, 6201, -1, null, "名师对话：实务冲刺",
                "http://file.ssx.example/courseware/6201.pdf", queued::set);
        // Joins the thread named "down-" plus that file path for up to 30 s; if no such thread is
        // alive the loop does not wait. Idling the main looper afterwards runs whatever the
        // download posted when it finished.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("down-" + queued.get().getFilePath())) t.join(30000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The state and the file's existence are read before both tables are cleared, so the
        // cleanup runs even when an assertion below fails and later tests start with empty tables.
        int state = TextDownQueryHelper.getInstance().findTaskInfo(queued.get().getFilePath()).getState();
        boolean kept = slides.exists();
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().deleteAll();
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownTaskInfoDao().deleteAll();
        assertEquals(TextDownTaskInfo.STATE_DONE, state);
        assertTrue("the dialogue's cached slides were deleted", kept);
    }

    @Test
    public void popupsWaitingBehindTheNoticeDoNotOpenOnTheHomeOnceItIsGone() throws Exception {
        ClassListBean bean = serverClass(8310, 93310, 3101);
        // this user's roll card is filled in (the helper follows the logged-in user first)
        ClassListFiltHelper.getInstance().getIsRollFill();
        ClassListFiltHelper.getInstance().setIsRollFill(1);
        Backend backend = Backend.start();
        // the server asks for a rating of the class service: it waits behind the class's notice
        backend.route("/member/getServiceFeedback", (r, be) -> "{\"state\":0,\"stateInfo\":\"\",\"resInfo\":{\"id\":1}}");
        try {
            ActivityController<CourseHomeActivity> home = openFromTheCoursesTab(bean);
            CourseHomeActivity activity = home.get();
            // the learner taps the exclusive-privilege service as the home opens: its popup waits too
            new ExclusivePrivilegeNew().execute(activity);
            // feedFinish is private; the wait ends only once a NoticeDialog fragment is attached
            // and that flag is true, so both waiting popups are queued before the home is
            // destroyed.
            Field asked = CourseHomePresenter.class.getDeclaredField("feedFinish");
            asked.setAccessible(true);
            CourseHomePresenter presenter = presenter(activity);
            AiClassTestSupport.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                try {
                    return activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NoticeDialog)
                            && asked.getBoolean(presenter);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            // the home is destroyed while the notice is up (closing it); what the main thread then
            // leaves uncaught ends the process on a phone
            List<Throwable> uncaught = new CopyOnWriteArrayList<>();
            // The main thread's handler is swapped for one that only records, so any exception
            // from tasks run after destroy is collected for the assertion; the original handler is
            // put back in finally.
            Thread.UncaughtExceptionHandler crash = Thread.currentThread().getUncaughtExceptionHandler();
            Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
            try {
                home.pause().stop().destroy();
                // Three rounds, each about 1.1 s through Wait.throttle followed by running all due
                // main-thread tasks, give delayed posts time to fire after the home is gone.
                for (int i = 0; i < 3; i++) {
                    Wait.throttle(Duration.ofMillis(1100));
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } finally {
                Thread.currentThread().setUncaughtExceptionHandler(crash);
            }
            assertTrue("a popup opened on the gone home: " + uncaught, uncaught.isEmpty());
            assertEquals(View.GONE, activity.findViewById(R.id.cl_unbind).getVisibility());
        } finally {
            // The feedback route is set back to a null answer so later tests get no rating popup.
            backend.route("/member/getServiceFeedback", (r, be) -> null);
        }
    }

    /** The row (the clickable parent) that shows the text. */
    private static View findText(View view, String text) {
        // A match needs the TextView to be a direct child of a view with click listeners, and that
        // parent is returned; otherwise the search recurses into each child in order and returns
        // the first hit, or null. contentEquals compares the CharSequence, so styled text still
        // matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child instanceof TextView && text.contentEquals(((TextView) child).getText()) && view.hasOnClickListeners()) return view;
                View found = findText(child, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
