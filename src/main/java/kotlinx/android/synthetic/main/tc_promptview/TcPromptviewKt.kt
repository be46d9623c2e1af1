/*
 * Exposes each view of the tc_promptview layout (four corner ImageViews, four RelativeLayouts and
 * one TextView) as a typed property on Activity and Fragment receivers. Every public getter casts
 * its receiver to ViewContainer and then passes that same object both as the call target and as
 * the lookup root to findViewByIdCached, along with the R.id and the expected class. Nothing is
 * stored here, so any reuse of a found view is left to findViewByIdCached. A private ViewContainer
 * getter sits beside each pair.
 */
package kotlinx.android.synthetic.main.tc_promptview

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * Only an Activity that is also a ViewContainer can use this. Any other Activity fails at the cast with
 * ClassCastException before any lookup.
 */
val Activity.img_bottom_left: ImageView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.img_bottom_left, ImageView::class.java) }

/**
 * The Fragment is cast the same way, so a Fragment that is not a ViewContainer throws here.
 */
val Fragment.img_bottom_left: ImageView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.img_bottom_left, ImageView::class.java) }

/**
 * Reached directly when the receiver is statically a ViewContainer.
 */
private val ViewContainer.img_bottom_left: ImageView get() = findViewByIdCached(this, R.id.img_bottom_left, ImageView::class.java)

/**
 * This differs from img_bottom_left only in the R.id. The ImageView class token passed here is
 * what the lookup is asked to return, so it has to match the declared property type.
 */
val Activity.img_bottom_right: ImageView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.img_bottom_right, ImageView::class.java) }

val Fragment.img_bottom_right: ImageView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.img_bottom_right, ImageView::class.java) }

private val ViewContainer.img_bottom_right: ImageView get() = findViewByIdCached(this, R.id.img_bottom_right, ImageView::class.java)

/**
 * The four img_ getters share one shape. When adding another id, change both the property name and
 * the R.id argument, since nothing ties the two together.
 */
val Activity.img_top_left: ImageView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.img_top_left, ImageView::class.java) }

val Fragment.img_top_left: ImageView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.img_top_left, ImageView::class.java) }

private val ViewContainer.img_top_left: ImageView get() = findViewByIdCached(this, R.id.img_top_left, ImageView::class.java)

val Activity.img_top_right: ImageView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.img_top_right, ImageView::class.java) }

val Fragment.img_top_right: ImageView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.img_top_right, ImageView::class.java) }

private val ViewContainer.img_top_right: ImageView get() = findViewByIdCached(this, R.id.img_top_right, ImageView::class.java)

/**
 * From here on the class token becomes RelativeLayout::class.java. For each id, the token and the
 * declared type change together.
 */
val Activity.rl_bottom: RelativeLayout get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_bottom, RelativeLayout::class.java) }

val Fragment.rl_bottom: RelativeLayout get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_bottom, RelativeLayout::class.java) }

private val ViewContainer.rl_bottom: RelativeLayout get() = findViewByIdCached(this, R.id.rl_bottom, RelativeLayout::class.java)

val Activity.rl_content: RelativeLayout get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_content, RelativeLayout::class.java) }

val Fragment.rl_content: RelativeLayout get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_content, RelativeLayout::class.java) }

private val ViewContainer.rl_content: RelativeLayout get() = findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

/**
 * rl_layout follows the same cast-then-lookup order. The cast happens before the id is used, so a
 * receiver of the wrong type fails whatever the id is.
 */
val Activity.rl_layout: RelativeLayout get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_layout, RelativeLayout::class.java) }

val Fragment.rl_layout: RelativeLayout get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_layout, RelativeLayout::class.java) }

private val ViewContainer.rl_layout: RelativeLayout get() = findViewByIdCached(this, R.id.rl_layout, RelativeLayout::class.java)

val Activity.rl_top: RelativeLayout get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_top, RelativeLayout::class.java) }

val Fragment.rl_top: RelativeLayout get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_top, RelativeLayout::class.java) }

private val ViewContainer.rl_top: RelativeLayout get() = findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

/**
 * This is the only TextView in this layout. A Fragment receiver is itself cast, so a Fragment that
 * is not a ViewContainer throws even if its view tree holds tv_content.
 */
val Activity.tv_content: TextView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_content, TextView::class.java) }

val Fragment.tv_content: TextView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_content, TextView::class.java) }

/**
 * Because it is private, only this file can call the ViewContainer form. Other files reach
 * tv_content through the Activity or Fragment getter or the View form.
 */
private val ViewContainer.tv_content: TextView get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)
