/*
 * Exposes the local and remote CCRTCRender views to Activity and Fragment hosts. Each public
 * getter casts its receiver to ViewContainer and asks that container for the id, so the two render
 * lookups differ only in the R.id they pass.
 */
package kotlinx.android.synthetic.main.lv_layout_ccliving

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bokecc.sdk.mobile.live.rtc.CCRTCRender
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

val Activity.svr_local_render: CCRTCRender?
    get() {
        val extensions = this as ViewContainer
        // The container is both the receiver and the first argument, so the lookup is scoped to
        // this host's own container.
        return extensions.findViewByIdCached(extensions, R.id.svr_local_render, CCRTCRender::class.java)
    }

val Fragment.svr_local_render: CCRTCRender?
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.svr_local_render, CCRTCRender::class.java)
    }

/**
 * Being private, this overload serves only code in this file.
 */
private val ViewContainer.svr_local_render: CCRTCRender?
    get() = findViewByIdCached(this, R.id.svr_local_render, CCRTCRender::class.java)

/**
 * This accessor throws ClassCastException if the Activity is not a ViewContainer.
 */
val Activity.svr_remote_render: CCRTCRender?
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.svr_remote_render, CCRTCRender::class.java)
    }

val Fragment.svr_remote_render: CCRTCRender?
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.svr_remote_render, CCRTCRender::class.java)
    }

private val ViewContainer.svr_remote_render: CCRTCRender?
    get() = findViewByIdCached(this, R.id.svr_remote_render, CCRTCRender::class.java)
