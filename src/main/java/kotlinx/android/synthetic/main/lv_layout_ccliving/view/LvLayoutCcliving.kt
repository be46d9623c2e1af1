/*
 * Gives any View nullable CCRTCRender access to the local and remote render ids, each through
 * ViewExtensions.findViewByIdCached with the receiver view.
 */
package kotlinx.android.synthetic.main.lv_layout_ccliving.view

import android.view.View
import com.bokecc.sdk.mobile.live.rtc.CCRTCRender
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

val View.svr_local_render: CCRTCRender?
    get() = ViewExtensions.findViewByIdCached(this, R.id.svr_local_render, CCRTCRender::class.java)

val View.svr_remote_render: CCRTCRender?
    get() = ViewExtensions.findViewByIdCached(this, R.id.svr_remote_render, CCRTCRender::class.java)
