/*
 * Lets an Activity or Fragment reach views looked up by duia.living.sdk.R ids. They are one
 * ConstraintLayout, one ImageView, three TextViews and one SimpleDraweeView, each paired with a
 * twin whose name ends in _l, twelve in all. Every public getter casts its receiver to
 * ViewContainer and defers to a private ViewContainer getter. That getter passes the container,
 * the R.id value and the expected class to findViewByIdCached. Nothing is stored here, so each
 * read repeats the call; keep the result in a local when using it several times.
 */
package kotlinx.android.synthetic.main.living_dialog_lottery

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

@Suppress(
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNCHECKED_CAST",
    "unused",
    "UnusedImport",
)
private inline val ViewContainer.living_lottery_bg_cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.living_lottery_bg_cl, ConstraintLayout::class.java)

/**
 * The cast throws ClassCastException if the Activity does not implement ViewContainer.
 */
public val Activity.living_lottery_bg_cl: ConstraintLayout
    get() = (this as ViewContainer).living_lottery_bg_cl

/**
 * The cast throws ClassCastException if the Fragment does not implement ViewContainer.
 */
public val Fragment.living_lottery_bg_cl: ConstraintLayout
    get() = (this as ViewContainer).living_lottery_bg_cl

/**
 * Each _l twin reads its own R.id field rather than the unsuffixed one, so the two names go
 * through separate lookups.
 */
private inline val ViewContainer.living_lottery_bg_cl_l: ConstraintLayout
    get() = findViewByIdCached(this, R.id.living_lottery_bg_cl_l, ConstraintLayout::class.java)

/**
 * Like every Activity getter here, this throws ClassCastException if the Activity is not a
 * ViewContainer.
 */
public val Activity.living_lottery_bg_cl_l: ConstraintLayout
    get() = (this as ViewContainer).living_lottery_bg_cl_l

/**
 * This is the Fragment counterpart; it throws ClassCastException unless the Fragment implements
 * ViewContainer.
 */
public val Fragment.living_lottery_bg_cl_l: ConstraintLayout
    get() = (this as ViewContainer).living_lottery_bg_cl_l

/**
 * This is the only lookup in this file that asks for ImageView::class.java; the others request
 * ConstraintLayout, TextView or SimpleDraweeView.
 */
private inline val ViewContainer.living_lottery_close: ImageView
    get() = findViewByIdCached(this, R.id.living_lottery_close, ImageView::class.java)

public val Activity.living_lottery_close: ImageView
    get() = (this as ViewContainer).living_lottery_close

public val Fragment.living_lottery_close: ImageView
    get() = (this as ViewContainer).living_lottery_close

private inline val ViewContainer.living_lottery_close_l: ImageView
    get() = findViewByIdCached(this, R.id.living_lottery_close_l, ImageView::class.java)

public val Activity.living_lottery_close_l: ImageView
    get() = (this as ViewContainer).living_lottery_close_l

/**
 * This is the Fragment getter for the _l ImageView; the same ViewContainer cast rule applies.
 */
public val Fragment.living_lottery_close_l: ImageView
    get() = (this as ViewContainer).living_lottery_close_l

private inline val ViewContainer.living_lottery_gift_hint: TextView
    get() = findViewByIdCached(this, R.id.living_lottery_gift_hint, TextView::class.java)

public val Activity.living_lottery_gift_hint: TextView
    get() = (this as ViewContainer).living_lottery_gift_hint

public val Fragment.living_lottery_gift_hint: TextView
    get() = (this as ViewContainer).living_lottery_gift_hint

/**
 * The hint, gift name and user name pairs all request TextView::class.java, so both members of
 * each pair share a type.
 */
private inline val ViewContainer.living_lottery_gift_hint_l: TextView
    get() = findViewByIdCached(this, R.id.living_lottery_gift_hint_l, TextView::class.java)

public val Activity.living_lottery_gift_hint_l: TextView
    get() = (this as ViewContainer).living_lottery_gift_hint_l

public val Fragment.living_lottery_gift_hint_l: TextView
    get() = (this as ViewContainer).living_lottery_gift_hint_l

private inline val ViewContainer.living_lottery_gift_name: TextView
    get() = findViewByIdCached(this, R.id.living_lottery_gift_name, TextView::class.java)

public val Activity.living_lottery_gift_name: TextView
    get() = (this as ViewContainer).living_lottery_gift_name

public val Fragment.living_lottery_gift_name: TextView
    get() = (this as ViewContainer).living_lottery_gift_name

private inline val ViewContainer.living_lottery_gift_name_l: TextView
    get() = findViewByIdCached(this, R.id.living_lottery_gift_name_l, TextView::class.java)

public val Activity.living_lottery_gift_name_l: TextView
    get() = (this as ViewContainer).living_lottery_gift_name_l

public val Fragment.living_lottery_gift_name_l: TextView
    get() = (this as ViewContainer).living_lottery_gift_name_l

/**
 * The head views are requested as SimpleDraweeView from Fresco's com.facebook.drawee package, not
 * as a plain ImageView.
 */
private inline val ViewContainer.living_lottery_user_head: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.living_lottery_user_head, SimpleDraweeView::class.java)

public val Activity.living_lottery_user_head: SimpleDraweeView
    get() = (this as ViewContainer).living_lottery_user_head

public val Fragment.living_lottery_user_head: SimpleDraweeView
    get() = (this as ViewContainer).living_lottery_user_head

private inline val ViewContainer.living_lottery_user_head_l: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.living_lottery_user_head_l, SimpleDraweeView::class.java)

public val Activity.living_lottery_user_head_l: SimpleDraweeView
    get() = (this as ViewContainer).living_lottery_user_head_l

/**
 * This is the Fragment getter for the _l head view; it throws ClassCastException unless the
 * Fragment implements ViewContainer.
 */
public val Fragment.living_lottery_user_head_l: SimpleDraweeView
    get() = (this as ViewContainer).living_lottery_user_head_l

private inline val ViewContainer.living_lottery_user_name: TextView
    get() = findViewByIdCached(this, R.id.living_lottery_user_name, TextView::class.java)

public val Activity.living_lottery_user_name: TextView
    get() = (this as ViewContainer).living_lottery_user_name

public val Fragment.living_lottery_user_name: TextView
    get() = (this as ViewContainer).living_lottery_user_name

/**
 * This is the last _l twin; like the rest, its Activity and Fragment getters below each repeat the
 * cast and the lookup on every read.
 */
private inline val ViewContainer.living_lottery_user_name_l: TextView
    get() = findViewByIdCached(this, R.id.living_lottery_user_name_l, TextView::class.java)

public val Activity.living_lottery_user_name_l: TextView
    get() = (this as ViewContainer).living_lottery_user_name_l

public val Fragment.living_lottery_user_name_l: TextView
    get() = (this as ViewContainer).living_lottery_user_name_l
