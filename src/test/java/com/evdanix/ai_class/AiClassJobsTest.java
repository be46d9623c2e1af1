/*
 * Drives the AI-class features end to end under Robolectric. Each test first calls
 * AiClassTestSupport.start with its own user id, then works through real helpers and activities
 * and checks what they show or keep. The class-list tests go through AiClassFrameHelper. The
 * message test builds MyNewsActivity twice, so the second build proves that the read marks were
 * kept by the server and not only in the first page. The service, insurance and class-change tests
 * open their pages with the extras those pages read.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdanix.ai_class.entity.MyNewsBean;
import com.evdanix.ai_class.ui.mynews.view.MyNewsActivity;
import com.evdanix.ai_class.ui.mynews.view.NewsDetailActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The AI-class jobs through the real classes against the backend stand-in: the Courses tab's class
 * list through the bridge, and the class messages (list, read all, detail).
 */
@RunWith(RobolectricTestRunner.class)
public class AiClassJobsTest {

    @Test
    public void classListReachesTheCoursesTabThroughTheBridge() throws Exception {
        AiClassTestSupport.start(8001);
        // answerOf runs the main looper until one callback fires. A success gives the data, a
        // failure gives the BaseModel or the Throwable. The instanceof check therefore tells a
        // list from a failure, and its message prints whatever did arrive.
        Object answer = AiClassTestSupport.answerOf(AiClassFrameHelper::getClassListByNet);
        assertTrue(String.valueOf(answer), answer instanceof List);
        // The list is read back from the helper rather than from the callback, so the fetch must
        // have kept it there; this user is expected to have three classes.
        List<ClassListBean> classes = AiClassFrameHelper.getClassList();
        assertEquals(3, classes.size());
        // findClassById searches the kept list. Id 3102 is found with its course type and title,
        // while id 1 below is absent and yields null rather than an error.
        ClassListBean special = AiClassFrameHelper.findClassById(3102);
        assertNotNull(special);
        assertEquals(17, special.getClassCourseType());
        assertEquals("经济法基础 专项突破", special.getClassTypeTitle());
        assertNull(AiClassFrameHelper.findClassById(1));
    }

    @Test
    public void pinnedClassComesFirst() {
        AiClassTestSupport.start(8002);
        ClassListBean a = new ClassListBean();
        a.setClassStudentId(1);
        ClassListBean b = new ClassListBean();
        b.setClassStudentId(2);
        // Only class student id 2 is pinned, so handleCustomClassList must move b ahead of a
        // although a came first in the input, marking b with isTop 1 and leaving a at 0.
        AiClassFrameHelper.getInstance().setClassTopIds(java.util.Collections.singletonList(2));
        List<ClassListBean> sorted = AiClassFrameHelper.getInstance().handleCustomClassList(java.util.Arrays.asList(a, b));
        assertEquals(2, sorted.get(0).getClassStudentId());
        assertEquals(1, sorted.get(0).isTop());
        assertEquals(0, sorted.get(1).isTop());
    }

    @Test
    public void messagesShowAndAreMarkedReadOnTheServer() throws Exception {
        AiClassTestSupport.start(8003);
        // setup runs create, start and resume, which is expected to start the message request. The
        // list fills later, so the count of 3 is awaited rather than read at once.
        ActivityController<MyNewsActivity> controller = Robolectric.buildActivity(MyNewsActivity.class).setup();
        MyNewsActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.lv_my_news);
        AiClassTestSupport.await(() -> list.getAdapter().getCount() == 3);
        MyNewsBean first = (MyNewsBean) list.getAdapter().getItem(0);
        assertEquals("开课提醒", first.getNotice());
        TextView markAll = activity.findViewById(R.id.tv_mark_all);
        // The mark-all control is checked as shown for this user's messages before it is clicked.
        assertEquals(View.VISIBLE, markAll.getVisibility());

        markAll.performClick();
        // The loop returns false at the first item whose read sign is still 0. The wait therefore
        // ends only once every item in the adapter has been updated.
        AiClassTestSupport.await(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (((MyNewsBean) list.getAdapter().getItem(i)).getReadSign() == 0) return false;
            }
            return true;
        });
        // The server kept it: the list read again has no unread message.
        ActivityController<MyNewsActivity> again = Robolectric.buildActivity(MyNewsActivity.class).setup();
        ListView list2 = again.get().findViewById(R.id.lv_my_news);
        AiClassTestSupport.await(() -> list2.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals(1, ((MyNewsBean) list2.getAdapter().getItem(i)).getReadSign());
        }

        // The detail page gets the bean taken from the first list under the key MyNewsBean. Its
        // title and content are asserted straight after setup, with no wait.
        Intent open = new Intent().putExtra("MyNewsBean", first);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        assertEquals("开课提醒", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().contains("初级会计职称 精品班"));
    }
    @Test
    public void serviceStatusShowsTheClassServiceAndInsurancePageOpens() {
        AiClassTestSupport.start(8004);
        ClassListBean bean = new ClassListBean();
        bean.setClassId(3101);
        bean.setHasService(0);
        // The page reads the class bean and the content text from these extras. A hasService of 0
        // is the state under which the button tap below only shows a toast.
        Intent intent = new Intent().putExtra("classListBean", bean).putExtra("content", "服务期至2027年");
        com.evdanix.ai_class.ui_new.course_home.ServiceStatusActivity status =
                Robolectric.buildActivity(com.evdanix.ai_class.ui_new.course_home.ServiceStatusActivity.class, intent).setup().get();
        assertEquals("服务期至2027年", ((TextView) status.findViewById(R.id.tv_content)).getText().toString());
        // No academic service opened for this class: the tap only tells so.
        status.findViewById(R.id.tv_bt).performClick();
        // ShadowToast keeps the latest toast shown. Its text sits in a custom view, so it is read
        // through the tool_core tv_toast_text id.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertNotNull(toast);
        assertEquals("暂未开通教务服务",
                ((TextView) toast.getView().findViewById(com.evdanix.tool_core.R.id.tv_toast_text)).getText().toString());

        // The insurance page is built with no extras; finding its title view shows that it
        // inflated its layout.
        com.evdanix.ai_class.ui_new.course_home.InsureOffActivity insure =
                Robolectric.buildActivity(com.evdanix.ai_class.ui_new.course_home.InsureOffActivity.class).setup().get();
        assertNotNull(insure.findViewById(R.id.title_view));
    }
    @Test
    public void classChangePageOpensTheExchangeUrl() {
        AiClassTestSupport.start(8005);
        // The exchange page takes its address from the url extra.
        Intent intent = new Intent().putExtra("url", "http://mlist.ssx.example/exchangecourse/input?appType=1&os=2");
        com.evdanix.ai_class.ui.home.ClassChangeWebActivity page =
                Robolectric.buildActivity(com.evdanix.ai_class.ui.home.ClassChangeWebActivity.class, intent).setup().get();
        // The page must not finish itself during setup and must have created its agentWeb field,
        // which the test reads directly.
        assertTrue(!page.isFinishing());
        assertNotNull(page.agentWeb);
    }
}
