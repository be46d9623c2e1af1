package kotlinx.android.synthetic.main.ai_item_course_service_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter resolves the view by id through ViewExtensions.findViewByIdCached on every read, with the id and expected class
 * passed together so the result is typed as the declared widget.
 */
public val View.iv_item_service: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_item_service, ImageView::class.java)
public val View.tv_item_service: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_item_service, TextView::class.java)
public val View.iv_item_service_state: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_item_service_state, ImageView::class.java)
public val View.iv_item_service_right_icon: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_item_service_right_icon, ImageView::class.java)
public val View.v_service_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_service_replace, View::class.java)
public val View.ctl_service_item_root: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ctl_service_item_root, ConstraintLayout::class.java)
