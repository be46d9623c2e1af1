package kotlinx.android.synthetic.main.teach_material_sub_fragment

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.teach_material.R
import com.evdanix.tool_core.view.ProgressLoadingView
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The receiver is cast to ViewContainer with "as". An Activity that is not a ViewContainer throws ClassCastException
 * on first access instead of returning null.
 */
val Activity.iv_default: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_default, ImageView::class.java)

/**
 * This has the same cast as the Activity form. A Fragment that is not a ViewContainer fails here, whatever
 * the state of its view.
 */
val Fragment.iv_default: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_default, ImageView::class.java)

/**
 * This private overload lets code typed as ViewContainer read the view without the cast. It resolves to the
 * same id and type as the public forms.
 */
private val ViewContainer.iv_default: ImageView
    get() = findViewByIdCached(this, R.id.iv_default, ImageView::class.java)

val Activity.pv_loading: ProgressLoadingView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pv_loading, ProgressLoadingView::class.java)

val Fragment.pv_loading: ProgressLoadingView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pv_loading, ProgressLoadingView::class.java)

private val ViewContainer.pv_loading: ProgressLoadingView
    get() = findViewByIdCached(this, R.id.pv_loading, ProgressLoadingView::class.java)

/**
 * The return type is non-null. No case for a missing rv_list is handled at the call site.
 */
val Activity.rv_list: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_list, RecyclerView::class.java)

val Fragment.rv_list: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_list, RecyclerView::class.java)

private val ViewContainer.rv_list: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_list, RecyclerView::class.java)

val Activity.ssx_refresh: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_refresh, SmartRefreshLayout::class.java)

val Fragment.ssx_refresh: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_refresh, SmartRefreshLayout::class.java)

private val ViewContainer.ssx_refresh: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.ssx_refresh, SmartRefreshLayout::class.java)
