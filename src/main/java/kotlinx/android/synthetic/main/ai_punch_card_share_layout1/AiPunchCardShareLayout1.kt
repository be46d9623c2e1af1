/*
 * Exposes the views of the layout1 share card as typed extension properties on Activity and
 * Fragment, each with a private ViewContainer twin. Every getter hands its receiver, an R.id
 * constant and the expected class to findViewByIdCached and returns whatever that lookup yields.
 * The public getters cast the receiver to ViewContainer first, so callers must be Activities or
 * Fragments that implement it. Nothing is stored in this file, so each property read runs the
 * lookup again.
 */
package kotlinx.android.synthetic.main.ai_punch_card_share_layout1

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.CircleImageView
import com.evdanix.tool_core.view.PunchCardAlignTextView
import com.cytavel.kace.ViewContainer

/**
 * Each view id gets three accessors, on ViewContainer, Activity and Fragment, all resolving through
 * findViewByIdCached with the same id and class, so a type change must be made in all three.
 */
private val ViewContainer.ll_user: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_user, LinearLayout::class.java)

/**
 * The cast to ViewContainer throws ClassCastException if the Activity does not implement ViewContainer, even though
 * the receiver type accepts any Activity.
 */
val Activity.ll_user: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_user, LinearLayout::class.java)

/**
 * A Fragment receiver is cast the same way; a Fragment that does not implement ViewContainer fails here at
 * the first access rather than at compile time.
 */
val Fragment.ll_user: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_user, LinearLayout::class.java)

/**
 * punch_card_content and tv_punch_card_num also appear under the same names and R.id constants in
 * the layout2 package, so the import decides which accessor a caller gets, and importing both
 * packages into one file makes these names ambiguous.
 */
private val ViewContainer.punch_card_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.punch_card_content, RelativeLayout::class.java)

/**
 * After the cast, the Activity is both the receiver of findViewByIdCached and its first argument.
 */
val Activity.punch_card_content: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.punch_card_content, RelativeLayout::class.java)

val Fragment.punch_card_content: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.punch_card_content, RelativeLayout::class.java)

/**
 * The class literal passed here is the type the lookup is asked for, so changing this view's class
 * in the layout means changing it in all three getters and in the view subpackage.
 */
private val ViewContainer.punch_card_head: CircleImageView
    get() = findViewByIdCached(this, R.id.punch_card_head, CircleImageView::class.java)

val Activity.punch_card_head: CircleImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.punch_card_head, CircleImageView::class.java)

val Fragment.punch_card_head: CircleImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.punch_card_head, CircleImageView::class.java)

private val ViewContainer.rl_punch_time: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_punch_time, RelativeLayout::class.java)

val Activity.rl_punch_time: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_punch_time, RelativeLayout::class.java)

val Fragment.rl_punch_time: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_punch_time, RelativeLayout::class.java)

/**
 * PunchCardAlignTextView is requested by its own class, so callers reach its members without
 * casting.
 */
private val ViewContainer.tv_punch_card_content: PunchCardAlignTextView
    get() = findViewByIdCached(this, R.id.tv_punch_card_content, PunchCardAlignTextView::class.java)

val Activity.tv_punch_card_content: PunchCardAlignTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_punch_card_content, PunchCardAlignTextView::class.java)

val Fragment.tv_punch_card_content: PunchCardAlignTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_punch_card_content, PunchCardAlignTextView::class.java)

/**
 * tv_punch_card_nick, tv_punch_card_num, tv_punch_card_time and tv_year are requested as plain
 * TextView, so only TextView members are available without a further cast.
 */
private val ViewContainer.tv_punch_card_nick: TextView
    get() = findViewByIdCached(this, R.id.tv_punch_card_nick, TextView::class.java)

val Activity.tv_punch_card_nick: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_punch_card_nick, TextView::class.java)

val Fragment.tv_punch_card_nick: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_punch_card_nick, TextView::class.java)

private val ViewContainer.tv_punch_card_num: TextView
    get() = findViewByIdCached(this, R.id.tv_punch_card_num, TextView::class.java)

val Activity.tv_punch_card_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_punch_card_num, TextView::class.java)

val Fragment.tv_punch_card_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_punch_card_num, TextView::class.java)

private val ViewContainer.tv_punch_card_time: TextView
    get() = findViewByIdCached(this, R.id.tv_punch_card_time, TextView::class.java)

val Activity.tv_punch_card_time: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_punch_card_time, TextView::class.java)

val Fragment.tv_punch_card_time: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_punch_card_time, TextView::class.java)

/**
 * tv_year follows the same three-getter pattern as every id above, and the private form calls the
 * lookup directly on its ViewContainer receiver.
 */
private val ViewContainer.tv_year: TextView
    get() = findViewByIdCached(this, R.id.tv_year, TextView::class.java)

val Activity.tv_year: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_year, TextView::class.java)

val Fragment.tv_year: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_year, TextView::class.java)
