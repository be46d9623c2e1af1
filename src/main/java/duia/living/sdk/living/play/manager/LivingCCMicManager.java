/*
 * Tracks the viewer's co-hosting in a CC live room as one of three states, and setState mirrors
 * each change onto the control layer's mic icon. upMic() toggles between applying and cancelling.
 * The phone-state calls block applying during a call and drop any ongoing application or speech.
 * onDestory() ends speaking with the CC service and lets go of the view builder.
 */
package duia.living.sdk.living.play.manager;

import android.content.Context;
import android.view.Surface;
import android.view.TextureView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.rtc.CCRTCRender;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.evdanix.tool_core.helper.ToastHelper;

import duia.living.sdk.living.play.playerkit.ViewBuilder;

/**
 * The viewer's co-hosting (连麦) in a CC room: applying, speaking, and back to listening; the
 * control layer's mic icon follows (20 listening, 22 applied, 21 speaking).
 */
public class LivingCCMicManager {
    public enum MICSTATE {
        NORMAL, HANDSUP, MICING
    }

    /**
     * Checked before any application; when false the viewer only gets a toast.
     */
    public boolean isAllowRtc = true;
    public boolean headsetAvailable;
    private boolean phoneBusy;
    private boolean playerPrepared;
    private Surface currentSurface;
    private ViewBuilder viewBuilder;
    private MICSTATE state = MICSTATE.NORMAL;

    public void initRtc(Context context, CCRTCRender localRender, CCRTCRender remoteRender, TextureView playerView,
                        DWLivePlayer player, ViewBuilder viewBuilder, DocView docView) {
        this.viewBuilder = viewBuilder;
    }

    /**
     * Every state change except the one in onDestory goes through here. onDestory sets the field
     * directly, so the icon is left as it was.
     */
    private void setState(MICSTATE newState) {
        state = newState;
        if (viewBuilder != null && viewBuilder.getContainerControl() != null) {
            viewBuilder.getContainerControl().setMicIcon(newState == MICSTATE.HANDSUP ? 22 : newState == MICSTATE.MICING ? 21 : 20);
        }
    }

    public void upMic() {
        if (state == MICSTATE.NORMAL) {
            onApplyRtc();
        } else {
            // Both an application and a speech are cancelled from the same button.
            onCancelRtc(state);
        }
    }

    public void onApplyRtc() {
        if (!isAllowRtc) {
            ToastHelper.showToast("老师未开启连麦");
            return;
        }
        if (phoneBusy) {
            ToastHelper.showToast("通话中，暂时不能上麦");
            return;
        }
        setState(MICSTATE.HANDSUP);
    }

    public void onCancelRtc(MICSTATE current) {
        // Only a speech is disconnected from the CC service; an application just returns to
        // listening locally.
        if (current == MICSTATE.MICING) {
            DWLive.getInstance().disConnectSpeak();
        }
        setState(MICSTATE.NORMAL);
    }

    public void setPlayerOnPrepared(boolean prepared) {
        playerPrepared = prepared;
    }

    public void setCurrentSurface(Surface surface) {
        currentSurface = surface;
    }

    public void onConfigurationChanged() {
    }

    /**
     * A call during an application or speech ends it at once. Until setSpeakPhoneIdle, onApplyRtc
     * keeps refusing with a toast.
     */
    public void setSpeakPhoneBussy() {
        phoneBusy = true;
        if (state != MICSTATE.NORMAL) {
            onCancelRtc(state);
        }
    }

    public void setSpeakPhoneIdle() {
        phoneBusy = false;
    }

    public void onDestory() {
        if (state == MICSTATE.MICING) {
            DWLive.getInstance().disConnectSpeak();
        }
        state = MICSTATE.NORMAL;
        viewBuilder = null;
        currentSurface = null;
    }
}
