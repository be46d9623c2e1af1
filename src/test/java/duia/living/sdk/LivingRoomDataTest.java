/*
 * Calls the room's presenters, chat model, sensitive-word interceptor and login dialog directly.
 * Their requests go to the Backend started in setUp, in the test API environment. Each
 * asynchronous answer lands in an AtomicReference through into, or in a list through an inline
 * callback, and await idles until it appears. The red-packet test counts the records already
 * present before it grabs, so its expected amount, status and record count follow from that number
 * rather than from a fixed one.
 */
package duia.living.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import broadcast.LocalBroadcastHelper;
import config.AppConfig;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.core.helper.init.chain.DuiaInterceptor;
import duia.living.sdk.core.helper.init.chain.StateMessage;
import duia.living.sdk.core.helper.init.chain.interceptor.ChatSensitiveInterceptor;
import duia.living.sdk.core.model.RedpacketReceiveEntity;
import duia.living.sdk.core.model.RedpacketRecordDetailEntity;
import duia.living.sdk.core.model.RedpacketStatusEntity;
import duia.living.sdk.core.net.LivingBaseModel;
import duia.living.sdk.core.net.LivingMVPModelCallbacks;
import duia.living.sdk.core.presenter.RedpacketPresenter;
import duia.living.sdk.core.utils.LivingDialogUtils;
import duia.living.sdk.living.chat.model.DuiaChatModel;
import standin.backend.Backend;
import testsupport.Wait;

