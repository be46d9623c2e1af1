/*
 * Drives entry into a room end to end. The navigator starts a screen, the test takes that intent
 * from the application's started activities and builds the activity from it with Robolectric, then
 * polls until the expected chat lines appear. The chat lines are read from the ChatViewManager's
 * private conversation by reflection, not from rendered views. setUp puts the device on wifi and
 * sets a logged-in user. The static await is shared with LivingReceiveTest.
 */
package duia.living.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evdanix.tool_core.entity.OpenClassesEntity;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import duia.living.sdk.chat.tools.ChatViewManager;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.chat.tools.DuiaConversation;
import duia.living.sdk.chat.widget.DuiaChatMessageView;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.living.play.view.LivingActivity;
import duia.living.sdk.record.play.view.RecordActivity;
import navigation.LiveNavigatorProvider;
import session.UserSession;
import standin.backend.Backend;
import testsupport.Wait;

/**
 * Entering an open class's live room and its replay the way the open-course screen does
 * (LiveNavigatorProvider): the room opens with the chat the room's chat server had, and a message
 * the viewer sends shows in the list and reaches the chat server; a past session opens the replay,
 * whose chat plays back with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LivingRoomJoinTest {

    @Before
    public void setUp() {
        UserInfoHelper.setPrivacyAgreed(true);
        // what the app does on the user's consent: it signs its requests from now on
        GlobalDataManager.getInstance().onPrivacyAgreed(RuntimeEnvironment.getApplication());
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        Backend.start();
        // on wifi, so the room plays without asking about mobile data
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        UserSession.setUserId(8101);
        UserSession.setUserInfo("学员甲", "");
    }

    /**
     * Waits through Wait.until, then asserts, so running out of time fails as "timed out". It is
     * package-visible because LivingReceiveTest waits with it too.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        Wait.until(done, 600, java.time.Duration.ofMillis(100), 10);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Every text shown under a view. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** The chat list's messages ("name: text" each), as its conversation holds them. */
    static String chatLines(Activity activity) {
        // Until the room has inflated its chat view, this returns "" instead of throwing, so a
        // polling contains check stays false and keeps waiting.
        View found = activity.findViewById(R.id.view_chatmessage);
        if (!(found instanceof DuiaChatMessageView)) return "";
        try {
            // Reads ChatViewManager's private field by its name "conversation"; if the field is
            // renamed, every call fails with an AssertionError.
            java.lang.reflect.Field f = ChatViewManager.class.getDeclaredField("conversation");
            f.setAccessible(true);
            DuiaConversation conversation = (DuiaConversation) f.get(((DuiaChatMessageView) found).getViewManager());
            StringBuilder out = new StringBuilder();
            for (DuiaChatMessage m : conversation.getMessageList()) {
                // One line per message, "name: text | rich", so a contains check matches either
                // the plain or the rich text.
                out.append(m.getSendName()).append(": ").append(m.getStrText()).append(" | ").append(m.getStrRich()).append('\n');
            }
            return out.toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes the next screen the application started and fails if there is none.
     */
    private static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /**
     * The live id also serves as the CC live id. operatorCompany and states pick the kind of room:
     * (0, 1) opens LivingActivity below, while (1, 0) with record ids opens RecordActivity.
     */
    private static OpenClassesEntity openClass(int id, String liveId, int operatorCompany, int states) {
        OpenClassesEntity e = new OpenClassesEntity();
        e.setId(id);
        e.setTitle("初级会计实务：存货的核算");
        e.setTeacherName("王老师");
        e.setLiveId(liveId);
        e.setCcliveId(liveId);
        e.setOperatorCompany(operatorCompany);
        e.setStates(states);
        e.setStartTime("20:00");
        e.setEndTime("21:00");
        return e;
    }

    @Test
    public void liveRoomShowsTheRoomsChatAndSendsOne() throws Exception {
        LiveNavigatorProvider.getInstance().getNavigator().enterRoom(openClass(301, "L301", 0, 1));
        Intent intent = started();
        assertEquals(LivingActivity.class.getName(), intent.getComponent().getClassName());

        LivingActivity room = Robolectric.buildActivity(LivingActivity.class, intent).setup().get();
        // The room's existing chat from the chat server must show before the viewer sends
        // anything.
        await(() -> chatLines(room).contains("同学们好，今晚讲存货的核算"));

        EditText input = room.view_chatinput.getBmc_layout().getmEv_input_chat();
        input.setText("老师讲得好清楚");
        room.view_chatinput.sendMessage(0, 0);
        // The sent text must appear both in the local list and as a /live/chat/send post carrying
        // the message and room L301.
        await(() -> chatLines(room).contains("老师讲得好清楚"));
        await(() -> Backend.start().posted("/live/chat/send").stream()
                .anyMatch(r -> "老师讲得好清楚".equals(r.params.get("message")) && "L301".equals(r.params.get("roomId"))));
    }

    @Test
    public void pastSessionOpensTheReplayWithItsChat() throws Exception {
        OpenClassesEntity past = openClass(281, "L281", 1, 0);
        // These two ids feed the replay: V281 ends up as LVDataTransfer's vodccRecordId, checked
        // at the end, while L281 travels as the intent's CurrentLiveId.
        past.setRecordRoomId("D281");
        past.setCcPlaybackId("V281");
        LiveNavigatorProvider.getInstance().getNavigator().enterRoom(past);
        Intent intent = started();
        assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("L281", intent.getStringExtra("CurrentLiveId"));

        RecordActivity replay = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        // The replay's chat history loads along with the replay.
        await(() -> chatLines(replay).contains("坏账准备怎么计提？"));
        assertEquals("V281", LVDataTransfer.getInstance().getLvData().vodccRecordId);
    }
}
