/*
 * Extension properties that give a View typed access to nine child widgets of the
 * fragment_wauth_onekey_login layout. Each one passes the receiver, an R.id constant and a widget
 * class to ViewExtensions.findViewByIdCached. Nothing is stored here, and every read runs the
 * lookup again through its inline getter. No call order is needed, but the receiver must be a View
 * whose hierarchy holds these ids.
 */
package kotlinx.android.synthetic.main.fragment_wauth_onekey_login.view

import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

/**
 * Each property here searches from the receiver View with ViewExtensions.findViewByIdCached, under the given id and as the
 * stated class. The layout has to declare that id with a compatible widget type.
 */
public inline val View.wauth_c_onekeyParent
  get() = ViewExtensions.findViewByIdCached(this, R.id.wauth_c_onekeyParent, ConstraintLayout::class.java)

public inline val View.wauth_checkbox_rootlayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.wauth_checkbox_rootlayout, RelativeLayout::class.java)

/**
 * This is requested as TextView, not ImageView, so the layout must declare a TextView or a
 * subclass under wauth_iv_otherLogin.
 */
public inline val View.wauth_iv_otherLogin
  get() = ViewExtensions.findViewByIdCached(this, R.id.wauth_iv_otherLogin, TextView::class.java)

/**
 * Because it is typed as CheckBox, callers can read the privacy checkbox state without a further
 * cast.
 */
public inline val View.wauth_privacy_checkbox
  get() = ViewExtensions.findViewByIdCached(this, R.id.wauth_privacy_checkbox, CheckBox::class.java)

public inline val View.wauth_tv_channel
  get() = ViewExtensions.findViewByIdCached(this, R.id.wauth_tv_channel, TextView::class.java)

public inline val View.wauth_tv_num
  get() = ViewExtensions.findViewByIdCached(this, R.id.wauth_tv_num, TextView::class.java)

public inline val View.wauth_tv_onekeyLogin
  get() = ViewExtensions.findViewByIdCached(this, R.id.wauth_tv_onekeyLogin, TextView::class.java)

public inline val View.wauth_tv_privacy
  get() = ViewExtensions.findViewByIdCached(this, R.id.wauth_tv_privacy, TextView::class.java)

/**
 * The last of the nine. The same receiver rule holds: read these from the inflated layout root or
 * a parent that contains it.
 */
public inline val View.wauth_tv_title
  get() = ViewExtensions.findViewByIdCached(this, R.id.wauth_tv_title, TextView::class.java)
