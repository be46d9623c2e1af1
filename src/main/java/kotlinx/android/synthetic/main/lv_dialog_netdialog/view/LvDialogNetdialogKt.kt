package kotlinx.android.synthetic.main.lv_dialog_netdialog.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytavel.kace.c_2

import duia.living.sdk.R

/**
 * This View variant has no a_2 cast and uses c_2.a, so any view can be the receiver. An Activity
 * or Fragment should use the cached package instead.
 */
public val View.id_choose_dialog_tip: TextView
  get() = c_2.a(this, R.id.id_choose_dialog_tip, TextView::class.java)

public val View.id_choose_dialog_tip2: TextView
  get() = c_2.a(this, R.id.id_choose_dialog_tip2, TextView::class.java)

public val View.id_popup_window_outside_view: RelativeLayout
  get() = c_2.a(this, R.id.id_popup_window_outside_view, RelativeLayout::class.java)

public val View.rl_net_dialog_root: RelativeLayout
  get() = c_2.a(this, R.id.rl_net_dialog_root, RelativeLayout::class.java)
