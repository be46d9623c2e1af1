package kotlinx.android.synthetic.main.activity_duia_auth_login

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * Activity properties cast the receiver to ViewContainer, so an Activity that is not a ViewContainer fails with a
 * ClassCastException on first read, before any lookup.
 */
public val Activity.sdv_pic: SimpleDraweeView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.sdv_pic, SimpleDraweeView::class.java)

/**
 * The Fragment form needs the same ViewContainer cast and passes the fragment itself as the lookup owner, so
 * the view comes from that fragment's own tree.
 */
public val Fragment.sdv_pic: SimpleDraweeView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.sdv_pic, SimpleDraweeView::class.java)

/**
 * This private ViewContainer form skips the cast because the receiver is already a ViewContainer.
 */
private val ViewContainer.sdv_pic: SimpleDraweeView
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.sdv_pic, SimpleDraweeView::class.java)

/**
 * Every property in this file calls findViewByIdCached with the same owner and id, so a repeat
 * read is served through one cache entry per owner.
 */
public val Activity.tv_auth_login: TextView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login, TextView::class.java)

public val Fragment.tv_auth_login: TextView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login, TextView::class.java)

private val ViewContainer.tv_auth_login: TextView
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login, TextView::class.java)

public val Activity.tv_auth_login_cancel: TextView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login_cancel, TextView::class.java)

public val Fragment.tv_auth_login_cancel: TextView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login_cancel, TextView::class.java)

private val ViewContainer.tv_auth_login_cancel: TextView
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login_cancel, TextView::class.java)

public val Activity.tv_name: TextView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_name, TextView::class.java)

public val Fragment.tv_name: TextView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_name, TextView::class.java)

private val ViewContainer.tv_name: TextView
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_name, TextView::class.java)
