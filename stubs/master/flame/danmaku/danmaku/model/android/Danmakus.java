// Stand-in for DanmakuFlameMaster's Danmakus (not served): a list of items.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class Danmakus {
    public final List<BaseDanmaku> items = new ArrayList<>();
}
