/*
 * Extension properties that give an Activity or a Fragment typed access to the views of the
 * fragment_login_bindvcode layout. Each id comes in three forms: a public Activity getter, a
 * private ViewContainer getter and a public Fragment getter. The public forms cast the receiver,
 * then call findViewByIdCached on the container with the container itself as the first argument,
 * plus the id and the expected Class. So the container both runs the lookup and is the object the
 * lookup is asked about. Nothing is stored here, and every access goes through that call again.
 */
package kotlinx.android.synthetic.main.fragment_login_bindvcode

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.AutoCompleteLoginView

/**
 * Every Activity and Fragment getter in this file casts its receiver to ViewContainer with an unchecked
 * cast. A receiver that does not implement ViewContainer throws ClassCastException on first access, so use
 * these only from classes that do.
 */
@Suppress("UsePropertyAccessSyntax")

public val Activity.act_bindvcode_inputvcode: AutoCompleteLoginView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.act_bindvcode_inputvcode, AutoCompleteLoginView::class.java) }

/**
 * This private variant already has a ViewContainer receiver, so it needs no cast and is visible only inside
 * this file.
 */
private val ViewContainer.act_bindvcode_inputvcode: AutoCompleteLoginView
    get() = findViewByIdCached(this, R.id.act_bindvcode_inputvcode, AutoCompleteLoginView::class.java)

/**
 * The Fragment variant uses the same cast as the Activity one and fails the same way for a
 * Fragment that is not a ViewContainer.
 */
public val Fragment.act_bindvcode_inputvcode: AutoCompleteLoginView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.act_bindvcode_inputvcode, AutoCompleteLoginView::class.java) }

/**
 * The Class passed is LoginLoadingLayout, so the getter returns the custom loading view directly.
 */
public val Activity.fl_bindvcode_loading: LoginLoadingLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.fl_bindvcode_loading, LoginLoadingLayout::class.java) }

private val ViewContainer.fl_bindvcode_loading: LoginLoadingLayout
    get() = findViewByIdCached(this, R.id.fl_bindvcode_loading, LoginLoadingLayout::class.java)

/**
 * The getter never calls Fragment.getView() itself. The container's findViewByIdCached decides
 * where the view is found.
 */
public val Fragment.fl_bindvcode_loading: LoginLoadingLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.fl_bindvcode_loading, LoginLoadingLayout::class.java) }

/**
 * The id starts with iv_, but the declared type and Class are TextView. The layout element's class
 * decides what must be passed here, not the prefix.
 */
public val Activity.iv_bindvcode_title: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_bindvcode_title, TextView::class.java) }

private val ViewContainer.iv_bindvcode_title: TextView
    get() = findViewByIdCached(this, R.id.iv_bindvcode_title, TextView::class.java)

public val Fragment.iv_bindvcode_title: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_bindvcode_title, TextView::class.java) }

/**
 * The declared type and the Class argument must stay in step, because the getter returns whatever
 * the lookup yields for that Class.
 */
public val Activity.iv_bindvcode_vcode: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_bindvcode_vcode, ImageView::class.java) }

private val ViewContainer.iv_bindvcode_vcode: ImageView
    get() = findViewByIdCached(this, R.id.iv_bindvcode_vcode, ImageView::class.java)

public val Fragment.iv_bindvcode_vcode: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_bindvcode_vcode, ImageView::class.java) }

/**
 * LinearLayout here, whereas rl_bindnick_inputvcode in the bindsetnick file is a RelativeLayout.
 */
public val Activity.rl_bindvcode_inputvcode: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_bindvcode_inputvcode, LinearLayout::class.java) }

private val ViewContainer.rl_bindvcode_inputvcode: LinearLayout
    get() = findViewByIdCached(this, R.id.rl_bindvcode_inputvcode, LinearLayout::class.java)

public val Fragment.rl_bindvcode_inputvcode: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_bindvcode_inputvcode, LinearLayout::class.java) }

public val Activity.tv_bindvcode_next: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_bindvcode_next, TextView::class.java) }

private val ViewContainer.tv_bindvcode_next: TextView
    get() = findViewByIdCached(this, R.id.tv_bindvcode_next, TextView::class.java)

public val Fragment.tv_bindvcode_next: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_bindvcode_next, TextView::class.java) }

public val Activity.tv_bindvcode_showp: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_bindvcode_showp, TextView::class.java) }

private val ViewContainer.tv_bindvcode_showp: TextView
    get() = findViewByIdCached(this, R.id.tv_bindvcode_showp, TextView::class.java)

public val Fragment.tv_bindvcode_showp: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_bindvcode_showp, TextView::class.java) }

/**
 * Like the next-button and showp getters, this one is requested as a TextView. If the layout
 * element changes to another class, the Activity, private and Fragment forms all need the same new
 * Class.
 */
public val Activity.tv_bindvcode_vcodeobtain: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_bindvcode_vcodeobtain, TextView::class.java) }

private val ViewContainer.tv_bindvcode_vcodeobtain: TextView
    get() = findViewByIdCached(this, R.id.tv_bindvcode_vcodeobtain, TextView::class.java)

public val Fragment.tv_bindvcode_vcodeobtain: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_bindvcode_vcodeobtain, TextView::class.java) }

/**
 * view3 is requested as a plain View, so callers get only View members. R.id.view3 is a single
 * constant for the whole module, so any other layout using the same id name shares it.
 */
public val Activity.view3: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.view3, View::class.java) }

private val ViewContainer.view3: View
    get() = findViewByIdCached(this, R.id.view3, View::class.java)

/**
 * Each access runs the cast and the lookup again. Code that touches this view many times can keep
 * the result in a local instead of repeating the calls.
 */
public val Fragment.view3: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.view3, View::class.java) }
