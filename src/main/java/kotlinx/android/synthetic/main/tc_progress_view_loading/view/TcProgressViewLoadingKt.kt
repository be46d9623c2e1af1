package kotlinx.android.synthetic.main.tc_progress_view_loading.view

import android.view.View
import android.widget.ImageView
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * The View variant needs no cast, so any View works as the root for ViewExtensions.findViewByIdCached.
 */
val View.iv_loading_rotor: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.iv_loading_rotor, ImageView::class.java)

/**
 * The stator is looked up under the same root as the rotor, by its own id.
 */
val View.iv_loading_stator: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.iv_loading_stator, ImageView::class.java)
