/*
 * Checks that AiClassFrameHelper.jumpAiClassActivity opens SpecialActivity for class 3102 from the
 * loaded class list. It then builds that activity from the very intent that was started and waits
 * for the chapter text to appear. A recursive walk over the view tree collects every TextView's
 * text, so the asserts do not depend on which view holds a chapter name.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.ai_class.ui_new.course.view.special.SpecialActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

/**
 * A special class (course type 1) opened the way the Courses tab opens a class: the special page
 * starts, hosts its course fragment with the class's top row, and shows the class's chapters from
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialClassJobTest {

    /**
     * Depth-first: a view's own text comes before its children's, and views that are neither
     * TextView nor ViewGroup add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void aSpecialClassFromTheCoursesTabOpensTheSpecialPageWithItsChapters() throws Exception {
        Application app = AiClassTestSupport.start(8311);
        UserSession.setStudentId(93311);
        AiClassTestSupport.answerOf(AiClassFrameHelper::getClassListByNet);
        // findClassById gives null when the list lacks class 3102, which the assert reports with
        // its message.
        ClassListBean bean = AiClassFrameHelper.findClassById(3102);
        assertNotNull("the special class is in the server's list", bean);

        // Every intent started earlier is drained, so the next one read is the one
        // jumpAiClassActivity starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        AiClassFrameHelper.jumpAiClassActivity(app, bean);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(SpecialActivity.class.getName(), started.getComponent().getClassName());

        // Building from the started intent gives the activity the same extras the jump set.
        SpecialActivity activity = Robolectric.buildActivity(SpecialActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        // Chapters arrive from the server after setup, so the test waits on the collected text
        // rather than checking a fixed view at once.
        AiClassTestSupport.await(() -> texts(root).contains("第一章 经济法概论"));
        assertTrue(texts(root).contains("电子教材"));
    }
}
