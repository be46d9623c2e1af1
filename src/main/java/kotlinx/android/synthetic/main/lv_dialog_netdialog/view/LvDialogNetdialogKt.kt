package kotlinx.android.synthetic.main.lv_dialog_netdialog.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * This View variant has no ViewContainer cast and uses ViewExtensions.findViewByIdCached, so any view can be the receiver. An Activity
 * or Fragment should use the cached package instead.
 */
public val View.id_choose_dialog_tip: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.id_choose_dialog_tip, TextView::class.java)

public val View.id_choose_dialog_tip2: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.id_choose_dialog_tip2, TextView::class.java)

public val View.id_popup_window_outside_view: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.id_popup_window_outside_view, RelativeLayout::class.java)

public val View.rl_net_dialog_root: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_net_dialog_root, RelativeLayout::class.java)
