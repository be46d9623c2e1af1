@file:JvmName("ActivityLoginRegisterKt")

package kotlinx.android.synthetic.main.activity_login_register

import android.app.Activity
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer
import com.shizhefei.view.indicator.FixedIndicatorView

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView
import duia.duiaapp.login.ui.userlogin.view.NoFlyingViewPager

/**
 * The cast throws ClassCastException when this Activity does not implement ViewContainer, so only hosts that
 * implement it may call these getters.
 */
public fun Activity.getFiview_register(): FixedIndicatorView = (this as ViewContainer).fiview_register

/**
 * Fragment variant of the same lookup. It carries the same cast rule: a Fragment that is not an
 * ViewContainer fails here rather than returning null.
 */
public fun Fragment.getFiview_register(): FixedIndicatorView = (this as ViewContainer).fiview_register

/**
 * The result is typed through the class argument, so the view under R.id.fiview_register must be a
 * FixedIndicatorView in the inflated layout.
 */
private val ViewContainer.fiview_register: FixedIndicatorView get() = findViewByIdCached(this, R.id.fiview_register, FixedIndicatorView::class.java)

/**
 * Like every getter here, this returns a non-null type, so the id has to exist in the current
 * layout.
 */
public fun Activity.getL_agree(): LinearLayout = (this as ViewContainer).l_agree

public fun Fragment.getL_agree(): LinearLayout = (this as ViewContainer).l_agree

private val ViewContainer.l_agree: LinearLayout get() = findViewByIdCached(this, R.id.l_agree, LinearLayout::class.java)

public fun Activity.getTitleview(): TitleView = (this as ViewContainer).titleview

public fun Fragment.getTitleview(): TitleView = (this as ViewContainer).titleview

private val ViewContainer.titleview: TitleView get() = findViewByIdCached(this, R.id.titleview, TitleView::class.java)

/**
 * NoFlyingViewPager is the declared type. A layout that uses a plain ViewPager under this id will
 * not match.
 */
public fun Activity.getViewpager_register(): NoFlyingViewPager = (this as ViewContainer).viewpager_register

public fun Fragment.getViewpager_register(): NoFlyingViewPager = (this as ViewContainer).viewpager_register

private val ViewContainer.viewpager_register: NoFlyingViewPager get() = findViewByIdCached(this, R.id.viewpager_register, NoFlyingViewPager::class.java)
