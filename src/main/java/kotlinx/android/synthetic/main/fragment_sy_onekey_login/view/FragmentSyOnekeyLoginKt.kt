/*
 * Provides the same eleven sy one-key login accessors as properties on any View. Each calls
 * ViewExtensions.findViewByIdCached with the view itself, an R.id constant and the widget class,
 * and returns a nullable typed result. There is no cast, so any View can be the receiver.
 */
package kotlinx.android.synthetic.main.fragment_sy_onekey_login.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

/**
 * These names match the Activity and Fragment properties in the other package and use the same
 * R.id values. The receiver's type decides which property a call uses when both packages are
 * imported.
 */
public val View.sy_c_onekeyParent: ConstraintLayout?
    get() = ViewExtensions.findViewByIdCached(this, R.id.sy_c_onekeyParent, ConstraintLayout::class.java)

public val View.sy_checkbox_rootlayout: RelativeLayout?
    get() = ViewExtensions.findViewByIdCached(this, R.id.sy_checkbox_rootlayout, RelativeLayout::class.java)

public val View.sy_iv_otherLogin: ImageView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.sy_iv_otherLogin, ImageView::class.java)

public val View.sy_iv_sina: ImageView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.sy_iv_sina, ImageView::class.java)

public val View.sy_privacy_checkbox: CheckBox?
    get() = ViewExtensions.findViewByIdCached(this, R.id.sy_privacy_checkbox, CheckBox::class.java)

public val View.sy_tv_channel: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.sy_tv_channel, TextView::class.java)

public val View.sy_tv_close: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.sy_tv_close, TextView::class.java)

public val View.sy_tv_num: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.sy_tv_num, TextView::class.java)

public val View.sy_tv_onekeyLogin: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.sy_tv_onekeyLogin, TextView::class.java)

public val View.sy_tv_privacy: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.sy_tv_privacy, TextView::class.java)

/**
 * Like every accessor here, this can return null, so callers must handle a missing view.
 */
public val View.sy_tv_title: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.sy_tv_title, TextView::class.java)
