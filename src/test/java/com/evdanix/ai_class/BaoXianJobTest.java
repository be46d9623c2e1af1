/*
 * Opens the insurance page the way the course home's function builds it, then plays the Flutter
 * module's side of the channel. callFromDart sends a method call through the cached engine and
 * returns the reply as text. The class comes from the helper's list fetched for this user. The
 * class fields the module gets back are checked against that class and the extras set here, and
 * the user id is checked against the one passed to start.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.evdanix.ai_class.ui_new.course_home.BaoXianActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.tool_core.helper.IntentFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import session.UserSession;

/**
 * The insurance page (IntentFactory 61552, opened from the course home's function list with the
 * class's extras): its Flutter module asks the host for the class and the user over the
 * "com.evdanix.baoxian/bxChannel" channel and gets the class it was opened for.
 */
@RunWith(RobolectricTestRunner.class)
public class BaoXianJobTest {

    /**
     * The engine is looked up in FlutterEngineCache under this key, so the lookup only succeeds
     * after the page is set up. callFromDart must return true, and the reply is read straight
     * after, with no wait. A success stores the result and an error stores its code.
     * notImplemented leaves the reply null, which String.valueOf turns into the text null.
     */
    private static String callFromDart(String method) {
        FlutterEngine engine = FlutterEngineCache.getInstance().get("duia_baoxian_xn");
        assertNotNull(engine);
        AtomicReference<Object> reply = new AtomicReference<>();
        assertTrue(engine.getDartExecutor().callFromDart("com.evdanix.baoxian/bxChannel", new MethodCall(method, null),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        reply.set(result);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.set(errorCode);
                    }

                    @Override
                    public void notImplemented() {
                    }
                }));
        return String.valueOf(reply.get());
    }

    @Test
    public void insurancePageAnswersItsModuleWithTheClassAndUser() throws Exception {
        Application app = AiClassTestSupport.start(8603);
        UserSession.setStudentId(93603);
        // The list is fetched first so that findClassById returns the class with the server's
        // skuId and classStudentId, which go into the extras below.
        AiClassTestSupport.answerOf(AiClassFrameHelper::getClassListByNet);
        ClassListBean bean = AiClassFrameHelper.findClassById(3101);
        assertNotNull(bean);

        // As the course home's insurance function builds it.
        Intent intent = IntentFactory.createIntent(61552, null);
        assertNotNull(intent);
        // Among the checked fields, projectType, classId and classStudentId are passed as extras.
        // classTypeId is not, so its value can only reach the module through the classListBean
        // extra.
        intent.putExtra("classType", 0);
        intent.putExtra("h5js", 0);
        intent.putExtra("projectType", 2);
        intent.putExtra("skuId", bean.getSkuId());
        intent.putExtra("classStudentId", bean.getClassStudentId());
        intent.putExtra("classId", bean.getClassId());
        intent.putExtra("classListBean", bean);
        BaoXianActivity page = Robolectric.buildActivity(BaoXianActivity.class, intent).setup().get();
        assertEquals(3101, page.getClassId());

        // Parsing fails unless the reply is a JSON object, for instance when no handler answered
        // and the reply is the text null.
        JsonObject info = JsonParser.parseString(callFromDart("initBaoxianInfo")).getAsJsonObject();
        assertEquals(3101, info.get("classId").getAsInt());
        // 91001 is the classStudentId the server gave this class, carried by both the extra and
        // the bean.
        assertEquals(91001, info.get("classStudentId").getAsInt());
        assertEquals(2, info.get("projectType").getAsInt());
        assertEquals(501, info.get("classTypeId").getAsInt());
        JsonObject user = JsonParser.parseString(callFromDart("getUserInfo")).getAsJsonObject();
        assertEquals(8603, user.get("userId").getAsInt());
    }
}
