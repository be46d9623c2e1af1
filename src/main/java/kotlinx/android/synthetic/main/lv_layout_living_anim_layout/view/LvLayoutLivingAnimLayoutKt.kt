/*
 * Exposes the views of the living animation layout as typed extension properties on View. Every
 * getter hands its receiver, the matching R.id and the expected class to
 * ViewExtensions.findViewByIdCached, and nothing is stored in this file, so each read goes through
 * that helper. The ids belong to this layout, so the receiver should be its inflated root or a
 * view that contains them.
 */
package kotlinx.android.synthetic.main.lv_layout_living_anim_layout.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R
import duia.living.sdk.core.view.control.periscopeLayout.PeriscopeLayout

val View.fl_new_msg: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_new_msg, FrameLayout::class.java)

val View.gift_num: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.gift_num, ImageView::class.java)

/**
 * Typed as Fresco's SimpleDraweeView, so the class passed to the lookup must match the view
 * declared for this id in the layout.
 */
val View.iv_living_gift: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_living_gift, SimpleDraweeView::class.java)

val View.iv_msg_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_msg_close, ImageView::class.java)

val View.iv_msg_content: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_msg_content, ImageView::class.java)

val View.iv_welcome: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_welcome, ImageView::class.java)

/**
 * Returns the SDK's own PeriscopeLayout, so this getter relies on that custom view class being
 * used for the id in the layout.
 */
val View.living_aura_animation: PeriscopeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_aura_animation, PeriscopeLayout::class.java)

/**
 * The property name keeps the layout id spelling exactly, since R.id.lv_rl_send_gigt must
 * resolve.
 */
val View.lv_rl_send_gigt: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.lv_rl_send_gigt, RelativeLayout::class.java)

val View.rl_anim_view_root: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_anim_view_root, RelativeLayout::class.java)

val View.sd_living_head_pic: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sd_living_head_pic, SimpleDraweeView::class.java)

val View.tv_gift_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_gift_name, TextView::class.java)

val View.tv_new_msg: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_new_msg, TextView::class.java)

/**
 * The property name repeats the layout id spelling exactly, since it must match
 * R.id.tv_send_form_name.
 */
val View.tv_send_form_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_send_form_name, TextView::class.java)
