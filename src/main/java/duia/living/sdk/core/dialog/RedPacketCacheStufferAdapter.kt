/*
 * Plugs into the danmaku cache stuffer as a proxy whose two callbacks are empty, so preparation
 * and release add no work.
 */
package duia.living.sdk.core.dialog

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer

class RedPacketCacheStufferAdapter : BaseCacheStuffer.Proxy() {
    override fun prepareDrawing(danmaku: BaseDanmaku, fromWorkerThread: Boolean) {
    }

    override fun releaseResource(danmaku: BaseDanmaku) {
    }
}
