// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (not served).
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    protected abstract Danmakus parse();

    public Danmakus getDanmakus() {
        return parse();
    }
}
