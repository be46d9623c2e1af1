/*
 * Gives any View typed properties for the share widgets under it: each getter passes the receiver,
 * an app_ssx R.id value and the expected widget class to ViewExtensions.findViewByIdCached and
 * returns the result.
 */
package kotlinx.android.synthetic.main.ssx_share_layout_dailog.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Extension properties have no backing field, so each read calls the helper again, and the
 * ConstraintLayout class literal must change with the declared type.
 */
public inline val View.comm_dialog_cl: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.comm_dialog_cl, ConstraintLayout::class.java)

public inline val View.ssx_tv_qq: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_qq, TextView::class.java)

public inline val View.ssx_tv_qq_space: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_qq_space, TextView::class.java)

public inline val View.ssx_tv_share_cancel: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_share_cancel, TextView::class.java)

public inline val View.ssx_tv_wechat: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_wechat, TextView::class.java)

public inline val View.ssx_tv_wx_friend: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_wx_friend, TextView::class.java)
