package kotlinx.android.synthetic.main.activity_duia_auth_login

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.a_2

/**
 * Activity properties cast the receiver to a_2, so an Activity that is not an a_2 fails with a
 * ClassCastException on first read, before any lookup.
 */
public val Activity.sdv_pic: SimpleDraweeView
//  An auto-generated synthetic property code
  get() = (this as a_2).findViewByIdCached(this, duia.duiaapp.login.R.id.sdv_pic, SimpleDraweeView::class.java)

/**
 * The Fragment form needs the same a_2 cast and passes the fragment itself as the lookup owner, so
 * the view comes from that fragment's own tree.
 */
public val Fragment.sdv_pic: SimpleDraweeView
//  An auto-generated synthetic property code
  get() = (this as a_2).findViewByIdCached(this, duia.duiaapp.login.R.id.sdv_pic, SimpleDraweeView::class.java)

/**
 * This private a_2 form skips the cast because the receiver is already an a_2.
 */
private val a_2.sdv_pic: SimpleDraweeView
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.sdv_pic, SimpleDraweeView::class.java)

/**
 * Every property in this file calls findViewByIdCached with the same owner and id, so a repeat
 * read is served through one cache entry per owner.
 */
public val Activity.tv_auth_login: TextView
//  An auto-generated synthetic property code
  get() = (this as a_2).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login, TextView::class.java)

public val Fragment.tv_auth_login: TextView
//  An auto-generated synthetic property code
  get() = (this as a_2).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login, TextView::class.java)

private val a_2.tv_auth_login: TextView
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login, TextView::class.java)

public val Activity.tv_auth_login_cancel: TextView
//  An auto-generated synthetic property code
  get() = (this as a_2).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login_cancel, TextView::class.java)

public val Fragment.tv_auth_login_cancel: TextView
//  An auto-generated synthetic property code
  get() = (this as a_2).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login_cancel, TextView::class.java)

private val a_2.tv_auth_login_cancel: TextView
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login_cancel, TextView::class.java)

public val Activity.tv_name: TextView
//  An auto-generated synthetic property code
  get() = (this as a_2).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_name, TextView::class.java)

public val Fragment.tv_name: TextView
//  An auto-generated synthetic property code
  get() = (this as a_2).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_name, TextView::class.java)

private val a_2.tv_name: TextView
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_name, TextView::class.java)
