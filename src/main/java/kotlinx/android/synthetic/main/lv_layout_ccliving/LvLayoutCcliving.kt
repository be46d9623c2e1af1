package kotlinx.android.synthetic.main.lv_layout_ccliving

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bokecc.sdk.mobile.live.rtc.CCRTCRender
import com.cytavel.kace.a_2
import duia.living.sdk.R

/**
 * The local and remote renders use separate ids, so each is cached and looked up on its own.
 */
val Activity.svr_local_render: CCRTCRender?
    get() {
        val extensions = this as a_2
        return extensions.findViewByIdCached(extensions, R.id.svr_local_render, CCRTCRender::class.java)
    }

val Fragment.svr_local_render: CCRTCRender?
    get() {
        val extensions = this as a_2
        return extensions.findViewByIdCached(extensions, R.id.svr_local_render, CCRTCRender::class.java)
    }

private val a_2.svr_local_render: CCRTCRender?
    get() = findViewByIdCached(this, R.id.svr_local_render, CCRTCRender::class.java)

/**
 * This accessor throws ClassCastException if the Activity is not an a_2.
 */
val Activity.svr_remote_render: CCRTCRender?
    get() {
        val extensions = this as a_2
        return extensions.findViewByIdCached(extensions, R.id.svr_remote_render, CCRTCRender::class.java)
    }

val Fragment.svr_remote_render: CCRTCRender?
    get() {
        val extensions = this as a_2
        return extensions.findViewByIdCached(extensions, R.id.svr_remote_render, CCRTCRender::class.java)
    }

private val a_2.svr_remote_render: CCRTCRender?
    get() = findViewByIdCached(this, R.id.svr_remote_render, CCRTCRender::class.java)
