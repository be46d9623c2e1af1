/*
 * Gives typed access to the views of one layout from an Activity or Fragment host. Each view id
 * gets three getters. All three pass the host, the R.id constant and the expected Java class to
 * findViewByIdCached, and return its result as the declared type. Because the getters are inline,
 * each body is copied into the calling code, and nothing in this file keeps state between calls.
 * Any reuse of views already found is up to findViewByIdCached, not to this file.
 */
package kotlinx.android.synthetic.main.lv_layout_living_anim_layout

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R
import duia.living.sdk.core.view.control.periscopeLayout.PeriscopeLayout

/**
 * Goes through ViewContainer's findViewByIdCached, passing the host as both receiver and owner; the cast
 * fails at runtime if the Activity does not implement ViewContainer.
 */
public inline val Activity.fl_new_msg: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.fl_new_msg, FrameLayout::class.java)

/**
 * Fragment form of the same lookup; the Fragment itself must implement ViewContainer, or this cast throws.
 */
public inline val Fragment.fl_new_msg: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.fl_new_msg, FrameLayout::class.java)

/**
 * Private form for code that already holds a ViewContainer, so no cast is needed.
 */
private inline val ViewContainer.fl_new_msg: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_new_msg, FrameLayout::class.java)

/**
 * The class argument ImageView::class.java matches the declared type, so callers receive an
 * ImageView with no further cast at the call site.
 */
public inline val Activity.gift_num: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.gift_num, ImageView::class.java)

/**
 * The cast applies to the Fragment object itself, not to its hosting Activity, so the Fragment
 * class must implement ViewContainer.
 */
public inline val Fragment.gift_num: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.gift_num, ImageView::class.java)

/**
 * File-private, so only code in this file can read it. The receiver is also passed as the first
 * argument, which is the same pairing the public getters build by casting.
 */
private inline val ViewContainer.gift_num: ImageView
    get() = findViewByIdCached(this, R.id.gift_num, ImageView::class.java)

/**
 * Requests the Fresco SimpleDraweeView class, so the getter is typed as that view rather than as a
 * plain ImageView.
 */
public inline val Activity.iv_living_gift: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_living_gift, SimpleDraweeView::class.java)

public inline val Fragment.iv_living_gift: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_living_gift, SimpleDraweeView::class.java)

private inline val ViewContainer.iv_living_gift: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.iv_living_gift, SimpleDraweeView::class.java)

/**
 * Each read repeats the cast and the lookup call, since an inline getter holds no reference
 * between accesses.
 */
public inline val Activity.iv_msg_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_msg_close, ImageView::class.java)

public inline val Fragment.iv_msg_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_msg_close, ImageView::class.java)

private inline val ViewContainer.iv_msg_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_msg_close, ImageView::class.java)

/**
 * The id constant comes from duia.living.sdk.R. Renaming this id in the layout means changing it
 * in all three getters for iv_msg_content.
 */
public inline val Activity.iv_msg_content: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_msg_content, ImageView::class.java)

public inline val Fragment.iv_msg_content: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_msg_content, ImageView::class.java)

private inline val ViewContainer.iv_msg_content: ImageView
    get() = findViewByIdCached(this, R.id.iv_msg_content, ImageView::class.java)

public inline val Activity.iv_welcome: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_welcome, ImageView::class.java)

public inline val Fragment.iv_welcome: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_welcome, ImageView::class.java)

private inline val ViewContainer.iv_welcome: ImageView
    get() = findViewByIdCached(this, R.id.iv_welcome, ImageView::class.java)

/**
 * PeriscopeLayout comes from the sdk's control package and is requested by its own class object,
 * so callers get its full type rather than a base view class.
 */
public inline val Activity.living_aura_animation: PeriscopeLayout
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.living_aura_animation, PeriscopeLayout::class.java)

public inline val Fragment.living_aura_animation: PeriscopeLayout
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.living_aura_animation, PeriscopeLayout::class.java)

private inline val ViewContainer.living_aura_animation: PeriscopeLayout
    get() = findViewByIdCached(this, R.id.living_aura_animation, PeriscopeLayout::class.java)

/**
 * The property name and the R.id constant share the same spelling, lv_rl_send_gigt, so both must
 * change together.
 */
public inline val Activity.lv_rl_send_gigt: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.lv_rl_send_gigt, RelativeLayout::class.java)

public inline val Fragment.lv_rl_send_gigt: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.lv_rl_send_gigt, RelativeLayout::class.java)

private inline val ViewContainer.lv_rl_send_gigt: RelativeLayout
    get() = findViewByIdCached(this, R.id.lv_rl_send_gigt, RelativeLayout::class.java)

/**
 * Every getter in this file uses the same pattern: Activity and Fragment forms cast to ViewContainer, and a
 * private ViewContainer form calls findViewByIdCached directly.
 */
public inline val Activity.rl_anim_view_root: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.rl_anim_view_root, RelativeLayout::class.java)

/**
 * As with the other Fragment getters, reading this from a Fragment that lacks ViewContainer throws
 * at the cast, before findViewByIdCached is reached.
 */
public inline val Fragment.rl_anim_view_root: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.rl_anim_view_root, RelativeLayout::class.java)

private inline val ViewContainer.rl_anim_view_root: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_anim_view_root, RelativeLayout::class.java)

/**
 * This is the second SimpleDraweeView getter in this file. It differs from iv_living_gift only in
 * the id it passes.
 */
public inline val Activity.sd_living_head_pic: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.sd_living_head_pic, SimpleDraweeView::class.java)

public inline val Fragment.sd_living_head_pic: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.sd_living_head_pic, SimpleDraweeView::class.java)

private inline val ViewContainer.sd_living_head_pic: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sd_living_head_pic, SimpleDraweeView::class.java)

/**
 * The TextView getters follow the same three-form layout as the others; only the id and the class
 * object change.
 */
public inline val Activity.tv_gift_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_gift_name, TextView::class.java)

public inline val Fragment.tv_gift_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_gift_name, TextView::class.java)

private inline val ViewContainer.tv_gift_name: TextView
    get() = findViewByIdCached(this, R.id.tv_gift_name, TextView::class.java)

public inline val Activity.tv_new_msg: TextView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_new_msg, TextView::class.java)

public inline val Fragment.tv_new_msg: TextView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_new_msg, TextView::class.java)

private inline val ViewContainer.tv_new_msg: TextView
    get() = findViewByIdCached(this, R.id.tv_new_msg, TextView::class.java)

/**
 * Adding another view from this layout takes the same triple: an Activity getter, a Fragment
 * getter and a private ViewContainer getter, all using the same id and class.
 */
public inline val Activity.tv_send_form_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_send_form_name, TextView::class.java)

public inline val Fragment.tv_send_form_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_send_form_name, TextView::class.java)

/**
 * Private counterpart of tv_send_form_name. It is called on the container, and that same container
 * is passed as the first argument.
 */
private inline val ViewContainer.tv_send_form_name: TextView
    get() = findViewByIdCached(this, R.id.tv_send_form_name, TextView::class.java)