/**
 * The live room's data from the backend: the room's red packet (its state, a grab, who got how
 * much), the chat's sensitive words and the check of a text before it is sent; and the room's
 * login prompt, whose button asks the app to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class LivingRoomDataTest {

    /**
     * The amounts the test expects grabs to receive, in grab order. With no records yet, the next
     * grab gets 5.20, then 3.00, then 1.80; once all three are taken, a grab gets "0".
     */
    private static final String[] SHARES = {"5.20", "3.00", "1.80"};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserInfoHelper.setPrivacyAgreed(true);
        // what the app does on the user's consent: it signs its requests from now on
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        // Started before any presenter or model sends a request.
        Backend.start();
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
    }

    /**
     * Idles until the condition holds or Wait.idling gives up, then asserts it. A timeout
     * therefore fails as "timed out" rather than as a later cast on a null result.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        Wait.idling(condition, 500, 10);
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Puts whichever of the three outcomes arrives into result. A null success is stored as the
     * string "null", so a waiting non-null check still ends. A LivingBaseModel or Throwable stored
     * here makes the caller's cast fail the test.
     */
    private static <T> LivingMVPModelCallbacks<T> into(AtomicReference<Object> result) {
        return new LivingMVPModelCallbacks<T>() {
            @Override
            public void onSuccess(T t) {
                result.set(t == null ? "null" : t);
            }

            @Override
            public void onException(LivingBaseModel model) {
                result.set(model);
            }

            @Override
            public void onError(Throwable throwable) {
                result.set(throwable);
            }
        };
    }

    /**
     * Fetches the records of packet RP301 in room L301 and blocks until they arrive.
     */
    @SuppressWarnings("unchecked")
    private List<RedpacketRecordDetailEntity> detail(RedpacketPresenter presenter) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        presenter.getRecordDetail("RP301", "L301", into(result));
        await(() -> result.get() != null);
        return (List<RedpacketRecordDetailEntity>) result.get();
    }

    @Test
    public void redPacketOfTheRoomIsGrabbedOneSharePerUser() throws InterruptedException {
        RedpacketPresenter presenter = new RedpacketPresenter();
        AtomicReference<Object> status = new AtomicReference<>();
        presenter.getRedpacketStatus("L301", into(status));
        await(() -> status.get() != null);
        RedpacketStatusEntity entity = (RedpacketStatusEntity) status.get();
        assertEquals("RP301", entity.getRedPackId());

        // The records already present set every expectation below. For example, with before = 1
        // the status is 1, the grab gets "3.00" and afterwards there are 2 records. With before =
        // 3 the status is 2, the grab gets "0" and there are still 3 records.
        int before = detail(presenter).size();
        assertEquals(before < SHARES.length ? 1 : 2, entity.getStatus());
        // A user name new to each run, so no earlier run's grab already belongs to this user.
        String user = "viewer" + System.nanoTime();
        String expected = before < SHARES.length ? SHARES[before] : "0";
        // The same user grabs twice; the second grab must return the first amount, not a further
        // share.
        for (int round = 0; round < 2; round++) {
            AtomicReference<Object> grab = new AtomicReference<>();
            presenter.receiveRedpack(user, 1L, "L301", 1, 0, "title", "vid", into(grab));
            await(() -> grab.get() != null);
            assertEquals("a user keeps the share grabbed first", expected, ((RedpacketReceiveEntity) grab.get()).amount);
        }
        List<RedpacketRecordDetailEntity> after = detail(presenter);
        // The two grabs together add at most one record, capped at the three shares.
        assertEquals(Math.min(before + 1, SHARES.length), after.size());

        AtomicReference<Object> none = new AtomicReference<>();
        // A room with no red packet answers with status -1.
        presenter.getRedpacketStatus("L999", into(none));
        await(() -> none.get() != null);
        assertEquals(-1, ((RedpacketStatusEntity) none.get()).getStatus());
    }

    @Test
    public void chatTextWithASensitiveWordIsNotSent() throws InterruptedException {
        DuiaChatModel model = new DuiaChatModel();
        List<String> sent = new ArrayList<>();
        List<String> refused = new ArrayList<>();
        // Both checks are sent before either answer arrives, so they may complete in either order.
        // The lists are compared only after both have answered.
        for (String text : new String[]{"老师好", "加微信聊"}) {
            DuiaChatMessage message = new DuiaChatMessage();
            message.setStrText(text);
            message.setStrRich(text);
            model.checkMessage(0, message, new DuiaChatModel.checkMsgCallback() {
                @Override
                public void onSuccess(DuiaChatMessage m) {
                    sent.add(m.getStrText());
                }

                @Override
                public void onFailed(DuiaChatMessage m) {
                    refused.add(m.getStrText());
                }
            });
        }
        await(() -> sent.size() + refused.size() == 2);
        assertEquals(List.of("老师好"), sent);
        assertEquals(List.of("加微信聊"), refused);
    }

    @Test
    public void typedTextWithTheGiftMarkerIsStillScreened() throws InterruptedException {
        DuiaChatMessage message = new DuiaChatMessage();
        // The text opens with the gift marker but carries more text after it. It still goes
        // through the word check and is refused.
        message.setStrText("【礼物_花】加微信聊");
        message.setStrRich("【礼物_花】加微信聊");
        List<Boolean> passed = new ArrayList<>();
        new DuiaChatModel().checkMessage(0, message, new DuiaChatModel.checkMsgCallback() {
            @Override
            public void onSuccess(DuiaChatMessage m) {
                passed.add(true);
            }

            @Override
            public void onFailed(DuiaChatMessage m) {
                passed.add(false);
            }
        });
        await(() -> !passed.isEmpty());
        assertEquals(List.of(false), passed);
    }

    @Test
    public void sensitiveWordsAreKeptPerRoomType() throws InterruptedException {
        // Both cached lists are blanked first, so the await below can only be satisfied by this
        // run's requests and not by values left from an earlier test.
        AppConfig config = AppConfig.getInstance(app, "LIVING_CACHE");
        config.put("LIVING_SENSITIVE_CLASS", "");
        config.put("LIVING_SENSITIVE_OPEN", "");
        List<StateMessage> proceeded = new ArrayList<>();
        // The interceptor hands the chain on synchronously: proceeded already holds a message when
        // intercept returns, before either word list has arrived.
        new ChatSensitiveInterceptor().intercept(new DuiaInterceptor.DuiaChain() {
            @Override
            public void proceed(StateMessage stateMessage) {
                proceeded.add(stateMessage);
            }
        }, new StateMessage());
        assertEquals(10, proceeded.get(0).getState());
        // the open and class lists come from two requests, answered in either order
        await(() -> !TextUtils.isEmpty(config.getAsString("LIVING_SENSITIVE_CLASS"))
                && !TextUtils.isEmpty(config.getAsString("LIVING_SENSITIVE_OPEN")));
        // Each room type's key holds its own list: "刷课" is in the class list and "代考" in the open
        // list.
        assertTrue(config.getAsString("LIVING_SENSITIVE_CLASS").contains("刷课"));
        assertTrue(config.getAsString("LIVING_SENSITIVE_OPEN").contains("代考"));
    }

    @Test
    public void loginPromptAsksTheAppToLogIn() {
        List<Intent> relayed = new ArrayList<>();
        // Listens on the in-app broadcast for the action the dialog's button sends. It is
        // registered before the dialog exists, so the click cannot be missed.
        LocalBroadcastHelper.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent);
            }
        }, new IntentFilter("duia.living.outside.JUMP_LOGIN"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The dialog is shown through the fragment manager, whose transaction runs only when the
        // main looper is idled.
        LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_SPEAK, activity.getSupportFragmentManager(),
                "登录后发言", "咱们都是有身份的人");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Idling after the click delivers whatever the button queued on the main thread before the
        // count is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, relayed.size());
        // The speak dialog reports its place as "直播_发言"; LivingReceiveTest shows the app turning
        // that place into the login's position "r_直播_发言_livegregister".
        assertEquals("直播_发言", relayed.get(0).getStringExtra("location"));
    }
}
