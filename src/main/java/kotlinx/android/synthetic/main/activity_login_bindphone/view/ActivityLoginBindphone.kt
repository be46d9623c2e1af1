package kotlinx.android.synthetic.main.activity_login_bindphone.view

import android.view.View
import com.cytavel.kace.c_2
import com.shizhefei.view.indicator.FixedIndicatorView
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView
import duia.duiaapp.login.ui.userlogin.view.NoFlyingViewPager

/**
 * The lookup starts from the receiver view via c_2.a, so call it on a view that contains the
 * bindphone layout.
 */
public val View.fiview_bindphone: FixedIndicatorView
    get() = c_2.a(this, R.id.fiview_bindphone, FixedIndicatorView::class.java)

public val View.titleview: TitleView
    get() = c_2.a(this, R.id.titleview, TitleView::class.java)

/**
 * The declared type is NoFlyingViewPager, so the layout must use that class for this id.
 */
public val View.viewpager_bindphone: NoFlyingViewPager
    get() = c_2.a(this, R.id.viewpager_bindphone, NoFlyingViewPager::class.java)
