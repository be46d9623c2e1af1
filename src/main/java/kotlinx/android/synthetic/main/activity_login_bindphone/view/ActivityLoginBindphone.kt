package kotlinx.android.synthetic.main.activity_login_bindphone.view

import android.view.View
import com.cytavel.kace.ViewExtensions
import com.shizhefei.view.indicator.FixedIndicatorView
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView
import duia.duiaapp.login.ui.userlogin.view.NoFlyingViewPager

/**
 * The lookup starts from the receiver view via ViewExtensions.findViewByIdCached, so call it on a view that contains the
 * bindphone layout.
 */
public val View.fiview_bindphone: FixedIndicatorView
    get() = ViewExtensions.findViewByIdCached(this, R.id.fiview_bindphone, FixedIndicatorView::class.java)

public val View.titleview: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.titleview, TitleView::class.java)

/**
 * The declared type is NoFlyingViewPager, so the layout must use that class for this id.
 */
public val View.viewpager_bindphone: NoFlyingViewPager
    get() = ViewExtensions.findViewByIdCached(this, R.id.viewpager_bindphone, NoFlyingViewPager::class.java)
