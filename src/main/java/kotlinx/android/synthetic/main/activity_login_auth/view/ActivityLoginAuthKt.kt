/*
 * Gives any View receiver, such as the inflated auth layout root, the same four accessors as the
 * Activity and Fragment versions. It calls the static ViewExtensions helper with the receiver, id
 * and expected class instead of casting to ViewContainer, so the receiver only has to be a View.
 */
package kotlinx.android.synthetic.main.activity_login_auth.view

import android.view.View
import android.widget.LinearLayout

import com.cytavel.kace.ViewExtensions
import com.shizhefei.view.indicator.FixedIndicatorView

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView
import duia.duiaapp.login.ui.userlogin.view.NoFlyingViewPager

public val View.fiview_auth: FixedIndicatorView
    get() = ViewExtensions.findViewByIdCached(this, R.id.fiview_auth, FixedIndicatorView::class.java)

public val View.viewpager_auth: NoFlyingViewPager
    get() = ViewExtensions.findViewByIdCached(this, R.id.viewpager_auth, NoFlyingViewPager::class.java)

public val View.titleview: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.titleview, TitleView::class.java)

public val View.ll_agree: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_agree, LinearLayout::class.java)
