/*
 * Extension properties on View that return the child views of the fragment_onekey_login layout by
 * resource id. Each getter passes its receiver, the id and the expected widget class to
 * ViewExtensions.findViewByIdCached and returns the result as that class. Extension properties
 * have no backing field, so the lookup runs again on every access, and any reuse is up to that
 * helper. The receiver must be a view whose subtree holds these ids, such as the inflated fragment
 * root.
 */
package kotlinx.android.synthetic.main.fragment_onekey_login.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

/**
 * The class passed must match the widget in this layout. Here c_loginParent is a ConstraintLayout,
 * the same class as in the sjj and Activity variants.
 */
val View.c_loginParent: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.c_loginParent, ConstraintLayout::class.java)

val View.c_wxlogin: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.c_wxlogin, ConstraintLayout::class.java)

val View.cb_login_agreement: CheckBox
  get() = ViewExtensions.findViewByIdCached(this, R.id.cb_login_agreement, CheckBox::class.java)

/**
 * The name imageView3 comes from the layout id as it stands, and the getter relies on it.
 */
val View.imageView3: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.imageView3, ImageView::class.java)

val View.iv_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * This is an ImageView here but a TextView in the sjj layout. The wrong import gives a compile
 * error, or a cast failure inside ViewExtensions.findViewByIdCached.
 */
val View.iv_login: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_login, ImageView::class.java)

val View.iv_login_wx: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_login_wx, ImageView::class.java)

val View.iv_qq: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_qq, ImageView::class.java)

/**
 * iv_register1 and iv_register0 have separate ids, so each is its own lookup.
 */
val View.iv_register1: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_register1, ImageView::class.java)

val View.iv_wx: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_wx, ImageView::class.java)

val View.iv_register0: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_register0, ImageView::class.java)

val View.ll_login_agreement: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_login_agreement, LinearLayout::class.java)

val View.tv_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val View.tv_user_affair: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_user_affair, TextView::class.java)

val View.user_Privacy: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.user_Privacy, TextView::class.java)

/**
 * user_affair and tv_user_affair are different ids with different lookups, even though their names
 * are close.
 */
val View.user_affair: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.user_affair, TextView::class.java)
