/*
 * Exposes the normal webview layout's views as extension properties on Activity and Fragment, plus
 * private ViewContainer forms. Public getters cast their receiver to ViewContainer, then call
 * findViewByIdCached with the receiver, the R.id and the expected class. The private forms call
 * that method directly. Each id therefore appears in three getters that must stay in step.
 */
package kotlinx.android.synthetic.main.ai_activity_normal_webview

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * line is typed as plain View, so callers get no widget-specific API. The Activity cast throws
 * ClassCastException if the Activity does not implement ViewContainer.
 */
val Activity.line : View
get() = (this as ViewContainer).findViewByIdCached(this, R.id.line, View::class.java)
/**
 * Fragment access casts the Fragment to ViewContainer, and throws ClassCastException if it does not
 * implement it.
 */
val Fragment.line : View
get() = (this as ViewContainer).findViewByIdCached(this, R.id.line, View::class.java)
/**
 * This private ViewContainer form lets code inside ViewContainer implementations read the view without the cast.
 */
private val ViewContainer.line : View
get() = findViewByIdCached(this, R.id.line, View::class.java)
/**
 * Changing rl_back's type means editing both the declared type and the class argument in all three
 * of its getters.
 */
val Activity.rl_back : RelativeLayout
get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java)
/**
 * The Fragment itself is passed as the source argument, not its host Activity.
 */
val Fragment.rl_back : RelativeLayout
get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java)
/**
 * This getter is file-private, so only code in this file can use it. A ViewContainer receiver
 * needs no cast.
 */
private val ViewContainer.rl_back : RelativeLayout
get() = findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java)
/**
 * rl_content and rl_content_layout are separate ids. Using one in place of the other compiles but
 * returns a different view.
 */
val Activity.rl_content : RelativeLayout
get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)
val Fragment.rl_content : RelativeLayout
get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)
private val ViewContainer.rl_content : RelativeLayout
get() = findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)
val Activity.rl_content_layout : RelativeLayout
get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)
val Fragment.rl_content_layout : RelativeLayout
get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)
private val ViewContainer.rl_content_layout : RelativeLayout
get() = findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)
/**
 * The same cast-and-lookup pattern applies to rl_title_layout.
 */
val Activity.rl_title_layout : RelativeLayout
get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java)
val Fragment.rl_title_layout : RelativeLayout
get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java)
private val ViewContainer.rl_title_layout : RelativeLayout
get() = findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java)
/**
 * This Activity getter follows the same cast rule as the others.
 */
val Activity.tv_jpush_zx : TextView
get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_jpush_zx, TextView::class.java)
val Fragment.tv_jpush_zx : TextView
get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_jpush_zx, TextView::class.java)
private val ViewContainer.tv_jpush_zx : TextView
get() = findViewByIdCached(this, R.id.tv_jpush_zx, TextView::class.java)
/**
 * tv_title and tv_title_right share the TextView type, so a swapped id would still pass the class
 * argument.
 */
val Activity.tv_title : TextView
get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)
val Fragment.tv_title : TextView
get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)
private val ViewContainer.tv_title : TextView
get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)
val Activity.tv_title_right : TextView
get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_right, TextView::class.java)
val Fragment.tv_title_right : TextView
get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_right, TextView::class.java)
/**
 * Every id in this file has exactly one file-private ViewContainer getter like this one.
 */
private val ViewContainer.tv_title_right : TextView
get() = findViewByIdCached(this, R.id.tv_title_right, TextView::class.java)
