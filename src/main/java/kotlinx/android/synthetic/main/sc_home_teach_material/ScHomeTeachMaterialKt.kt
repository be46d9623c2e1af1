package kotlinx.android.synthetic.main.sc_home_teach_material

import android.app.Activity

import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer is unchecked, so calling this on an Activity that does not implement ViewContainer throws
 * ClassCastException at first access rather than returning null.
 */
public val Activity.bottom_bg: android.view.View
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.bottom_bg, android.view.View::class.java)

/**
 * The Fragment itself must implement ViewContainer; the cast is on the Fragment, not its host Activity, and
 * fails with ClassCastException otherwise.
 */
public val Fragment.bottom_bg: android.view.View
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.bottom_bg, android.view.View::class.java)

/**
 * Private overload on ViewContainer itself, so code inside a ViewContainer receiver resolves here without the cast;
 * the id and type match the public getters.
 */
private val ViewContainer.bottom_bg: android.view.View
 get() = findViewByIdCached(this, R.id.bottom_bg, android.view.View::class.java)

/**
 * The requested class must match the view inflated for R.id.iv_icon, since findViewByIdCached is
 * handed RoundImageView as the expected type.
 */
public val Activity.iv_icon: com.evdanix.ssx.lib_common.ui.widget.RoundImageView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_icon, com.evdanix.ssx.lib_common.ui.widget.RoundImageView::class.java)

public val Fragment.iv_icon: com.evdanix.ssx.lib_common.ui.widget.RoundImageView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_icon, com.evdanix.ssx.lib_common.ui.widget.RoundImageView::class.java)

private val ViewContainer.iv_icon: com.evdanix.ssx.lib_common.ui.widget.RoundImageView
 get() = findViewByIdCached(this, R.id.iv_icon, com.evdanix.ssx.lib_common.ui.widget.RoundImageView::class.java)

/**
 * Every getter here passes its receiver as both the cache owner and the lookup root, so a view is
 * cached per Activity or Fragment instance.
 */
public val Activity.tv_buy_people_num: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_buy_people_num, android.widget.TextView::class.java)

public val Fragment.tv_buy_people_num: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_buy_people_num, android.widget.TextView::class.java)

private val ViewContainer.tv_buy_people_num: android.widget.TextView
 get() = findViewByIdCached(this, R.id.tv_buy_people_num, android.widget.TextView::class.java)

public val Activity.tv_price: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_price, android.widget.TextView::class.java)

public val Fragment.tv_price: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_price, android.widget.TextView::class.java)

private val ViewContainer.tv_price: android.widget.TextView
 get() = findViewByIdCached(this, R.id.tv_price, android.widget.TextView::class.java)

public val Activity.tv_title: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, android.widget.TextView::class.java)

public val Fragment.tv_title: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, android.widget.TextView::class.java)

private val ViewContainer.tv_title: android.widget.TextView
 get() = findViewByIdCached(this, R.id.tv_title, android.widget.TextView::class.java)

public val Activity.tv_unit: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_unit, android.widget.TextView::class.java)

public val Fragment.tv_unit: android.widget.TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_unit, android.widget.TextView::class.java)

private val ViewContainer.tv_unit: android.widget.TextView
 get() = findViewByIdCached(this, R.id.tv_unit, android.widget.TextView::class.java)
