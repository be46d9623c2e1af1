package kotlinx.android.synthetic.main.lv_living_gift_item_layout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * An [Activity] property that finds the view through the activity's cached view lookup.
 */
val Activity.gift_panel: android.view.View?
  get() {
    // The cast throws ClassCastException when this Activity does not implement ViewContainer, so the
    // property only works on activities that do.
    val owner = this as ViewContainer
    // The owner is both receiver and argument, so the lookup runs against this activity's own
    // views and cache.
    return owner.findViewByIdCached(owner, R.id.gift_panel, View::class.java)
  }

/**
 * A [Fragment] property that finds the view through the fragment's cached view lookup.
 */
val Fragment.gift_panel: android.view.View?
  get() {
    // A Fragment that does not implement ViewContainer fails here with ClassCastException, before any lookup
    // runs.
    val owner = this as ViewContainer
    // The lookup is tied to this fragment as owner, separate from its host activity.
    return owner.findViewByIdCached(owner, R.id.gift_panel, View::class.java)
  }

/**
 * The property that finds the view through the owner's cached view lookup.
 */
private val ViewContainer.gift_panel: android.view.View?
  get() = findViewByIdCached(this, R.id.gift_panel, View::class.java)

/**
 * An [Activity] property that finds the view through the activity's cached view lookup.
 */
val Activity.iv_living_gift_res: android.widget.ImageView?
  get() {
    val owner = this as ViewContainer
    // The requested type is ImageView, so the result is typed to match the property.
    return owner.findViewByIdCached(owner, R.id.iv_living_gift_res, ImageView::class.java)
  }

/**
 * A [Fragment] property that finds the view through the fragment's cached view lookup.
 */
val Fragment.iv_living_gift_res: android.widget.ImageView?
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.iv_living_gift_res, ImageView::class.java)
  }

/**
 * The property that finds the view through the owner's cached view lookup.
 */
private val ViewContainer.iv_living_gift_res: android.widget.ImageView?
  get() = findViewByIdCached(this, R.id.iv_living_gift_res, ImageView::class.java)

/**
 * An [Activity] property that finds the view through the activity's cached view lookup.
 */
val Activity.tv_living_gift_name: android.widget.TextView?
  get() {
    val owner = this as ViewContainer
    // The requested type is TextView, matching the declared property type.
    return owner.findViewByIdCached(owner, R.id.tv_living_gift_name, TextView::class.java)
  }

/**
 * A [Fragment] property that finds the view through the fragment's cached view lookup.
 */
val Fragment.tv_living_gift_name: android.widget.TextView?
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_living_gift_name, TextView::class.java)
  }

/**
 * The property that finds the view through the owner's cached view lookup.
 */
private val ViewContainer.tv_living_gift_name: android.widget.TextView?
  get() = findViewByIdCached(this, R.id.tv_living_gift_name, TextView::class.java)
