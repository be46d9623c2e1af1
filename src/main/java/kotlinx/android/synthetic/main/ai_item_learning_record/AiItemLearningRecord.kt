/*
 * Typed access to eight widgets by id from an Activity or Fragment. Each widget has three
 * properties: public Activity and Fragment getters that cast the receiver to ViewContainer and
 * hand off to a private ViewContainer getter, which calls findViewByIdCached with the id and
 * widget class. Every read goes through that cast and lookup, so the getters keep no state of
 * their own.
 */
package kotlinx.android.synthetic.main.ai_item_learning_record

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer fails with ClassCastException if the Activity does not implement ViewContainer.
 */
public val Activity.iv_left: ImageView
    get() = (this as ViewContainer).iv_left
/**
 * The Fragment must also implement ViewContainer, or the cast throws ClassCastException.
 */
public val Fragment.iv_left: ImageView
    get() = (this as ViewContainer).iv_left
/**
 * Kept private so callers go through the Activity or Fragment getters, and the id and class reach
 * findViewByIdCached together.
 */
private val ViewContainer.iv_left: ImageView
    get() = findViewByIdCached(this, R.id.iv_left, ImageView::class.java)
public val Activity.ll_content: LinearLayout
    get() = (this as ViewContainer).ll_content
public val Fragment.ll_content: LinearLayout
    get() = (this as ViewContainer).ll_content
/**
 * ll_content and ll_more follow the same three-getter pattern, with LinearLayout as the expected
 * class.
 */
private val ViewContainer.ll_content: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_content, LinearLayout::class.java)
public val Activity.ll_more: LinearLayout
    get() = (this as ViewContainer).ll_more
public val Fragment.ll_more: LinearLayout
    get() = (this as ViewContainer).ll_more
private val ViewContainer.ll_more: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_more, LinearLayout::class.java)
public val Activity.tv_bottom: TextView
    get() = (this as ViewContainer).tv_bottom
public val Fragment.tv_bottom: TextView
    get() = (this as ViewContainer).tv_bottom
private val ViewContainer.tv_bottom: TextView
    get() = findViewByIdCached(this, R.id.tv_bottom, TextView::class.java)
public val Activity.tv_date: TextView
    get() = (this as ViewContainer).tv_date
public val Fragment.tv_date: TextView
    get() = (this as ViewContainer).tv_date
/**
 * The four TextView getters differ only in id, and each passes TextView::class.java.
 */
private val ViewContainer.tv_date: TextView
    get() = findViewByIdCached(this, R.id.tv_date, TextView::class.java)
public val Activity.tv_middle: TextView
    get() = (this as ViewContainer).tv_middle
public val Fragment.tv_middle: TextView
    get() = (this as ViewContainer).tv_middle
private val ViewContainer.tv_middle: TextView
    get() = findViewByIdCached(this, R.id.tv_middle, TextView::class.java)
public val Activity.tv_top: TextView
    get() = (this as ViewContainer).tv_top
public val Fragment.tv_top: TextView
    get() = (this as ViewContainer).tv_top
private val ViewContainer.tv_top: TextView
    get() = findViewByIdCached(this, R.id.tv_top, TextView::class.java)
public val Activity.view_bottom: View
    get() = (this as ViewContainer).view_bottom
public val Fragment.view_bottom: View
    get() = (this as ViewContainer).view_bottom
/**
 * Typed as plain View, so callers need a further cast for any widget-specific API.
 */
private val ViewContainer.view_bottom: View
    get() = findViewByIdCached(this, R.id.view_bottom, View::class.java)
