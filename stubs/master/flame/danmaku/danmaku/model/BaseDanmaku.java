// Stand-in for DanmakuFlameMaster's BaseDanmaku (not served): the type constants; the fields live
// in the shrunk-name subclass dm.d_2 that the callers use.
package master.flame.danmaku.danmaku.model;

public abstract class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_FIX_BOTTOM = 4;

    private final int type;

    protected BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
