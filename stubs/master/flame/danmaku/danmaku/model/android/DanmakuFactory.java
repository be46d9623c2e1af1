// Stand-in for DanmakuFlameMaster's DanmakuFactory (not served): createDanmaku under its shrunk
// name b(type).
package master.flame.danmaku.danmaku.model.android;

public class DanmakuFactory {
    public dm.d_2 b(int type) {
        return new dm.d_2(type);
    }
}
