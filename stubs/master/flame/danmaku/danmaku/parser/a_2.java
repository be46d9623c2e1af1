// Stand-in for DanmakuFlameMaster's BaseDanmakuParser under its shrunk name a_2 (not served).
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.f_2;

public abstract class a_2 {
    protected abstract f_2 parse();

    public f_2 getDanmakus() {
        return parse();
    }
}
