/*
 * Provides typed access to the views of the ai_item_learning_record_new layout from an Activity or
 * a Fragment. Each public getter casts its receiver to ViewContainer and delegates to a private
 * ViewContainer extension with the same name. That private extension calls findViewByIdCached with
 * the container, the R.id and the expected widget class, and returns the result as that class.
 * Every id is therefore declared three times: once for Activity, once for Fragment and once for
 * the shared private lookup. The receiver must implement ViewContainer for any of these getters to
 * work.
 */
package kotlinx.android.synthetic.main.ai_item_learning_record_new

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R

/**
 * The receiver is cast to com.cytavel.kace.ViewContainer, so calling this on an Activity that does not
 * implement ViewContainer throws ClassCastException before any view lookup happens.
 */
public val Activity.iv_left: ImageView
    get() = (this as com.cytavel.kace.ViewContainer).iv_left

/**
 * The same cast applies to a Fragment, which must also implement ViewContainer.
 */
public val Fragment.iv_left: ImageView
    get() = (this as com.cytavel.kace.ViewContainer).iv_left

/**
 * All public accessors in this file go through private ViewContainer extensions like this one, so the lookup
 * for each id is in one place, through findViewByIdCached.
 */
private val com.cytavel.kace.ViewContainer.iv_left: ImageView
    get() = findViewByIdCached(this,R.id.iv_left, ImageView::class.java)

/**
 * Here ll_content is a RelativeLayout, while the older item layout's View accessor with the same
 * name returns a LinearLayout, so code moved between the two layouts must change the expected
 * type.
 */
public val Activity.ll_content: RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer).ll_content

public val Fragment.ll_content: RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer).ll_content

/**
 * The class passed as the third argument becomes the static return type, so it has to agree with
 * the type declared on the property.
 */
private val com.cytavel.kace.ViewContainer.ll_content: RelativeLayout
    get() = findViewByIdCached(this,R.id.ll_content, RelativeLayout::class.java)

/**
 * The older layout's view accessors have no ll_left or rl_right.
 */
public val Activity.ll_left: LinearLayout
    get() = (this as com.cytavel.kace.ViewContainer).ll_left

public val Fragment.ll_left: LinearLayout
    get() = (this as com.cytavel.kace.ViewContainer).ll_left

private val com.cytavel.kace.ViewContainer.ll_left: LinearLayout
    get() = findViewByIdCached(this,R.id.ll_left, LinearLayout::class.java)

/**
 * rl_date is the RelativeLayout container, and tv_date further down is a separate TextView id, so
 * text is set through tv_date and not through this property.
 */
public val Activity.rl_date: RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer).rl_date

public val Fragment.rl_date: RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer).rl_date

private val com.cytavel.kace.ViewContainer.rl_date: RelativeLayout
    get() = findViewByIdCached(this,R.id.rl_date, RelativeLayout::class.java)

public val Activity.rl_right: RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer).rl_right

public val Fragment.rl_right: RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer).rl_right

private val com.cytavel.kace.ViewContainer.rl_right: RelativeLayout
    get() = findViewByIdCached(this,R.id.rl_right, RelativeLayout::class.java)

public val Activity.tv_bottom: TextView
    get() = (this as com.cytavel.kace.ViewContainer).tv_bottom

public val Fragment.tv_bottom: TextView
    get() = (this as com.cytavel.kace.ViewContainer).tv_bottom

private val com.cytavel.kace.ViewContainer.tv_bottom: TextView
    get() = findViewByIdCached(this,R.id.tv_bottom, TextView::class.java)

public val Activity.tv_date: TextView
    get() = (this as com.cytavel.kace.ViewContainer).tv_date

public val Fragment.tv_date: TextView
    get() = (this as com.cytavel.kace.ViewContainer).tv_date

private val com.cytavel.kace.ViewContainer.tv_date: TextView
    get() = findViewByIdCached(this,R.id.tv_date, TextView::class.java)

public val Activity.tv_middle: TextView
    get() = (this as com.cytavel.kace.ViewContainer).tv_middle

public val Fragment.tv_middle: TextView
    get() = (this as com.cytavel.kace.ViewContainer).tv_middle

private val com.cytavel.kace.ViewContainer.tv_middle: TextView
    get() = findViewByIdCached(this,R.id.tv_middle, TextView::class.java)

/**
 * The older layout's view accessors have no tv_time.
 */
public val Activity.tv_time: TextView
    get() = (this as com.cytavel.kace.ViewContainer).tv_time

public val Fragment.tv_time: TextView
    get() = (this as com.cytavel.kace.ViewContainer).tv_time

private val com.cytavel.kace.ViewContainer.tv_time: TextView
    get() = findViewByIdCached(this,R.id.tv_time, TextView::class.java)

public val Activity.tv_top: TextView
    get() = (this as com.cytavel.kace.ViewContainer).tv_top

public val Fragment.tv_top: TextView
    get() = (this as com.cytavel.kace.ViewContainer).tv_top

private val com.cytavel.kace.ViewContainer.tv_top: TextView
    get() = findViewByIdCached(this,R.id.tv_top, TextView::class.java)

/**
 * view_bottom and view_top come back as plain View, so callers get only View members unless they
 * cast.
 */
public val Activity.view_bottom: View
    get() = (this as com.cytavel.kace.ViewContainer).view_bottom

public val Fragment.view_bottom: View
    get() = (this as com.cytavel.kace.ViewContainer).view_bottom

private val com.cytavel.kace.ViewContainer.view_bottom: View
    get() = findViewByIdCached(this,R.id.view_bottom, View::class.java)

public val Activity.view_top: View
    get() = (this as com.cytavel.kace.ViewContainer).view_top

public val Fragment.view_top: View
    get() = (this as com.cytavel.kace.ViewContainer).view_top

/**
 * Adding an id to this file takes the same three declarations as the others: an Activity getter, a
 * Fragment getter and a private ViewContainer lookup.
 */
private val com.cytavel.kace.ViewContainer.view_top: View
    get() = findViewByIdCached(this,R.id.view_top, View::class.java)
