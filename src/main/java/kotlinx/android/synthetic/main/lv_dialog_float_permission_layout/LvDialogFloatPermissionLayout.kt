package kotlinx.android.synthetic.main.lv_dialog_float_permission_layout

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * Unlike the View-based accessors, this casts the Activity to ViewContainer. Using it on an Activity of any
 * other type throws ClassCastException at the call site.
 */
public val Activity.ll_float_view: LinearLayout
    get() = (this as ViewContainer).ll_float_view

/**
 * A Fragment receiver is cast the same way. It must be a ViewContainer, or the access throws.
 */
public val Fragment.ll_float_view: LinearLayout
    get() = (this as ViewContainer).ll_float_view

/**
 * All public accessors for this id resolve through here. A change to the id or type here changes
 * both variants.
 */
private val ViewContainer.ll_float_view: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_float_view, LinearLayout::class.java)

public val Activity.phone_weixin_content: RelativeLayout
    get() = (this as ViewContainer).phone_weixin_content

public val Fragment.phone_weixin_content: RelativeLayout
    get() = (this as ViewContainer).phone_weixin_content

private val ViewContainer.phone_weixin_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.phone_weixin_content, RelativeLayout::class.java)

/**
 * The declared type is TextView. The view under this id must be a TextView or a subclass for the
 * lookup to match.
 */
public val Activity.tv_float_cancel: TextView
    get() = (this as ViewContainer).tv_float_cancel

public val Fragment.tv_float_cancel: TextView
    get() = (this as ViewContainer).tv_float_cancel

private val ViewContainer.tv_float_cancel: TextView
    get() = findViewByIdCached(this, R.id.tv_float_cancel, TextView::class.java)

public val Activity.tv_float_ok: TextView
    get() = (this as ViewContainer).tv_float_ok

public val Fragment.tv_float_ok: TextView
    get() = (this as ViewContainer).tv_float_ok

private val ViewContainer.tv_float_ok: TextView
    get() = findViewByIdCached(this, R.id.tv_float_ok, TextView::class.java)
