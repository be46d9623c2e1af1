/*
 * Exposes the child views of the lottery dialog layout as read-only extension properties on View,
 * so a caller holding the dialog's root can write root.living_lottery_close instead of doing the
 * lookup itself. Every getter passes its receiver, one R.id constant and the matching view class
 * to ViewExtensions.findViewByIdCached and returns the result. Nothing is stored here: a getter
 * without a backing field runs that call again on each read.
 */
package kotlinx.android.synthetic.main.living_dialog_lottery.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * Each id here has a twin ending in _l with the same view type, starting with this background
 * ConstraintLayout, so code that drives one of the two sets should keep to that set's properties
 * throughout.
 */
val View.living_lottery_bg_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_lottery_bg_cl, ConstraintLayout::class.java)

val View.living_lottery_bg_cl_l: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_lottery_bg_cl_l, ConstraintLayout::class.java)

val View.living_lottery_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_lottery_close, ImageView::class.java)

val View.living_lottery_close_l: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_lottery_close_l, ImageView::class.java)

val View.living_lottery_gift_hint: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_lottery_gift_hint, TextView::class.java)

val View.living_lottery_gift_hint_l: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_lottery_gift_hint_l, TextView::class.java)

val View.living_lottery_gift_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_lottery_gift_name, TextView::class.java)

val View.living_lottery_gift_name_l: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_lottery_gift_name_l, TextView::class.java)

/**
 * The class token passed to the helper must match the declared property type, so changing the view
 * type in the layout means changing both together here.
 */
val View.living_lottery_user_head: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_lottery_user_head, SimpleDraweeView::class.java)

val View.living_lottery_user_head_l: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_lottery_user_head_l, SimpleDraweeView::class.java)

val View.living_lottery_user_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_lottery_user_name, TextView::class.java)

val View.living_lottery_user_name_l: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_lottery_user_name_l, TextView::class.java)
