/*
 * Exposes the views of one layout as typed extension properties in three receiver forms: Activity,
 * Fragment and ViewContainer. Every getter calls findViewByIdCached on a ViewContainer with an id
 * from duia.living.sdk.R and the class literal matching its declared type. The internal Activity
 * and Fragment forms share each name with a private ViewContainer form, and the static type of the
 * receiver decides which one binds. The file holds no state of its own; whatever persists between
 * calls sits behind findViewByIdCached.
 */
package kotlinx.android.synthetic.main.dialog_new_comming_guidence

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * The receiver is used twice: cast, it is the ViewContainer that performs the lookup, and uncast,
 * it is the first argument handed to that lookup, so one object fills both roles.
 */
internal val Activity.iv_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

internal val Fragment.iv_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * Private to this file, so only code here can reach these views through a bare ViewContainer
 * receiver; code elsewhere must go through the Activity or Fragment form.
 */
private val ViewContainer.iv_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

internal val Activity.iv_comming_l_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_comming_l_close, ImageView::class.java)

internal val Fragment.iv_comming_l_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_comming_l_close, ImageView::class.java)

private val ViewContainer.iv_comming_l_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_comming_l_close, ImageView::class.java)

/**
 * Each Activity or Fragment getter casts the receiver to ViewContainer first, so any class using these names
 * must be a ViewContainer or the access fails.
 */
internal val Activity.iv_l_comming_ok: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_l_comming_ok, ImageView::class.java)

/**
 * Kept in step with the Activity getter above, using the same id and the same ImageView class, so
 * both receivers give iv_l_comming_ok the same type.
 */
internal val Fragment.iv_l_comming_ok: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_l_comming_ok, ImageView::class.java)

private val ViewContainer.iv_l_comming_ok: ImageView
    get() = findViewByIdCached(this, R.id.iv_l_comming_ok, ImageView::class.java)

internal val Activity.iv_l_comming_registe: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_l_comming_registe, ImageView::class.java)

internal val Fragment.iv_l_comming_registe: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_l_comming_registe, ImageView::class.java)

private val ViewContainer.iv_l_comming_registe: ImageView
    get() = findViewByIdCached(this, R.id.iv_l_comming_registe, ImageView::class.java)

internal val Activity.iv_l_commingguidence_bg: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_l_commingguidence_bg, ImageView::class.java)

internal val Fragment.iv_l_commingguidence_bg: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_l_commingguidence_bg, ImageView::class.java)

private val ViewContainer.iv_l_commingguidence_bg: ImageView
    get() = findViewByIdCached(this, R.id.iv_l_commingguidence_bg, ImageView::class.java)

internal val Activity.rl_l_layout: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_l_layout, RelativeLayout::class.java)

internal val Fragment.rl_l_layout: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_l_layout, RelativeLayout::class.java)

private val ViewContainer.rl_l_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_l_layout, RelativeLayout::class.java)

/**
 * rl_p_layout is typed LinearLayout while rl_l_layout and rl_top are RelativeLayout. The name
 * prefix does not set the type; the class literal does, and it must agree with the declared
 * property type in all three forms.
 */
internal val Activity.rl_p_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_p_layout, LinearLayout::class.java)

internal val Fragment.rl_p_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_p_layout, LinearLayout::class.java)

private val ViewContainer.rl_p_layout: LinearLayout
    get() = findViewByIdCached(this, R.id.rl_p_layout, LinearLayout::class.java)

internal val Activity.rl_top: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

internal val Fragment.rl_top: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

private val ViewContainer.rl_top: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

/**
 * SimpleDraweeView comes from the Fresco library. This getter and the two after it return that
 * type directly, so callers can use its image-loading methods without a cast.
 */
internal val Activity.sdv_new_follow_bg: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_new_follow_bg, SimpleDraweeView::class.java)

internal val Fragment.sdv_new_follow_bg: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_new_follow_bg, SimpleDraweeView::class.java)

private val ViewContainer.sdv_new_follow_bg: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_new_follow_bg, SimpleDraweeView::class.java)

internal val Activity.sdv_subscribe: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_subscribe, SimpleDraweeView::class.java)

internal val Fragment.sdv_subscribe: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_subscribe, SimpleDraweeView::class.java)

private val ViewContainer.sdv_subscribe: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_subscribe, SimpleDraweeView::class.java)

internal val Activity.sdv_subscribe_ok: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_subscribe_ok, SimpleDraweeView::class.java)

internal val Fragment.sdv_subscribe_ok: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_subscribe_ok, SimpleDraweeView::class.java)

private val ViewContainer.sdv_subscribe_ok: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_subscribe_ok, SimpleDraweeView::class.java)

internal val Activity.tv_comming_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_comming_content, TextView::class.java)

internal val Fragment.tv_comming_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_comming_content, TextView::class.java)

private val ViewContainer.tv_comming_content: TextView
    get() = findViewByIdCached(this, R.id.tv_comming_content, TextView::class.java)

internal val Activity.tv_comming_l_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_comming_l_content, TextView::class.java)

internal val Fragment.tv_comming_l_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_comming_l_content, TextView::class.java)

private val ViewContainer.tv_comming_l_content: TextView
    get() = findViewByIdCached(this, R.id.tv_comming_l_content, TextView::class.java)

/**
 * v_line is also declared for dialog_logout_twice, where it uses the id from duia.duiaapp.login.R.
 * This one uses duia.living.sdk.R, so the import a caller picks decides which id is looked up.
 */
internal val Activity.v_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

internal val Fragment.v_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

/**
 * The ViewContainer form skips the cast because its receiver already has the type that
 * findViewByIdCached is called on.
 */
private val ViewContainer.v_line: View
    get() = findViewByIdCached(this, R.id.v_line, View::class.java)
