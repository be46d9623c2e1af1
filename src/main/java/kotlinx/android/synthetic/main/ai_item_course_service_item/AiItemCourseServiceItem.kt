/*
 * Gives Activity and Fragment receivers typed getters for the views of the course service item.
 * Each public getter casts its receiver to ViewContainer. It then calls that container's
 * findViewByIdCached with the id from R and the expected class, passing the container both as
 * receiver and as first argument. The private ViewContainer getters run the same lookup without
 * the cast, and nothing in this file calls them. No state is kept here, and each access calls the
 * container again, so the getters can be read in any order once the container holds the layout.
 */
package kotlinx.android.synthetic.main.ai_item_course_service_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The service item ids are reachable three ways: from an Activity, from a Fragment (both must
 * implement ViewContainer), and privately from ViewContainer itself. All three must keep the same id and type, or the
 * views stop matching.
 */
public val Activity.ctl_service_item_root: ConstraintLayout
  get() {
    // The cast only works when the Activity implements ViewContainer; any other Activity throws
    // ClassCastException before the lookup.
    val viewGroup = this as ViewContainer
    // viewGroup appears twice, once as the receiver of the member call and once as its first
    // argument.
    return viewGroup.findViewByIdCached(viewGroup, R.id.ctl_service_item_root, ConstraintLayout::class.java)
  }

public val Fragment.ctl_service_item_root: ConstraintLayout
  get() {
    // The cast is on the Fragment itself, so the Fragment class, not its host Activity, must
    // implement ViewContainer.
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.ctl_service_item_root, ConstraintLayout::class.java)
  }

/**
 * This private twin is unused in this file and must keep the same id and type as its two public
 * getters.
 */
private val ViewContainer.ctl_service_item_root: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ctl_service_item_root, ConstraintLayout::class.java)

public val Activity.iv_item_service: ImageView
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.iv_item_service, ImageView::class.java)
  }

public val Fragment.iv_item_service: ImageView
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.iv_item_service, ImageView::class.java)
  }

private val ViewContainer.iv_item_service: ImageView
  get() = findViewByIdCached(this, R.id.iv_item_service, ImageView::class.java)

public val Activity.iv_item_service_right_icon: ImageView
  get() {
    val viewGroup = this as ViewContainer
    // The class argument fixes the returned type to ImageView, so the layout has to declare this
    // id as an ImageView or a subclass of it.
    return viewGroup.findViewByIdCached(viewGroup, R.id.iv_item_service_right_icon,
        ImageView::class.java)
  }

public val Fragment.iv_item_service_right_icon: ImageView
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.iv_item_service_right_icon,
        ImageView::class.java)
  }

private val ViewContainer.iv_item_service_right_icon: ImageView
  get() = findViewByIdCached(this, R.id.iv_item_service_right_icon, ImageView::class.java)

public val Activity.iv_item_service_state: ImageView
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.iv_item_service_state,
        ImageView::class.java)
  }

public val Fragment.iv_item_service_state: ImageView
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.iv_item_service_state,
        ImageView::class.java)
  }

private val ViewContainer.iv_item_service_state: ImageView
  get() = findViewByIdCached(this, R.id.iv_item_service_state, ImageView::class.java)

public val Activity.tv_item_service: TextView
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.tv_item_service, TextView::class.java)
  }

public val Fragment.tv_item_service: TextView
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.tv_item_service, TextView::class.java)
  }

private val ViewContainer.tv_item_service: TextView
  get() = findViewByIdCached(this, R.id.tv_item_service, TextView::class.java)

/**
 * Returned as plain View, so callers reach only View members through it.
 */
public val Activity.v_service_replace: View
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.v_service_replace, View::class.java)
  }

public val Fragment.v_service_replace: View
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.v_service_replace, View::class.java)
  }

/**
 * Like the other private twins, this one skips the cast because its receiver is already a
 * ViewContainer.
 */
private val ViewContainer.v_service_replace: View
  get() = findViewByIdCached(this, R.id.v_service_replace, View::class.java)
