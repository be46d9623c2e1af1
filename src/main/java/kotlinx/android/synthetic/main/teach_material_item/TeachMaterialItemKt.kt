/*
 * Gives an Activity or Fragment typed properties for the widgets of the teaching material item
 * layout: a background View, a RoundImageView and four TextViews. Each public getter casts its
 * receiver to ViewContainer and calls findViewByIdCached on it, passing the receiver again, the id
 * from the teach_material R class and the expected class. The host must therefore implement
 * ViewContainer before any of these properties is read.
 */
package kotlinx.android.synthetic.main.teach_material_item

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.teach_material.R
import com.evdanix.teach_material.view.RoundImageView
import com.cytavel.kace.ViewContainer

/**
 * bottom_bg asks for the base View class, so the getter accepts whatever view sits at that id
 * without naming a subclass.
 */
val Activity.bottom_bg: View
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.bottom_bg, View::class.java)
  }

val Fragment.bottom_bg: View
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.bottom_bg, View::class.java)
  }

private val ViewContainer.bottom_bg: View
  get() = findViewByIdCached(this, R.id.bottom_bg, View::class.java)

/**
 * The icon comes back as the module's own RoundImageView, so this class literal ties the getter to
 * that custom view type.
 */
val Activity.iv_icon: RoundImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.iv_icon, RoundImageView::class.java)
  }

/**
 * Same ViewContainer cast rule as the Activity form; the Fragment itself is the cache owner.
 */
val Fragment.iv_icon: RoundImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.iv_icon, RoundImageView::class.java)
  }

private val ViewContainer.iv_icon: RoundImageView
  get() = findViewByIdCached(this, R.id.iv_icon, RoundImageView::class.java)

val Activity.tv_buy_people_num: TextView
  get() {
    val owner = this as ViewContainer
    // For an Activity A, this becomes A.findViewByIdCached(A, R.id.tv_buy_people_num,
    // TextView::class.java).
    return owner.findViewByIdCached(owner, R.id.tv_buy_people_num, TextView::class.java)
  }

val Fragment.tv_buy_people_num: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_buy_people_num, TextView::class.java)
  }

private val ViewContainer.tv_buy_people_num: TextView
  get() = findViewByIdCached(this, R.id.tv_buy_people_num, TextView::class.java)

val Activity.tv_price: TextView
  get() {
    val owner = this as ViewContainer
    // tv_price and tv_unit are separate lookups, so code that fills both reads two properties and
    // makes two calls.
    return owner.findViewByIdCached(owner, R.id.tv_price, TextView::class.java)
  }

val Fragment.tv_price: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_price, TextView::class.java)
  }

private val ViewContainer.tv_price: TextView
  get() = findViewByIdCached(this, R.id.tv_price, TextView::class.java)

val Activity.tv_title: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_title, TextView::class.java)
  }

val Fragment.tv_title: TextView
  get() {
    val owner = this as ViewContainer
    // Same pattern for the title text; a read on a Fragment goes through the Fragment object
    // itself, not through its Activity.
    return owner.findViewByIdCached(owner, R.id.tv_title, TextView::class.java)
  }

private val ViewContainer.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Activity.tv_unit: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_unit, TextView::class.java)
  }

val Fragment.tv_unit: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_unit, TextView::class.java)
  }

private val ViewContainer.tv_unit: TextView
  get() = findViewByIdCached(this, R.id.tv_unit, TextView::class.java)
