package duia.living.sdk.core.view.control;

/**
 * What the player's control layer asks of the room (live or replay): show or hide the controls,
 * switch video and slides, change the picture ratio, open the quiz, the materials or the float
 * window. Every step is empty here; a room overrides the ones it handles.
 */
public abstract class ContorlActionCallBack {
    public void onClickContorl(boolean isshowControl) {
    }

    public void onToggle() {
    }

    public void onData() {
    }

    public void onRatio(int type) {
    }

    public void onQuiz() {
    }

    public void showFloatWindow() {
    }
}
