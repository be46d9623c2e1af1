/*
 * Handles taps on the replay's control layer. callBack casts the view's action callback to
 * RecordControlCallBack, and every forwarding method skips the call when that cast does not apply.
 * beisu and playNext call the RecordControlView itself, and showFunction hands panels to its
 * showFunctionLayout. These casts require a RecordControlView.
 */
package duia.living.sdk.core.view.control.record;

import android.view.View;

import duia.living.sdk.core.view.control.ControlAction;
import duia.living.sdk.core.view.control.ControlView;

/**
 * What the replay's control layer does on a tap: the shared actions plus play/pause, speed,
 * skipping, the outline, the quiz after class and playing the next lesson.
 */
public class RecordControlAction extends ControlAction {

    /**
     * Returns null when the callback is missing or of another type, which callers treat as "do
     * nothing".
     */
    private RecordControlCallBack callBack(ControlView view) {
        return view.getActionCallBack() instanceof RecordControlCallBack ? (RecordControlCallBack) view.getActionCallBack() : null;
    }

    public void beisu(ControlView view) {
        ((RecordControlView) view).showBeisu();
    }

    /** Hooks the end screen's "next lesson" up to the control layer. */
    public void playNext(ControlView view) {
        ((RecordControlView) view).playNext();
    }

    public void playOrPause(ControlView view) {
        RecordControlView controlView = (RecordControlView) view;
        RecordControlCallBack callBack = callBack(view);
        // The state string picks the branch. "replay" sets the "play" icon and calls onReplay.
        // "play" sets "pause" and calls onPause. Anything else, including null or "pause", sets
        // "play" and calls onPlay.
        String state = controlView.getCurrentPlayState();
        // Comparing the literal first keeps a null state from throwing.
        if ("replay".equals(state)) {
            controlView.setPlayStateIcon("play");
            if (callBack != null) callBack.onReplay();
        } else if ("play".equals(state)) {
            controlView.setPlayStateIcon("pause");
            if (callBack != null) callBack.onPause();
        } else {
            controlView.setPlayStateIcon("play");
            if (callBack != null) callBack.onPlay();
        }
    }

    public void playOnBack(ControlView view) {
        RecordControlCallBack callBack = callBack(view);
        if (callBack != null) callBack.onPlayOnBack();
    }

    public void daGang(ControlView view) {
        RecordControlCallBack callBack = callBack(view);
        if (callBack != null) callBack.onDaGang();
    }

    public void suiTangKao(ControlView view) {
        RecordControlCallBack callBack = callBack(view);
        if (callBack != null) callBack.onSuiTangKao();
    }

    public void fastBack(ControlView view) {
        RecordControlCallBack callBack = callBack(view);
        if (callBack != null) callBack.fastBack();
    }

    public void fastForward(ControlView view) {
        RecordControlCallBack callBack = callBack(view);
        if (callBack != null) callBack.fastForward();
    }

    @Override
    public void reloadVideo(ControlView view) {
        RecordControlCallBack callBack = callBack(view);
        if (callBack != null) callBack.onReloadVideo();
    }

    @Override
    protected void showFunction(ControlView view, View function) {
        ((RecordControlView) view).showFunctionLayout(function);
    }
}
