/*
 * Gives empty defaults for the surface texture and document load failure callbacks, so an
 * implementer overrides only what it needs; returning false from onSurfaceTextureDestroyed leaves
 * releasing the SurfaceTexture to its holder.
 */
package duia.living.sdk.core.floatwindow.impl

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.bokecc.sdk.mobile.live.widget.DocView

interface LivingPlayerMergeImpl : TextureView.SurfaceTextureListener, DocView.DocViewEventListener {
    override fun onSurfaceTextureAvailable(p0: SurfaceTexture, i: Int, i2: Int) {}
    override fun onSurfaceTextureSizeChanged(p0: SurfaceTexture, i: Int, i2: Int) {}
    override fun onSurfaceTextureDestroyed(p0: SurfaceTexture): Boolean {
        return false
    }
    override fun onSurfaceTextureUpdated(p0: SurfaceTexture) {}
    override fun docLoadCompleteFailedWithIndex(i: Int) {}
}
