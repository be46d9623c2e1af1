package kotlinx.android.synthetic.main.fragment_onekey_sjj_login.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

/**
 * This takes any View, usually the inflated fragment root, not an Activity or Fragment, so no ViewContainer
 * cast is needed.
 */
val View.c_loginParent: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.c_loginParent, ConstraintLayout::class.java)

/**
 * This must stay a TextView to match the sjj layout, even though the login layout's iv_login is an
 * ImageView.
 */
val View.iv_login: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_login, TextView::class.java)

val View.tv_looklook: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_looklook, TextView::class.java)
