package duia.living.sdk.living.play.manager;

import android.content.Context;

import com.evdanix.tool_core.helper.ToastHelper;
import com.gensee.player.Player;

import duia.living.sdk.living.play.playerkit.ViewBuilder;

/**
 * The viewer's microphone in a Gensee room: hands up, the teacher's invitation, speaking, and back
 * to listening; the control layer's mic icon follows (20 listening, 22 hands up, 21 speaking).
 */
public class LivingGenseeMicManager {
    public enum MICSTATE {
        NORMAL, HANDSUP, MICING
    }

    private final Context context;
    private final Player player;
    private final ViewBuilder viewBuilder;
    private MICSTATE state = MICSTATE.NORMAL;
    public boolean blutoothState;
    public boolean headsetAvailable;
    private boolean phoneBusy;

    public LivingGenseeMicManager(Context context, Player player, ViewBuilder viewBuilder) {
        this.context = context;
        this.player = player;
        this.viewBuilder = viewBuilder;
    }

    public MICSTATE getState() {
        return state;
    }

    private void setState(MICSTATE newState) {
        state = newState;
        if (viewBuilder != null && viewBuilder.getContainerControl() != null) {
            viewBuilder.getContainerControl().setMicIcon(newState == MICSTATE.HANDSUP ? 22 : newState == MICSTATE.MICING ? 21 : 20);
        }
    }

    /** The mic button: hands up when listening, back to listening otherwise. */
    public void upMic() {
        if (state == MICSTATE.NORMAL) {
            handsup();
        } else {
            downMic(state);
        }
    }

    public void handsup() {
        if (phoneBusy) {
            ToastHelper.showToast("通话中，暂时不能上麦");
            return;
        }
        player.handUp(true, (ok, code, info) -> {
            if (ok) setState(MICSTATE.HANDSUP);
        });
    }

    public void downMic(MICSTATE current) {
        if (current == MICSTATE.HANDSUP) {
            player.handUp(false, null);
        } else if (current == MICSTATE.MICING) {
            player.openMic(context, false, null);
        }
        setState(MICSTATE.NORMAL);
    }

    /** The teacher invites the viewer to speak (or ends it). */
    public void onInvite(int type, boolean isOpen) {
        if (isOpen) {
            player.inviteAck(type, true, null);
            player.openMic(context, true, null);
            setState(MICSTATE.MICING);
        } else {
            setState(MICSTATE.NORMAL);
        }
    }

    /** The microphone was opened (1) or closed (0). */
    public void onMicNotify(int code) {
        if (code == 0 && state == MICSTATE.MICING) {
            setState(MICSTATE.NORMAL);
        }
    }

    public void setSpeakPhoneBussy() {
        phoneBusy = true;
        if (state != MICSTATE.NORMAL) {
            downMic(state);
        }
    }

    public void setSpeakPhoneIdle() {
        phoneBusy = false;
    }
}
