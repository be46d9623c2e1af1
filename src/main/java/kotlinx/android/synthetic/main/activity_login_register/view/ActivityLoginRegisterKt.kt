@file:JvmName("ActivityLoginRegisterKt")

package kotlinx.android.synthetic.main.activity_login_register.view

import android.view.View
import android.widget.LinearLayout

import com.cytavel.kace.ViewExtensions
import com.shizhefei.view.indicator.FixedIndicatorView

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView
import duia.duiaapp.login.ui.userlogin.view.NoFlyingViewPager

/**
 * These View extensions search from the given view through ViewExtensions.findViewByIdCached instead of casting the receiver,
 * so any inflated view holding these ids can use them.
 */
public val View.fiview_register: FixedIndicatorView get() = ViewExtensions.findViewByIdCached(this, R.id.fiview_register, FixedIndicatorView::class.java)

public val View.l_agree: LinearLayout get() = ViewExtensions.findViewByIdCached(this, R.id.l_agree, LinearLayout::class.java)

/**
 * This shares the name titleview with the Activity and Fragment accessors. The package chosen at
 * import decides which one applies.
 */
public val View.titleview: TitleView get() = ViewExtensions.findViewByIdCached(this, R.id.titleview, TitleView::class.java)

public val View.viewpager_register: NoFlyingViewPager get() = ViewExtensions.findViewByIdCached(this, R.id.viewpager_register, NoFlyingViewPager::class.java)
