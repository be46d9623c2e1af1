/*
 * Robolectric tests that open CoursePastActivity through IntentFactory.createIntent(61544,
 * bundle), with the class bean stored under "classBean". Each test polls the main looper until the
 * page has chosen one of two layouts. With dialogues, sv_more_func shows together with the
 * cl_func_ms entry; without them, cl_two_function shows. Each test then checks the other layout is
 * hidden and reads the title texts.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evdanix.ai_class.ui_new.course_home.CoursePastActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.tool_core.helper.IntentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import session.UserSession;

/**
 * Past courses (IntentFactory 61544) of a class that has ended: the page shows the class's
 * functions, with the teacher dialogues entry once the server lists dialogues for the class.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePastJobTest {

    @Test
    public void pastClassShowsItsFunctionsWithTheTeacherDialogues() throws Exception {
        Application app = AiClassTestSupport.start(8602);
        UserSession.setStudentId(93602);
        // The class list must be loaded after the user and student are set, so that class 2901 can
        // be found in it.
        AiClassTestSupport.answerOf(AiClassFrameHelper::getClassListByNet);
        ClassListBean past = AiClassFrameHelper.findClassById(2901);
        assertNotNull(past);

        Bundle bundle = new Bundle();
        bundle.putParcelable("classBean", past);
        Intent intent = IntentFactory.createIntent(61544, bundle);
        assertNotNull(intent);
        // Checks that the factory maps the id to CoursePastActivity before the activity is built
        // from the intent.
        assertEquals(CoursePastActivity.class.getName(), intent.getComponent().getClassName());
        CoursePastActivity activity = Robolectric.buildActivity(CoursePastActivity.class, intent).setup().get();
        // The layout is chosen only once the server has answered, so the test waits for
        // sv_more_func to become visible.
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.findViewById(R.id.sv_more_func).getVisibility() == View.VISIBLE;
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_func_ms).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_two_function).getVisibility());
        // The title number is the class number from the server's class list.
        assertEquals("C2901", ((TextView) activity.findViewById(R.id.tv_title_num)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_title_tip)).getText().toString().contains("重修服务期至"));
    }

    @Test
    public void classWithoutTeacherDialoguesShowsTheTwoMainFunctions() throws Exception {
        Application app = AiClassTestSupport.start(8605);
        // The bean is built by hand rather than taken from the loaded list; only these fields are
        // set.
        ClassListBean bean = new ClassListBean();
        bean.setClassId(3101);
        bean.setClassStudentId(91001);
        bean.setSkuId(1);
        bean.setClassNo("C3101");
        Bundle bundle = new Bundle();
        bundle.putParcelable("classBean", bean);
        CoursePastActivity activity = Robolectric.buildActivity(CoursePastActivity.class,
                IntentFactory.createIntent(61544, bundle)).setup().get();
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.findViewById(R.id.cl_two_function).getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, activity.findViewById(R.id.sv_more_func).getVisibility());
        // The class's short info from the server: live lessons ended, restudy service until its stop time.
        String tip = ((TextView) activity.findViewById(R.id.tv_title_tip)).getText().toString();
        // The tip is passed as the failure message, so a failing run shows the actual text.
        assertTrue(tip, tip.startsWith("直播课至") && tip.contains("重修服务期至"));
    }
}
