package com.evdanix.xiaoneng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.backend.Backend;

/**
 * The consult chat: XnChatLauncher opens the Xiaoneng chat window, and text, a picture and a voice
 * message sent there show in the list with the customer service's replies from the chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultChatTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
        // the SDK's recorder writes voice only to mounted storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    private static void await(List<JSONObject> messages, int count) throws InterruptedException {
        for (int i = 0; i < 500 && messages.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("messages: " + messages, messages.size() >= count);
    }

    @Test
    public void sendTextPictureVoiceAndGetReplies() throws Exception {
        XnChatLauncher.startChatWithId(app, "42");
        Bundle main = new Bundle();
        main.putString("xnId", "kf_setting_1");
        main.putString("groupName", "会计咨询");
        main.putString("appName", "ssx");
        XnChatLauncher.setMainParams(main);
        XnChatLauncher.setActivityType(0);
        XnChatLauncher.startChat(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(XNFullActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<XNFullActivity> controller = Robolectric.buildActivity(XNFullActivity.class, started).setup();
        XNFullActivity chat = controller.get();
        List<JSONObject> messages = chat.getMessages();

        ((EditText) chat.findViewById(R.id.xn_input)).setText("考试时间是什么时候？");
        chat.findViewById(R.id.xn_send).performClick();
        await(messages, 2);
        assertEquals("user", messages.get(0).getString("from"));
        assertEquals("考试时间是什么时候？", messages.get(0).getString("content"));
        assertEquals("kefu", messages.get(1).getString("from"));
        assertEquals("初级会计考试每年5月举行，具体时间以当年公告为准。", messages.get(1).getString("content"));

        File picture = new File(app.getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        chat.findViewById(R.id.xn_picture).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(messages, 4);
        assertEquals("picture", messages.get(2).getString("type"));
        assertEquals("图片已收到，老师看过后给你回复。", messages.get(3).getString("content"));

        View voice = chat.findViewById(R.id.xn_voice);
        long now = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        SystemClock.sleep(2000);
        Thread.sleep(2000); // the SDK's recorder times the voice by the wall clock
        voice.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 0, 0, 0));
        await(messages, 6);
        assertEquals("voice", messages.get(4).getString("type"));
        assertEquals(2, messages.get(4).getInt("duration"));
        assertEquals("语音已收到，老师稍后回复你。", messages.get(5).getString("content"));

        // the list shows the conversation
        assertEquals(6, ((android.widget.ListView) chat.findViewById(R.id.xn_list)).getAdapter().getCount());
        controller.pause().stop().destroy();
    }

    /** A screen that offers the consult (ConsultNavigator) counts it and opens the chat window. */
    @Test
    public void consultNavigatorOpensTheChat() throws Exception {
        com.evdanix.duiba.base_core.global.config.ApplicationHelper.Companion.setMAppContext(app);
        com.evdanix.xntongji.XnTongjiUtils.init(app, 0, 1, "standin", true);
        XnChatLauncher.startChatWithId(app, "45");
        XnChatLauncher.setActivityType(0);
        int before = Backend.start().posted("/bigdata/consultation").size();
        com.evdanix.ssx.app_ssx.ConsultNavigator.openConsult(app, "study_index", "c_consult", "consult", "");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(XNFullActivity.class.getName(), started.getComponent().getClassName());
        for (int i = 0; i < 500 && Backend.start().posted("/bigdata/consultation").size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(before + 1, Backend.start().posted("/bigdata/consultation").size());
    }

    @Test
    public void emptyInputSendsNothing() throws Exception {
        XnChatLauncher.startChatWithId(app, "43");
        Intent intent = new Intent(app, XNActivity.class).putExtra("settingid", "kf_setting_2");
        XNActivity chat = Robolectric.buildActivity(XNActivity.class, intent).setup().get();
        int before = Backend.start().posted("/xn/chat/send").size();
        ((EditText) chat.findViewById(R.id.xn_input)).setText("   ");
        chat.findViewById(R.id.xn_send).performClick();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(before, Backend.start().posted("/xn/chat/send").size());
        assertEquals(0, chat.getMessages().size());
    }
}
