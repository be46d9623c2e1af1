package duia.living.sdk.core.view.control.record;

import duia.living.sdk.core.view.control.ContorlActionCallBack;

/**
 * The replay's control steps beyond the common ones: play, pause, seek, speed, replay from the
 * start, the next lesson, the outline and the quiz after class.
 */
public abstract class RecordControlCallBack extends ContorlActionCallBack {
    public void onReplay() {
    }

    public void fastBack() {
    }

    public void fastForward() {
    }

    public void onSeekBarStopTouch(int position) {
    }

    public void onPlay() {
    }

    public void onPause() {
    }

    public void onPlayOnBack() {
    }

    public void onReloadVideo() {
    }

    public void onChangeProgress(int progress) {
    }

    public void onSuiTangKao() {
    }

    public void onDaGang() {
    }

    public void changeBeisu(float cSpeed) {
    }

    public void playNext() {
    }
}
