/*
 * Adds properties on View for the five views of the one-key privacy layout. Each one passes the
 * receiver, an R.id constant and the expected widget class to ViewExtensions.findViewByIdCached,
 * and returns that widget type or null.
 */
package kotlinx.android.synthetic.main.fragment_onekeyprivacy_login.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

/**
 * Only this accessor is typed as a layout; the other four return TextView?, so callers must use
 * safe calls on each of them.
 */
public val View.privacy_c_onekeyParent: ConstraintLayout?
    get() = ViewExtensions.findViewByIdCached(this, R.id.privacy_c_onekeyParent, ConstraintLayout::class.java)

public val View.privacy_tv_agree: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.privacy_tv_agree, TextView::class.java)

public val View.privacy_tv_privacy: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.privacy_tv_privacy, TextView::class.java)

public val View.privacy_tv_title: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.privacy_tv_title, TextView::class.java)

public val View.privacy_tv_unagree: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.privacy_tv_unagree, TextView::class.java)
