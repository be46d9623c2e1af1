/*
 * Exposes the bind-phone screen's indicator, title view and view pager as extension properties on
 * Activity and Fragment. Each public getter casts its receiver to ViewContainer, then calls
 * findViewByIdCached with the receiver, the layout id and the expected view class. Private
 * ViewContainer overloads make the same call without the cast.
 */
package kotlinx.android.synthetic.main.activity_login_bindphone

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import com.shizhefei.view.indicator.FixedIndicatorView
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView
import duia.duiaapp.login.ui.userlogin.view.NoFlyingViewPager

/**
 * This getter also casts the receiver to ViewContainer, so the host Activity must implement ViewContainer or the cast
 * fails before any view is found.
 */
public val Activity.fiview_bindphone: FixedIndicatorView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fiview_bindphone, FixedIndicatorView::class.java)

/**
 * The Fragment itself, not its host Activity, is cast and passed as the lookup owner, so the
 * Fragment must implement ViewContainer.
 */
public val Fragment.fiview_bindphone: FixedIndicatorView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fiview_bindphone, FixedIndicatorView::class.java)

private val ViewContainer.fiview_bindphone: FixedIndicatorView
    get() = findViewByIdCached(this, R.id.fiview_bindphone, FixedIndicatorView::class.java)

/**
 * This TitleView is the login module's core one, not the tool_core TitleView that the
 * basicinfolist getters request.
 */
public val Activity.titleview: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.titleview, TitleView::class.java)

public val Fragment.titleview: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.titleview, TitleView::class.java)

private val ViewContainer.titleview: TitleView
    get() = findViewByIdCached(this, R.id.titleview, TitleView::class.java)

public val Activity.viewpager_bindphone: NoFlyingViewPager
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.viewpager_bindphone, NoFlyingViewPager::class.java)

public val Fragment.viewpager_bindphone: NoFlyingViewPager
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.viewpager_bindphone, NoFlyingViewPager::class.java)

private val ViewContainer.viewpager_bindphone: NoFlyingViewPager
    get() = findViewByIdCached(this, R.id.viewpager_bindphone, NoFlyingViewPager::class.java)
