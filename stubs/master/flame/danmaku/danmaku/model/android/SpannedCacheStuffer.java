// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (not served).
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}
