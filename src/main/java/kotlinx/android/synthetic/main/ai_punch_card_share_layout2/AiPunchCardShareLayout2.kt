/*
 * Provides typed access to seven layout2 view ids as Activity and Fragment extension properties,
 * each backed by a private ViewContainer version. Each getter passes its receiver, an R.id
 * constant and a class to findViewByIdCached and returns the result, and the public ones first
 * cast the receiver to ViewContainer. Nothing is stored here, so each read repeats the lookup.
 * Only the import decides whether a caller gets these accessors or the layout1 ones that share
 * some names.
 */
package kotlinx.android.synthetic.main.ai_punch_card_share_layout2

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * Accessors here serve layout2 and repeat the ViewContainer, Activity and Fragment pattern: the private ViewContainer
 * form needs no cast, the public forms cast their receiver.
 */
private val ViewContainer.bt_daka_share: TextView
    get() = findViewByIdCached(this, R.id.bt_daka_share, TextView::class.java)

/**
 * Reading this from an Activity that does not implement ViewContainer throws ClassCastException.
 */
val Activity.bt_daka_share: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bt_daka_share, TextView::class.java)

/**
 * A Fragment that does not implement ViewContainer fails here with ClassCastException on its first
 * read.
 */
val Fragment.bt_daka_share: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bt_daka_share, TextView::class.java)

private val ViewContainer.iv_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val Activity.iv_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val Fragment.iv_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * punch_card_content and tv_punch_card_num use the same R.id constants as the layout1 accessors,
 * so the ids alone do not tell the two layouts apart; the package does.
 */
private val ViewContainer.punch_card_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.punch_card_content, RelativeLayout::class.java)

val Activity.punch_card_content: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.punch_card_content, RelativeLayout::class.java)

val Fragment.punch_card_content: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.punch_card_content, RelativeLayout::class.java)

/**
 * SimpleDraweeView is the Fresco image view, and this getter only finds it, so loading an image
 * into it is up to the caller.
 */
private val ViewContainer.sdv_center_img: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_center_img, SimpleDraweeView::class.java)

val Activity.sdv_center_img: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_center_img, SimpleDraweeView::class.java)

val Fragment.sdv_center_img: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_center_img, SimpleDraweeView::class.java)

private val ViewContainer.tv_activity_str: TextView
    get() = findViewByIdCached(this, R.id.tv_activity_str, TextView::class.java)

val Activity.tv_activity_str: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_activity_str, TextView::class.java)

val Fragment.tv_activity_str: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_activity_str, TextView::class.java)

private val ViewContainer.tv_punch_card_num: TextView
    get() = findViewByIdCached(this, R.id.tv_punch_card_num, TextView::class.java)

val Activity.tv_punch_card_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_punch_card_num, TextView::class.java)

val Fragment.tv_punch_card_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_punch_card_num, TextView::class.java)

/**
 * v_line is requested as plain View, the widest type in this file, so callers get only View
 * members from it.
 */
private val ViewContainer.v_line: View
    get() = findViewByIdCached(this, R.id.v_line, View::class.java)

val Activity.v_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

val Fragment.v_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)
