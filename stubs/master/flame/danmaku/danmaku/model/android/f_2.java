// Stand-in for DanmakuFlameMaster's Danmakus under its shrunk name f_2 (not served): a list of items.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final List<dm.d_2> items = new ArrayList<>();
}
