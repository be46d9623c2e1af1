package kotlinx.android.synthetic.main.ai_item_learning_record

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.a_2

/**
 * The cast to a_2 fails with ClassCastException if the Activity does not implement a_2.
 */
public val Activity.iv_left: ImageView
    get() = (this as a_2).iv_left
public val Fragment.iv_left: ImageView
    get() = (this as a_2).iv_left
/**
 * Both the Activity and Fragment accessors route here, so the id and class are declared only once
 * for each view.
 */
private val a_2.iv_left: ImageView
    get() = findViewByIdCached(this, R.id.iv_left, ImageView::class.java)
/**
 * ll_content and ll_more share the LinearLayout type but use different ids, so swapping the ids
 * would return the wrong container and no error would be raised.
 */
public val Activity.ll_content: LinearLayout
    get() = (this as a_2).ll_content
public val Fragment.ll_content: LinearLayout
    get() = (this as a_2).ll_content
private val a_2.ll_content: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_content, LinearLayout::class.java)
public val Activity.ll_more: LinearLayout
    get() = (this as a_2).ll_more
public val Fragment.ll_more: LinearLayout
    get() = (this as a_2).ll_more
private val a_2.ll_more: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_more, LinearLayout::class.java)
public val Activity.tv_bottom: TextView
    get() = (this as a_2).tv_bottom
public val Fragment.tv_bottom: TextView
    get() = (this as a_2).tv_bottom
private val a_2.tv_bottom: TextView
    get() = findViewByIdCached(this, R.id.tv_bottom, TextView::class.java)
public val Activity.tv_date: TextView
    get() = (this as a_2).tv_date
public val Fragment.tv_date: TextView
    get() = (this as a_2).tv_date
private val a_2.tv_date: TextView
    get() = findViewByIdCached(this, R.id.tv_date, TextView::class.java)
public val Activity.tv_middle: TextView
    get() = (this as a_2).tv_middle
public val Fragment.tv_middle: TextView
    get() = (this as a_2).tv_middle
private val a_2.tv_middle: TextView
    get() = findViewByIdCached(this, R.id.tv_middle, TextView::class.java)
public val Activity.tv_top: TextView
    get() = (this as a_2).tv_top
public val Fragment.tv_top: TextView
    get() = (this as a_2).tv_top
private val a_2.tv_top: TextView
    get() = findViewByIdCached(this, R.id.tv_top, TextView::class.java)
/**
 * view_bottom is typed as plain View, so callers get only View members unless they cast.
 */
public val Activity.view_bottom: View
    get() = (this as a_2).view_bottom
public val Fragment.view_bottom: View
    get() = (this as a_2).view_bottom
/**
 * The View::class.java argument accepts any view type with this id.
 */
private val a_2.view_bottom: View
    get() = findViewByIdCached(this, R.id.view_bottom, View::class.java)
