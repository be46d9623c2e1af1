/*
 * Shows the exam point detail dialog in a bare FragmentActivity with two points as arguments, then
 * acts as its Dart side: a weChat call with action 103 on the module's method channel must start
 * the question container with the chosen point's id and one id for each point.
 */
package com.evdanix.duiavideomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evdanix.duiavideomodule.fragments.dialogfragment.ExamPointDetailDiaglogFragment;
import com.evdanix.video.model.ExamPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The exam point details (a Flutter page in a dialog): an exam point chosen there (action 103)
 * opens the question container with the ids of all the points, each by its last attempt.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamPointDetailDialogTest {
    private static final String METHOD = "com.evdanix.flutter.flutter_module_video/method";

    @Test
    public void theChosenPointOpensTheQuestionsWithEveryPointsPaper() {
        ArrayList<ExamPoint> points = new ArrayList<>();
        // The expected list shows the rule: point 5001, with -1 and a null id, contributes its own
        // id, while point 5002, with 1 and u-77, contributes u-77.
        points.add(new ExamPoint("", "", "5001", 0, -1, null, "", "会计概述", "", "", ""));
        points.add(new ExamPoint("", "", "5002", 0, 1, "u-77", "", "会计要素", "", "", ""));
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_DATA", new HashMap<String, Object>());
        args.putSerializable("EXTRA_LIST_DATA", points);
        ExamPointDetailDiaglogFragment details = new ExamPointDetailDiaglogFragment();
        details.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        details.show(host.getSupportFragmentManager(), "exam_points");
        // Idling runs the pending show transaction, so the dialog is created and shown before its
        // flutterEngine is used.
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> point = new HashMap<>();
        point.put("id", "5001");
        point.put("lastDoStatus", -1);
        Map<String, Object> call = new HashMap<>();
        call.put("action", 103);
        call.put("content", point);
        // callFromDart must report that a handler took the call. The Result callbacks stay empty
        // because only the started intent is checked.
        assertTrue(details.flutterEngine.getDartExecutor().callFromDart(METHOD, new MethodCall("weChat", call),
                new MethodChannel.Result() {
                    public void success(Object result) { }
                    public void error(String code, String message, Object details) { }
                    public void notImplemented() { }
                }));
        // The intent the dialog asked the host to start; if it is null, the next line fails.
        Intent toQuestions = shadowOf(host).getNextStartedActivity();
        assertEquals("5001", toQuestions.getStringExtra("examId"));
        assertEquals(Arrays.asList("5001", "u-77"), toQuestions.getStringArrayListExtra("examlistIds"));
    }
}
