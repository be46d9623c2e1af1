/*
 * Exposes the views of the sc_home_tmall_shop layout as typed extension properties, one id per
 * group of three getters: public ones on Activity and Fragment and a private one on ViewContainer.
 * Every getter hands findViewByIdCached the receiver, the R.id constant and the Java class
 * matching the property type, so callers get a typed view without a cast of their own. The getters
 * hold no state, and each read calls the lookup again.
 */
package kotlinx.android.synthetic.main.sc_home_tmall_shop

import android.app.Activity

import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * As with the teach-material getters, the receiver must implement ViewContainer or the cast throws
 * ClassCastException when the property is read.
 */
public val Activity.cl_tmall_shop: androidx.constraintlayout.widget.ConstraintLayout
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_tmall_shop, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The Fragment is cast directly; its host Activity implementing ViewContainer does not satisfy this cast.
 */
public val Fragment.cl_tmall_shop: androidx.constraintlayout.widget.ConstraintLayout
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_tmall_shop, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * Private receiver form for use inside a ViewContainer type; it skips the cast and otherwise mirrors the
 * public Activity and Fragment getters.
 */
private val ViewContainer.cl_tmall_shop: androidx.constraintlayout.widget.ConstraintLayout
 get() = findViewByIdCached(this, R.id.cl_tmall_shop, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * Passes TextView::class.java, which agrees with the declared TextView return type of the generic
 * lookup.
 */
public val Activity.ssx_home_tmall_shop_label: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_tmall_shop_label, android.widget.TextView::class.java)

/**
 * Same id as the Activity getter, but the Fragment itself is passed as the first argument, not its
 * host Activity.
 */
public val Fragment.ssx_home_tmall_shop_label: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_tmall_shop_label, android.widget.TextView::class.java)

/**
 * Private, so only code in this file sees it, and callers elsewhere go through the Activity,
 * Fragment or view-package getters.
 */
private val ViewContainer.ssx_home_tmall_shop_label: android.widget.TextView
 get() = findViewByIdCached(this, R.id.ssx_home_tmall_shop_label, android.widget.TextView::class.java)

/**
 * Typed to PosterBannerView, the one getter here whose widget comes from outside the android and
 * androidx packages.
 */
public val Activity.tmall_shop_banner: com.evdanix.posters.ui.PosterBannerView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tmall_shop_banner, com.evdanix.posters.ui.PosterBannerView::class.java)

public val Fragment.tmall_shop_banner: com.evdanix.posters.ui.PosterBannerView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tmall_shop_banner, com.evdanix.posters.ui.PosterBannerView::class.java)

private val ViewContainer.tmall_shop_banner: com.evdanix.posters.ui.PosterBannerView
 get() = findViewByIdCached(this, R.id.tmall_shop_banner, com.evdanix.posters.ui.PosterBannerView::class.java)

/**
 * A new id for this layout needs all three receiver forms added so that Activity, Fragment and
 * ViewContainer code can all reach it.
 */
public val Activity.tv_tmall_order_number: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_tmall_order_number, android.widget.TextView::class.java)

public val Fragment.tv_tmall_order_number: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_tmall_order_number, android.widget.TextView::class.java)

private val ViewContainer.tv_tmall_order_number: android.widget.TextView
 get() = findViewByIdCached(this, R.id.tv_tmall_order_number, android.widget.TextView::class.java)

public val Activity.tv_tmall_tab: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_tmall_tab, android.widget.TextView::class.java)

public val Fragment.tv_tmall_tab: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_tmall_tab, android.widget.TextView::class.java)

/**
 * Ids run in alphabetical order here and in the view-package file.
 */
private val ViewContainer.tv_tmall_tab: android.widget.TextView
 get() = findViewByIdCached(this, R.id.tv_tmall_tab, android.widget.TextView::class.java)
