/*
 * These are the View-receiver forms of the sub-fragment accessors. Each read hands the receiver,
 * an id from the teach_material R class and the wanted class to ViewExtensions.findViewByIdCached.
 * No ViewContainer cast is made, so no receiver can fail on a cast here.
 */
package kotlinx.android.synthetic.main.teach_material_sub_fragment.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.teach_material.R
import com.evdanix.tool_core.view.ProgressLoadingView
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val View.iv_default: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_default, ImageView::class.java)

val View.pv_loading: ProgressLoadingView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pv_loading, ProgressLoadingView::class.java)

val View.rv_list: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rv_list, RecyclerView::class.java)

val View.ssx_refresh: SmartRefreshLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_refresh, SmartRefreshLayout::class.java)
