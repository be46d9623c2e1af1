package com.evdanix.duiba.everyday_exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.api.fresco.FrescoApi;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.duiba.everyday_exercise.activity.AnswerActivity;
import com.evdanix.duiba.everyday_exercise.entity.Question;
import com.evdanix.duiba.everyday_exercise.fragment.AnswerFragment;
import com.evdanix.duiba.kjb_lib.db.DbHelper;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.net.Signer;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lidroid.xutils.db.sqlite.Selector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

import appinfo.AppInfo2;
import standin.backend.Backend;

/**
 * Everyday exercise: the answer screen loads paper 301 from the exercise server, one page a
 * question; choosing answers walks through the paper and the last one hands it in, with each
 * question's answer, and the questions are kept as handed in.
 */
@RunWith(RobolectricTestRunner.class)
public class EverydayExerciseTest {
    private Backend backend;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        SignatureUtils.init(app, AppInfo2.getAppType());
        Signer.init(app, AppInfo2.getAppType());
        UserInfoHelper.setPrivacyAgreed(true);
        FrescoApi.INSTANCE.initialize(app);
        backend = Backend.start();
        // what a host app does before opening the kjb screens
        KjbHelper.initialize(app, 1, "1", 1, 777, "test", 0, 0, 0, "学员", "", false);
    }

    @Test
    public void answersThePaperAndHandsItIn() throws Exception {
        int before = backend.posted("/exerciseApp/submitAnswer").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class);
        intent.putExtra("paperId", 301);
        intent.putExtra("bundle", new Bundle());
        ActivityController<AnswerActivity> controller = Robolectric.buildActivity(AnswerActivity.class, intent).setup();
        AnswerActivity activity = controller.get();
        ViewPager pager = activity.findViewById(ResourceIds.Id2.answer_vp);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());

        TextView title = page(activity, 0).requireView().findViewById(ResourceIds.Id2.answer_fg_title_tv);
        assertTrue(title.getText().toString().contains("反映企业财务状况"));

        options(activity, 0).performItemClick(null, 1, 1);          // single choice: B, then on
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        ListView multi = options(activity, 1);                       // multiple choice: A, B, D
        multi.performItemClick(null, 0, 0);
        multi.performItemClick(null, 1, 1);
        multi.performItemClick(null, 3, 3);
        activity.findViewById(ResourceIds.Id2.answer_next_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        options(activity, 2).performItemClick(null, 1, 1);          // true or false: the last, hands in

        waitFor(() -> backend.posted("/exerciseApp/submitAnswer").size() > before);
        List<Backend.Request> posted = backend.posted("/exerciseApp/submitAnswer");
        Backend.Request handIn = posted.get(posted.size() - 1);
        assertEquals("301", handIn.params.get("paperId"));
        assertEquals("777", handIn.params.get("userId"));
        JsonArray answers = JsonParser.parseString(handIn.params.get("examResult")).getAsJsonArray();
        assertEquals(3, answers.size());
        assertEquals("B", answers.get(0).getAsJsonObject().get("answer").getAsString());
        assertEquals("ABD", answers.get(1).getAsJsonObject().get("answer").getAsString());
        assertEquals("B", answers.get(2).getAsJsonObject().get("answer").getAsString());
        // the questions are kept as handed in
        waitFor(() -> {
            List<Question> kept = DbHelper.createDbUtils(activity).findAll(Selector.from(Question.class).where("paperId", "=", 301));
            if (kept == null || kept.size() != 3) return false;
            for (Question q : kept) {
                if (q.getIsSubmit() != 1) return false;
            }
            return true;
        });
    }

    private static AnswerFragment page(AnswerActivity activity, int index) {
        // the pager adds its pages when it is laid out
        ViewPager pager = activity.findViewById(ResourceIds.Id2.answer_vp);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof AnswerFragment && f.getArguments().getInt("exePaperIndex") == index && f.getView() != null) {
                    return (AnswerFragment) f;
                }
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static ListView options(AnswerActivity activity, int index) {
        ListView list = page(activity, index).requireView().findViewById(ResourceIds.Id2.answer_fg_options_lv);
        assertNotNull(list.getAdapter());
        return list;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
