/*
 * Forwards every player call of the live room to one kit chosen on first use: the Gensee kit when
 * the play type is Gensee online, the CC kit for any other type. The choice is made once per proxy
 * and never changes, so the play type must be settled before the first call. sendChatMessage picks
 * the chat service by the kit's core object.
 */
package duia.living.sdk.living.play.playerkit;

import android.content.Context;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.DWLive;
import com.gensee.entity.ChatMsg;
import com.gensee.player.Player;

import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.utils.PlayTypeUtils;
import duia.living.sdk.core.view.control.living.LivingPlayerFirstStartImpl;
import duia.living.sdk.living.play.presenter.DuiaLivingListener;

/**
 * The live room's player kit: the Gensee kit for a room on the customised (Gensee) service (action
 * 32), the CC kit otherwise. Everything the room asks of its player goes through here.
 */
public class DuiaLivingKitProxy implements IDuiaLivingKit {
    /**
     * Null until the first call through kit(); nothing here resets it, not even onDestory.
     */
    private IDuiaLivingKit kit;

    /**
     * Reads PlayTypeUtils only on this first call; later calls return the same kit.
     */
    private IDuiaLivingKit kit() {
        if (kit == null) {
            kit = PlayTypeUtils.PlayType() == PlayTypeUtils.playType.GenseeOnLine
                    ? new DuiaLivingGenseeKit() : new DuiaLivingCCKit();
        }
        return kit;
    }

    /**
     * Calling this also fixes the kit choice if it was not made yet.
     */
    public boolean isGensee() {
        return kit() instanceof DuiaLivingGenseeKit;
    }

    /** Runs once the player shows its first picture. */
    public void setPlayerStart(LivingPlayerFirstStartImpl playerStart) {
        // Delegates through setLivingPlayerFirstStartImpl to the chosen kit.
        setLivingPlayerFirstStartImpl(playerStart);
    }

    /** Sends a chat message into the room on the room's service. */
    public void sendChatMessage(DuiaChatMessage message) {
        // Rich text wins over plain text. A message with rich text "" and text "hi" sends "hi";
        // one with both empty sends nothing.
        String text = TextUtils.isEmpty(message.getStrRich()) ? message.getStrText() : message.getStrRich();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Object core = getCore();
        // A Gensee Player core gets a public chat carrying the user's name, id and the current
        // time in ms. Any other core sends through the CC live singleton.
        if (core instanceof Player) {
            String name = LVDataTransfer.getInstance().getLvData().username;
            ((Player) core).chatWithPublic(new ChatMsg(name, LVDataTransfer.getInstance().getLvData().userID, text,
                    System.currentTimeMillis()), null);
        } else {
            DWLive.getInstance().sendPublicChatMsg(text);
        }
    }

    @Override
    public void startPlay() {
        kit().startPlay();
    }

    @Override
    public void init(Context ctx) {
        kit().init(ctx);
    }

    @Override
    public void bind(ViewBuilder viewBuilder) {
        kit().bind(viewBuilder);
    }

    @Override
    public void onDestory() {
        // The kit stays in place after this, so later calls on this proxy reach the same kit.
        kit().onDestory();
    }

    @Override
    public void process() {
        kit().process();
    }

    @Override
    public void onConfigurationChanged() {
        kit().onConfigurationChanged();
    }

    @Override
    public void onPause() {
        kit().onPause();
    }

    @Override
    public void onResume() {
        kit().onResume();
    }

    @Override
    public void onStop() {
        kit().onStop();
    }

    @Override
    public void reloadVideoAndDoc() {
        kit().reloadVideoAndDoc();
    }

    @Override
    public void bindListener(DuiaLivingListener listener) {
        kit().bindListener(listener);
    }

    @Override
    public DuiaLivingListener getListener() {
        return kit().getListener();
    }

    @Override
    public Object getCore() {
        return kit().getCore();
    }

    @Override
    public void phoneIdle() {
        kit().phoneIdle();
    }

    @Override
    public void phoneBussy(String number) {
        // The number is passed on unchanged and may be null when the phone broadcast had none.
        kit().phoneBussy(number);
    }

    @Override
    public void onUpMic(int vidohight) {
        kit().onUpMic(vidohight);
    }

    @Override
    public void setLivingPlayerFirstStartImpl(LivingPlayerFirstStartImpl livingPlayerFirstStartImpl) {
        kit().setLivingPlayerFirstStartImpl(livingPlayerFirstStartImpl);
    }

    @Override
    public void headsetcon() {
        kit().headsetcon();
    }

    @Override
    public void headsetDiscon() {
        kit().headsetDiscon();
    }

    @Override
    public void bluetoothCon() {
        kit().bluetoothCon();
    }

    @Override
    public void bluetoothDiscon() {
        kit().bluetoothDiscon();
    }

    @Override
    public void dofinishAtFirst() {
        kit().dofinishAtFirst();
    }

    @Override
    public void resetLivingPlayUI() {
        kit().resetLivingPlayUI();
    }
}
