package com.evdanix.xiaoneng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.MeTabLogin;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.splash.SplashActivity;
import com.evdanix.ssx.app_ssx.ui.video.VideoListFragment;
import com.google.android.material.tabs.TabLayout;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.message.Message2;
import cn.xiaoneng.message.PictureMessage;
import cn.xiaoneng.message.VoiceMessage;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The consult chat as the program opens it (the app's Xiaoneng init, then a screen's consult
 * through ConsultNavigator): the chat window runs the SDK core (ChatController, its session and
 * router) against the chat servers of the backend stand-in; what is sent is carried to the chat
 * server and the customer service's reply comes back into the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultChatTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        // the chat sessions of an earlier test end as at the app's end
        XnChatLauncher.release();
        // a user who agreed to the privacy terms starts the app from the launcher: the privacy
        // guide runs the Application's consult-chat login (its @InitMethod) and request signing
        UserInfoHelper.setPrivacyAgreed(true);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        Wait.idling(done, 1500, 10);
        assertTrue(what, done.getAsBoolean());
    }

    private XNFullActivity openFromConsult() {
        com.evdanix.ssx.app_ssx.ConsultNavigator.openConsult(app, "study_index", "c_consult", "consult", "");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(XNFullActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(XNFullActivity.class, started).setup().get();
    }

    private static boolean published(String text) {
        return Backend.start().posted("/xn/tchat/publish").stream()
                .anyMatch(r -> r.body.contains("remoteSendMessage") && r.body.contains(text));
    }

    @Test
    public void textIsCarriedAndTheReplyShows() throws Exception {
        XNFullActivity chat = openFromConsult();
        List<Message2> messages = chat.getMessages();
        ((EditText) chat.findViewById(R.id.xn_input)).setText("考试时间是什么时候？");
        Tap.on(chat.findViewById(R.id.xn_send));

        await("sent and answered: " + messages, () -> messages.size() >= 2 && messages.get(0).sendStatus == 2);
        Message2 mine = messages.get(0);
        assertEquals("考试时间是什么时候？", mine.text);
        assertEquals(AppConfig.getInstance().userId, mine.userId);
        assertTrue(published("考试时间是什么时候？"));
        Message2 reply = messages.get(1);
        assertEquals("初级会计考试每年5月举行，具体时间以当年公告为准。", reply.text);
        assertEquals("小能客服", reply.userName);
        assertEquals(2, ((android.widget.ListView) chat.findViewById(R.id.xn_list)).getAdapter().getCount());

        // text that itself holds an entity is shown as typed after it was sent
        ((EditText) chat.findViewById(R.id.xn_input)).setText("1 &lt; 2");
        Tap.on(chat.findViewById(R.id.xn_send));
        await("second sent: " + messages, () -> messages.size() >= 3 && messages.get(2).sendStatus == 2);
        assertEquals("1 &lt; 2", messages.get(2).text);
    }

    @Test
    public void pictureIsUploadedThenCarried() throws Exception {
        XNFullActivity chat = openFromConsult();
        List<Message2> messages = chat.getMessages();
        // a picture is picked once the chat is under way
        ((EditText) chat.findViewById(R.id.xn_input)).setText("你好");
        Tap.on(chat.findViewById(R.id.xn_send));
        await("connected: " + messages, () -> messages.size() >= 2 && messages.get(0).sendStatus == 2);
        File picture = new File(app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Tap.on(chat.findViewById(R.id.xn_picture));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        await("picture sent and answered: " + messages, () -> messages.size() >= 4 && messages.get(2).sendStatus == 2);
        PictureMessage sent = (PictureMessage) messages.get(2);
        assertTrue(sent.pictureThumb, sent.pictureThumb.startsWith("http://chat.xiaoneng.example/xn/file/files/"));
        assertTrue(Backend.start().posted("/xn/file/imageupload.php").size() > 0);
        assertEquals("图片已收到，老师看过后给你回复。", messages.get(3).text);
    }

    /** Presses the voice button, lets it record for holdMillis (the microphone writing amr when given), releases it. */
    private static void holdVoiceButton(XNFullActivity chat, byte[] amr, long holdMillis) throws Exception {
        View button = chat.findViewById(R.id.xn_voice);
        File dir = new File((String) AppConfig.getConfigMap().get("xn_audio_dir"));
        dir.mkdirs();
        long now = SystemClock.uptimeMillis();
        long pressed = System.currentTimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        long started = System.currentTimeMillis();
        if (amr != null) {
            // the recorder names its file by the time of the press; the microphone fills it
            for (long t = pressed; t <= started; t++) {
                try (FileOutputStream out = new FileOutputStream(new File(dir, t + "as.amr"))) {
                    out.write(amr);
                }
            }
        }
        long until = System.currentTimeMillis() + holdMillis;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + holdMillis, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static byte[] amrOfOneAndAHalfSeconds() throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write("#!AMR\n".getBytes("US-ASCII"));
        for (int i = 0; i < 75; i++) {
            byte[] frame = new byte[32];
            frame[0] = 0x3c;
            out.write(frame);
        }
        return out.toByteArray();
    }

    /** Holding the voice button records a voice (VoiceRecordController); released, it is uploaded, carried, and answered. */
    @Test
    public void heldVoiceButtonRecordsAndSendsTheVoice() throws Exception {
        XNFullActivity chat = openFromConsult();
        List<Message2> messages = chat.getMessages();
        // a voice is recorded once the chat is under way
        ((EditText) chat.findViewById(R.id.xn_input)).setText("你好");
        Tap.on(chat.findViewById(R.id.xn_send));
        await("connected: " + messages, () -> messages.size() >= 2 && messages.get(0).sendStatus == 2);

        holdVoiceButton(chat, amrOfOneAndAHalfSeconds(), 1500);

        await("voice sent and answered: " + messages + " error " + chat.getLastError(), () -> messages.size() >= 4 && messages.get(2).sendStatus == 2);
        VoiceMessage sent = (VoiceMessage) messages.get(2);
        assertTrue(sent.voiceUrl, sent.voiceUrl.endsWith("as.amr"));
        assertTrue(String.valueOf(sent.voiceLength), sent.voiceLength >= 1 && sent.voiceLength <= 3);
        assertEquals("语音已收到，老师稍后回复你。", messages.get(3).text);
    }

    /** A recording that stays empty (no microphone) is not sent; the user is asked for the recording permission. */
    @Test
    public void emptyVoiceRecordingIsNotSent() throws Exception {
        XNFullActivity chat = openFromConsult();
        List<Message2> messages = chat.getMessages();
        org.robolectric.shadows.ShadowToast.reset();
        holdVoiceButton(chat, null, 1200);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(app.getString(R.string.xn_toast_authority), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        for (Message2 m : messages) {
            assertTrue(String.valueOf(m), !(m instanceof VoiceMessage));
        }
    }

    @Test
    public void emptyInputSendsNothing() throws Exception {
        XNFullActivity chat = openFromConsult();
        ((EditText) chat.findViewById(R.id.xn_input)).setText("   ");
        Tap.on(chat.findViewById(R.id.xn_send));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(0, chat.getMessages().size());
    }

    /** The main screen's Video tab offers the consult: its robot button opens the chat window. */
    @Test
    public void theVideoTabsRobotOpensTheConsultChat() throws Exception {
        SSXMainActivity main = MeTabLogin.logIn("13700008801").get();
        Tap.on(((TabLayout) main.findViewById(R.id.tl_ssx_tabs)).getTabAt(1).view);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View robot = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoListFragment) robot = f.requireView().findViewById(R.id.iv_robot);
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the start and the login opened
        }
        Tap.on(robot);
        Intent started = shadowOf(main).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(XNFullActivity.class.getName(), started.getComponent().getClassName());
        XNFullActivity chat = Robolectric.buildActivity(XNFullActivity.class, started).setup().get();
        List<Message2> messages = chat.getMessages();
        ((EditText) chat.findViewById(R.id.xn_input)).setText("视频课怎么买？");
        Tap.on(chat.findViewById(R.id.xn_send));
        await("sent: " + messages, () -> !messages.isEmpty() && messages.get(0).sendStatus == 2);
        assertTrue(published("视频课怎么买？"));
    }

    /** A screen that offers the consult (ConsultNavigator) counts it and opens the chat window. */
    @Test
    public void consultNavigatorCountsTheConsult() throws Exception {
        int before = Backend.start().posted("/bigdata/consultation").size();
        openFromConsult();
        Wait.idling(() -> Backend.start().posted("/bigdata/consultation").size() != before, 500, 10);
        assertEquals(before + 1, Backend.start().posted("/bigdata/consultation").size());
    }
}
