// Stand-in for DanmakuFlameMaster's DanmakuContext under its shrunk name d_2 (not served): the
// settings are kept; z is the danmaku factory; the chained setters return this.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    public final DanmakuFactory z = new DanmakuFactory();
    public int frameRate = 16;
    public int style;
    public float[] styleValues;
    public boolean duplicateMerging;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public b_2 cacheStuffer;
    public int margin;
    public final Map<Integer, Integer> maxLines = new HashMap<>();
    public final Map<Integer, Boolean> preventOverlapping = new HashMap<>();

    public static d_2 a() {
        return new d_2();
    }

    public d_2 t(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public d_2 o(int style, float... values) {
        this.style = style;
        this.styleValues = values;
        return this;
    }

    public d_2 r(boolean enabled) {
        duplicateMerging = enabled;
        return this;
    }

    public d_2 w(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public d_2 v(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public d_2 m(b_2 stuffer, b_2.a_2 proxy) {
        cacheStuffer = stuffer;
        if (stuffer != null) stuffer.setProxy(proxy);
        return this;
    }

    public d_2 u(Map<Integer, Integer> lines) {
        maxLines.clear();
        if (lines != null) maxLines.putAll(lines);
        return this;
    }

    public d_2 j(Map<Integer, Boolean> overlapping) {
        preventOverlapping.clear();
        if (overlapping != null) preventOverlapping.putAll(overlapping);
        return this;
    }

    public d_2 n(int margin) {
        this.margin = margin;
        return this;
    }
}
