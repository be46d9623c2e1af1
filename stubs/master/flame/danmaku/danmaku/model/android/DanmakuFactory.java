// Stand-in for DanmakuFlameMaster's DanmakuFactory (not served): createDanmaku(type) and
// notifyDispSizeChanged(context).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    private DanmakuContext context;

    /** Later items follow this context's settings. */
    public void notifyDispSizeChanged(DanmakuContext context) {
        this.context = context;
    }

    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }
}
