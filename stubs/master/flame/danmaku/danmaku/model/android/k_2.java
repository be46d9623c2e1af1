// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer under its shrunk name k_2 (not served).
package master.flame.danmaku.danmaku.model.android;

public class k_2 extends b_2 {
}
