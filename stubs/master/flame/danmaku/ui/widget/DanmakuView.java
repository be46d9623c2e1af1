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

import am.c_2;
import master.flame.danmaku.danmaku.model.android.d_2;
import master.flame.danmaku.danmaku.parser.a_2;

public class DanmakuView extends View {
    private final List<dm.d_2> shown = new ArrayList<>();
    private c_2.d_2 callback;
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

    public void setCallback(c_2.d_2 callback) {
        this.callback = callback;
    }

    public void prepare(a_2 parser, d_2 config) {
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

    public void addDanmaku(dm.d_2 item) {
        shown.add(item);
        if (callback != null) callback.danmakuShown(item);
    }

    public List<dm.d_2> getShownDanmakus() {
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
