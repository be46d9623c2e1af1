/*
 * Exposes the tab item layout's icon, name and dot views as properties on Activity and Fragment
 * hosts. Each getter casts the host to ViewContainer and resolves an id from app_ssx's R through
 * the host's findViewByIdCached. Every id has three getters: Activity, Fragment, and a
 * ViewContainer one that is private to this file. All three getters for an id pass the same id and
 * class.
 */
package kotlinx.android.synthetic.main.ssx_item_tab_layout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Activity and Fragment reads go through findViewByIdCached on the receiver cast to ViewContainer, so the
 * cast throws for hosts that do not implement ViewContainer.
 */
public val Activity.ssx_iv_tab_home_icon: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached<ImageView>(it,
            R.id.ssx_iv_tab_home_icon, ImageView::class.java) }

/**
 * Fragment counterpart of the Activity getter above, with the Fragment, cast to ViewContainer,
 * passed as both receiver and first argument.
 */
public val Fragment.ssx_iv_tab_home_icon: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached<ImageView>(it,
            R.id.ssx_iv_tab_home_icon, ImageView::class.java) }

/**
 * The private ViewContainer versions skip the cast because the receiver already has that type.
 */
private val ViewContainer.ssx_iv_tab_home_icon: ImageView
    get() = findViewByIdCached<ImageView>(this,
            R.id.ssx_iv_tab_home_icon, ImageView::class.java)

/**
 * Requests TextView::class.java, so the view under R.id.ssx_tv_tab_home_name is expected to be a
 * TextView.
 */
public val Activity.ssx_tv_tab_home_name: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached<TextView>(it,
            R.id.ssx_tv_tab_home_name, TextView::class.java) }

public val Fragment.ssx_tv_tab_home_name: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached<TextView>(it,
            R.id.ssx_tv_tab_home_name, TextView::class.java) }

private val ViewContainer.ssx_tv_tab_home_name: TextView
    get() = findViewByIdCached<TextView>(this,
            R.id.ssx_tv_tab_home_name, TextView::class.java)

/**
 * The dot is requested as plain View::class.java, so no narrower widget type is named for this id.
 */
public val Activity.ssx_v_tab_home_dot: View
    get() = (this as ViewContainer).let { it.findViewByIdCached<View>(it,
            R.id.ssx_v_tab_home_dot, View::class.java) }

public val Fragment.ssx_v_tab_home_dot: View
    get() = (this as ViewContainer).let { it.findViewByIdCached<View>(it,
            R.id.ssx_v_tab_home_dot, View::class.java) }

/**
 * Being private, this getter can only be called inside this file.
 */
private val ViewContainer.ssx_v_tab_home_dot: View
    get() = findViewByIdCached<View>(this,
            R.id.ssx_v_tab_home_dot, View::class.java)
