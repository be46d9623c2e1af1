package kotlinx.android.synthetic.main.fragment_wauth_onekey_login.view

import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytavel.kace.c_2

import duia.duiaapp.login.R

/**
 * Each property here searches from the receiver View with c_2.a, under the given id and as the
 * stated class. The layout has to declare that id with a compatible widget type.
 */
public inline val View.wauth_c_onekeyParent
  get() = c_2.a(this, R.id.wauth_c_onekeyParent, ConstraintLayout::class.java)

public inline val View.wauth_checkbox_rootlayout
  get() = c_2.a(this, R.id.wauth_checkbox_rootlayout, RelativeLayout::class.java)

public inline val View.wauth_iv_otherLogin
  get() = c_2.a(this, R.id.wauth_iv_otherLogin, TextView::class.java)

/**
 * The privacy checkbox is read as a CheckBox, so its checked state can be read through this
 * property.
 */
public inline val View.wauth_privacy_checkbox
  get() = c_2.a(this, R.id.wauth_privacy_checkbox, CheckBox::class.java)

public inline val View.wauth_tv_channel
  get() = c_2.a(this, R.id.wauth_tv_channel, TextView::class.java)

public inline val View.wauth_tv_num
  get() = c_2.a(this, R.id.wauth_tv_num, TextView::class.java)

public inline val View.wauth_tv_onekeyLogin
  get() = c_2.a(this, R.id.wauth_tv_onekeyLogin, TextView::class.java)

public inline val View.wauth_tv_privacy
  get() = c_2.a(this, R.id.wauth_tv_privacy, TextView::class.java)

public inline val View.wauth_tv_title
  get() = c_2.a(this, R.id.wauth_tv_title, TextView::class.java)
