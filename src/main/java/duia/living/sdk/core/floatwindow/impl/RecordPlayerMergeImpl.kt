/*
 * Open base class that joins the player event, document view and surface texture callbacks into
 * one object with empty bodies. A subclass can be registered with all three sources and override
 * only the events it handles.
 */
package duia.living.sdk.core.floatwindow.impl

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.player.DWBasePlayer
import com.bokecc.sdk.mobile.live.player.PlayerEvent
import com.bokecc.sdk.mobile.live.widget.DocView

open class RecordPlayerMergeImpl : PlayerEvent(), DocView.DocViewEventListener, TextureView.SurfaceTextureListener {


    override fun docLoadCompleteFailedWithIndex(i: Int) {

    }


    override fun onPrepared() {

    }

    override fun onBufferUpdate(i: Int) {

    }

    override fun onSeekComplete() {

    }

    override fun onBufferSpeed(bufferspeed: Float) {

    }


    override fun onCompletion() {

    }


    override fun onPlayStateChange(state: DWBasePlayer.State?) {

    }


    override fun onError(i: Int, e: DWLiveException?) {

    }


    override fun onInfo(i: Int, i2: Int) {

    }

    override fun onVideoSizeChanged(i: Int, i2: Int) {

    }


    override fun onSurfaceTextureSizeChanged(p0: SurfaceTexture, i: Int, i2: Int) {

    }

    override fun onSurfaceTextureUpdated(p0: SurfaceTexture) {

    }

    override fun onSurfaceTextureAvailable(p0: SurfaceTexture, i: Int, i2: Int) {

    }

    /**
     * Returning false tells the TextureView not to release the SurfaceTexture, so whoever keeps it
     * must release it.
     */
    override fun onSurfaceTextureDestroyed(p0: SurfaceTexture): Boolean {
        return false
    }
}
