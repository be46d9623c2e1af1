/*
 * Gives an Activity or a Fragment typed access to the widgets of the logout layout. Each widget
 * has three getters: a public Activity one, a public Fragment one and a private ViewContainer one,
 * all passing the same R.id and class to ViewContainer.findViewByIdCached with the receiver as
 * both target and first argument. The public getters reach that lookup only through a cast, so
 * they work only when the receiver also implements ViewContainer. Nothing is stored here, and
 * every read calls the lookup again.
 */
package kotlinx.android.synthetic.main.activity_logout

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

/**
 * The receiver is cast to ViewContainer with an unchecked cast. An Activity that is not a ViewContainer fails with
 * ClassCastException on first access, not at compile time.
 */
public val Activity.act_logout: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_logout, TextView::class.java)

/**
 * The Fragment getter uses the same unchecked cast, so a Fragment that does not implement
 * ViewContainer throws ClassCastException on its first read.
 */
public val Fragment.act_logout: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_logout, TextView::class.java)

/**
 * This private variant takes a ViewContainer receiver directly, so it needs no cast. It keeps the same id
 * and class as the public pair above.
 */
private val ViewContainer.act_logout: TextView
    get() = findViewByIdCached(this, R.id.act_logout, TextView::class.java)

public val Activity.logoutAccountNotice: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.logoutAccountNotice, TextView::class.java)

public val Fragment.logoutAccountNotice: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.logoutAccountNotice, TextView::class.java)

private val ViewContainer.logoutAccountNotice: TextView
    get() = findViewByIdCached(this, R.id.logoutAccountNotice, TextView::class.java)

public val Activity.logout_title: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.logout_title, TitleView::class.java)

public val Fragment.logout_title: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.logout_title, TitleView::class.java)

private val ViewContainer.logout_title: TitleView
    get() = findViewByIdCached(this, R.id.logout_title, TitleView::class.java)

/**
 * v_l is typed as plain View, so callers get only View members. Narrowing it means changing the
 * class literal and the declared type in all three getters here and in the view subpackage's
 * getter.
 */
public val Activity.v_l: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_l, View::class.java)

public val Fragment.v_l: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_l, View::class.java)

private val ViewContainer.v_l: View
    get() = findViewByIdCached(this, R.id.v_l, View::class.java)

public val Activity.xq1: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.xq1, TextView::class.java)

public val Fragment.xq1: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.xq1, TextView::class.java)

private val ViewContainer.xq1: TextView
    get() = findViewByIdCached(this, R.id.xq1, TextView::class.java)

public val Activity.xq2: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.xq2, TextView::class.java)

public val Fragment.xq2: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.xq2, TextView::class.java)

private val ViewContainer.xq2: TextView
    get() = findViewByIdCached(this, R.id.xq2, TextView::class.java)

/**
 * The same names, ids and classes are repeated as View extensions in the view subpackage, so any
 * change to a widget here must be mirrored there to keep both access paths consistent.
 */
public val Activity.xxt_tv: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.xxt_tv, TextView::class.java)

public val Fragment.xxt_tv: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.xxt_tv, TextView::class.java)

private val ViewContainer.xxt_tv: TextView
    get() = findViewByIdCached(this, R.id.xxt_tv, TextView::class.java)
