package kotlinx.android.synthetic.main.lv_layout_living_anim_layout.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.c_2

import duia.living.sdk.R.id as ViewIds
import duia.living.sdk.core.view.control.periscopeLayout.PeriscopeLayout

/**
 * Each property here looks the child up under the receiver View by its id and the expected class;
 * it is evaluated again on every access, so hold the result in a local where it is used
 * repeatedly.
 */
val View.fl_new_msg: FrameLayout
    get() = c_2.a(this, ViewIds.fl_new_msg, FrameLayout::class.java)

/**
 * The declared type must match the widget class in the layout, because the class literal is passed
 * together with the id.
 */
val View.gift_num: ImageView
    get() = c_2.a(this, ViewIds.gift_num, ImageView::class.java)

/**
 * Both image views that take remote pictures are typed as SimpleDraweeView, not ImageView, so
 * callers can use its image-loading API directly.
 */
val View.iv_living_gift: SimpleDraweeView
    get() = c_2.a(this, ViewIds.iv_living_gift, SimpleDraweeView::class.java)

val View.iv_msg_close: ImageView
    get() = c_2.a(this, ViewIds.iv_msg_close, ImageView::class.java)

val View.iv_msg_content: ImageView
    get() = c_2.a(this, ViewIds.iv_msg_content, ImageView::class.java)

val View.iv_welcome: ImageView
    get() = c_2.a(this, ViewIds.iv_welcome, ImageView::class.java)

/**
 * PeriscopeLayout is a project view class; renaming or moving it requires updating this import and
 * the class literal.
 */
val View.living_aura_animation: PeriscopeLayout
    get() = c_2.a(this, ViewIds.living_aura_animation, PeriscopeLayout::class.java)

/**
 * The property name keeps the layout id spelling exactly, since ViewIds.lv_rl_send_gigt must
 * resolve.
 */
val View.lv_rl_send_gigt: RelativeLayout
    get() = c_2.a(this, ViewIds.lv_rl_send_gigt, RelativeLayout::class.java)

val View.rl_anim_view_root: RelativeLayout
    get() = c_2.a(this, ViewIds.rl_anim_view_root, RelativeLayout::class.java)

val View.sd_living_head_pic: SimpleDraweeView
    get() = c_2.a(this, ViewIds.sd_living_head_pic, SimpleDraweeView::class.java)

val View.tv_gift_name: TextView
    get() = c_2.a(this, ViewIds.tv_gift_name, TextView::class.java)

val View.tv_new_msg: TextView
    get() = c_2.a(this, ViewIds.tv_new_msg, TextView::class.java)

val View.tv_send_form_name: TextView
    get() = c_2.a(this, ViewIds.tv_send_form_name, TextView::class.java)
