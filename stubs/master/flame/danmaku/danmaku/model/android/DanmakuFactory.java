// Stand-in for DanmakuFlameMaster's DanmakuFactory (not served): createDanmaku under its shrunk
// name b(type).
package master.flame.danmaku.danmaku.model.android;

public class DanmakuFactory {
    private d_2 context;

    /** updateDanmakuContext: later items follow this context's settings. */
    public void h(d_2 context) {
        this.context = context;
    }

    public dm.d_2 b(int type) {
        return new dm.d_2(type);
    }
}
