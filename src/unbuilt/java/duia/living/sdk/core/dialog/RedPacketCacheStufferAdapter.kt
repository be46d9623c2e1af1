package duia.living.sdk.core.dialog

import danmaku.DanmakuItem
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer

/**
 * Both hooks are left empty, so danmaku drawn with this proxy get no extra preparation or release.
 */
class RedPacketCacheStufferAdapter : BaseCacheStuffer.Proxy() {
    override fun prepareDrawing(danmaku: DanmakuItem, fromWorkerThread: Boolean) {
    }

    override fun releaseResource(danmaku: DanmakuItem) {
    }
}
