/*
 * Exposes the views of the auth login layout as read-only extension properties on Activity and
 * Fragment. Each getter casts its receiver to ViewContainer and asks that container for the view
 * by resource id and expected class. Nothing is stored here, so every read repeats the call. Each
 * name is declared once per receiver type, and all of them point at the same id. The declaration
 * that runs is therefore chosen by the static receiver type at the call site, and private
 * ViewContainer versions sit beside the public ones.
 */
package kotlinx.android.synthetic.main.activity_login_auth

import android.app.Activity
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer
import com.shizhefei.view.indicator.FixedIndicatorView

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView
import duia.duiaapp.login.ui.userlogin.view.NoFlyingViewPager

public val Fragment.fiview_auth: FixedIndicatorView
    get() {
        // The cast throws ClassCastException at runtime when the Fragment is not also a ViewContainer, so
        // only ViewContainer fragments may read these properties.
        val owner = this as ViewContainer
        // The container is both the call target and the first argument, so it is asked to look the
        // id up on itself.
        return owner.findViewByIdCached(owner, R.id.fiview_auth, FixedIndicatorView::class.java)
    }

/**
 * An Activity receiver has the same requirement as a Fragment: it must implement ViewContainer or
 * the cast throws.
 */
public val Activity.titleview: TitleView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.titleview, TitleView::class.java)
    }

public val Fragment.titleview: TitleView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.titleview, TitleView::class.java)
    }

public val Activity.ll_agree: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_agree, LinearLayout::class.java)
    }

public val Fragment.ll_agree: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_agree, LinearLayout::class.java)
    }

public val Activity.viewpager_auth: NoFlyingViewPager
    get() {
        val owner = this as ViewContainer
        // Returns NoFlyingViewPager rather than a generic pager type, so callers reach its own
        // members without a further cast.
        return owner.findViewByIdCached(owner, R.id.viewpager_auth, NoFlyingViewPager::class.java)
    }

public val Fragment.viewpager_auth: NoFlyingViewPager
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.viewpager_auth, NoFlyingViewPager::class.java)
    }

public val Activity.fiview_auth: FixedIndicatorView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.fiview_auth, FixedIndicatorView::class.java)
    }

/**
 * Private twins for code whose receiver is already ViewContainer, skipping the cast that the public Activity
 * and Fragment properties need.
 */
private val ViewContainer.fiview_auth: FixedIndicatorView
    get() = findViewByIdCached(this, R.id.fiview_auth, FixedIndicatorView::class.java)

private val ViewContainer.ll_agree: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_agree, LinearLayout::class.java)

private val ViewContainer.titleview: TitleView
    get() = findViewByIdCached(this, R.id.titleview, TitleView::class.java)

private val ViewContainer.viewpager_auth: NoFlyingViewPager
    get() = findViewByIdCached(this, R.id.viewpager_auth, NoFlyingViewPager::class.java)
