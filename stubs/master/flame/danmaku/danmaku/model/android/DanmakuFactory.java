// Stand-in for DanmakuFlameMaster's DanmakuFactory (not served): createDanmaku(type), and h(context)
// under its shrunk name.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    private DanmakuContext context;

    /** Shrunk name kept (its real name is not sure): later items follow this context's settings. */
    public void h(DanmakuContext context) {
        this.context = context;
    }

    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }
}
