package duia.living.sdk.core.view.control.danmu;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The danmaku layer over the player: chat lines fly across it while it is shown.
 */
public class DanmuControl {
    private DanmakuView danmakuView;
    private boolean shown = true;

    public DanmuControl() {
    }

    /** The room's danmaku layer (the window is the screen's, which the layer is drawn over). */
    public DanmuControl(android.content.Context context, android.view.WindowManager windowManager) {
    }

    public void setDanmakuView(DanmakuView danmakuView) {
        this.danmakuView = danmakuView;
    }

    public DanmakuView getDanmakuView() {
        return danmakuView;
    }

    public boolean isShown() {
        return shown && danmakuView != null;
    }

    public void show() {
        shown = true;
        if (danmakuView != null) {
            danmakuView.show();
        }
    }

    public void hide() {
        shown = false;
        if (danmakuView != null) {
            danmakuView.hide();
        }
    }

    public void destroy() {
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }
}
