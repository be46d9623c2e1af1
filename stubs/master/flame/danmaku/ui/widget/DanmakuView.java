// Stand-in for DanmakuFlameMaster's DanmakuView (not served). Nothing is drawn: the view keeps the
// items added to it on a clock that runs between start/resume and pause, and reports prepared.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private final List<BaseDanmaku> shown = new ArrayList<>();
    private DrawHandler.Callback callback;
    private boolean prepared;
    private boolean paused = true;
    private long base;
    private long elapsed;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Parsed items count as shown at once here, whatever their times; the library shows each only
     * when its clock reaches it.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        if (parser != null) shown.addAll(parser.getDanmakus().items);
        new Handler(Looper.getMainLooper()).post(() -> {
            prepared = true;
            if (callback != null) callback.prepared();
        });
    }

    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void showFPS(boolean show) {
    }

    public void start() {
        elapsed = 0;
        resume();
    }

    public void resume() {
        if (!paused) return;
        paused = false;
        base = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (paused) return;
        elapsed = getCurrentTime();
        paused = true;
    }

    public long getCurrentTime() {
        return paused ? elapsed : elapsed + SystemClock.uptimeMillis() - base;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * The library reports danmakuShown when an item is drawn; here it fires at once, and
     * updateTimer and drawingFinished never fire.
     */
    public void addDanmaku(BaseDanmaku item) {
        shown.add(item);
        if (callback != null) callback.danmakuShown(item);
    }

    public List<BaseDanmaku> getShownDanmakus() {
        return shown;
    }

    public void clearDanmakusOnScreen() {
        shown.clear();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void stop() {
        pause();
    }

    public void release() {
        pause();
        shown.clear();
        prepared = false;
    }
}
