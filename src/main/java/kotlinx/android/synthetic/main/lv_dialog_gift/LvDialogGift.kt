/*
 * Lets an Activity or Fragment reach thirteen children of the gift dialog layout as typed
 * properties. Each id has three extensions with the same name. The public Activity and Fragment
 * ones cast the receiver to ViewContainer and read the private ViewContainer one, which calls
 * findViewByIdCached with the receiver, id and expected class. Kotlin chooses among the three by
 * the static receiver type, so after the cast the call lands on the ViewContainer getter and does
 * not recurse. No state is kept here, and each read repeats both the cast and the lookup.
 */
package kotlinx.android.synthetic.main.lv_dialog_gift

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * The cast requires the Activity to be a ViewContainer. For any other Activity type, this access throws
 * ClassCastException.
 */
public val Activity.iv_gift_close: ImageView
    get() = (this as ViewContainer).iv_gift_close

/**
 * The Fragment variant follows the same rule as the Activity variant, so the Fragment must also be
 * a ViewContainer.
 */
public val Fragment.iv_gift_close: ImageView
    get() = (this as ViewContainer).iv_gift_close

/**
 * Being private, this is reachable from outside the file only through the Activity and Fragment
 * getters. findViewByIdCached is called without a qualifier, and the receiver is passed explicitly
 * as its first argument.
 */
private val ViewContainer.iv_gift_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_gift_close, ImageView::class.java)

/**
 * The cast runs before any lookup, so a receiver that is not a ViewContainer fails here.
 */
public val Activity.rl_gift_count_group: RelativeLayout
    get() = (this as ViewContainer).rl_gift_count_group

public val Fragment.rl_gift_count_group: RelativeLayout
    get() = (this as ViewContainer).rl_gift_count_group

/**
 * Keep the class argument and the declared type in step, because the getter returns the call's
 * result directly as RelativeLayout.
 */
private val ViewContainer.rl_gift_count_group: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_gift_count_group, RelativeLayout::class.java)

public val Activity.rl_gift_rootView: RelativeLayout
    get() = (this as ViewContainer).rl_gift_rootView

public val Fragment.rl_gift_rootView: RelativeLayout
    get() = (this as ViewContainer).rl_gift_rootView

private val ViewContainer.rl_gift_rootView: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_gift_rootView, RelativeLayout::class.java)

public val Activity.rl_gift_title: RelativeLayout
    get() = (this as ViewContainer).rl_gift_title

public val Fragment.rl_gift_title: RelativeLayout
    get() = (this as ViewContainer).rl_gift_title

private val ViewContainer.rl_gift_title: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_gift_title, RelativeLayout::class.java)

public val Activity.rv_living_gift: RecyclerView
    get() = (this as ViewContainer).rv_living_gift

public val Fragment.rv_living_gift: RecyclerView
    get() = (this as ViewContainer).rv_living_gift

/**
 * The RecyclerView is returned exactly as the lookup yields it. No adapter or layout manager is
 * set here.
 */
private val ViewContainer.rv_living_gift: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_living_gift, RecyclerView::class.java)

public val Activity.tv_gift_title: TextView
    get() = (this as ViewContainer).tv_gift_title

public val Fragment.tv_gift_title: TextView
    get() = (this as ViewContainer).tv_gift_title

private val ViewContainer.tv_gift_title: TextView
    get() = findViewByIdCached(this, R.id.tv_gift_title, TextView::class.java)

public val Activity.tv_lv_gift_count1: TextView
    get() = (this as ViewContainer).tv_lv_gift_count1

public val Fragment.tv_lv_gift_count1: TextView
    get() = (this as ViewContainer).tv_lv_gift_count1

/**
 * Declarations follow the lexical order of the id, so tv_lv_gift_count10 sits between count1 and
 * count5 rather than after count5.
 */
private val ViewContainer.tv_lv_gift_count1: TextView
    get() = findViewByIdCached(this, R.id.tv_lv_gift_count1, TextView::class.java)

public val Activity.tv_lv_gift_count10: TextView
    get() = (this as ViewContainer).tv_lv_gift_count10

public val Fragment.tv_lv_gift_count10: TextView
    get() = (this as ViewContainer).tv_lv_gift_count10

private val ViewContainer.tv_lv_gift_count10: TextView
    get() = findViewByIdCached(this, R.id.tv_lv_gift_count10, TextView::class.java)

public val Activity.tv_lv_gift_count5: TextView
    get() = (this as ViewContainer).tv_lv_gift_count5

public val Fragment.tv_lv_gift_count5: TextView
    get() = (this as ViewContainer).tv_lv_gift_count5

private val ViewContainer.tv_lv_gift_count5: TextView
    get() = findViewByIdCached(this, R.id.tv_lv_gift_count5, TextView::class.java)

public val Activity.tv_lv_send_gift: TextView
    get() = (this as ViewContainer).tv_lv_send_gift

public val Fragment.tv_lv_send_gift: TextView
    get() = (this as ViewContainer).tv_lv_send_gift

private val ViewContainer.tv_lv_send_gift: TextView
    get() = findViewByIdCached(this, R.id.tv_lv_send_gift, TextView::class.java)

public val Activity.v_gift_line: View
    get() = (this as ViewContainer).v_gift_line

public val Fragment.v_gift_line: View
    get() = (this as ViewContainer).v_gift_line

/**
 * v_gift_line, v_gift_line2 and v_gift_line3 are typed as plain View, so callers get no subtype
 * API for them.
 */
private val ViewContainer.v_gift_line: View
    get() = findViewByIdCached(this, R.id.v_gift_line, View::class.java)

public val Activity.v_gift_line2: View
    get() = (this as ViewContainer).v_gift_line2

public val Fragment.v_gift_line2: View
    get() = (this as ViewContainer).v_gift_line2

private val ViewContainer.v_gift_line2: View
    get() = findViewByIdCached(this, R.id.v_gift_line2, View::class.java)

public val Activity.v_gift_line3: View
    get() = (this as ViewContainer).v_gift_line3

public val Fragment.v_gift_line3: View
    get() = (this as ViewContainer).v_gift_line3

/**
 * Every read repeats the cast and the lookup, so a caller that touches this view often can hold it
 * in a local.
 */
private val ViewContainer.v_gift_line3: View
    get() = findViewByIdCached(this, R.id.v_gift_line3, View::class.java)
