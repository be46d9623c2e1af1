package kotlinx.android.synthetic.main.lv_dialog_netdialog

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The cast to ViewContainer throws ClassCastException when the Activity does not implement ViewContainer. Hosts of
 * these properties must therefore implement it.
 */
public val Activity.id_choose_dialog_tip: TextView
  get() = (this as ViewContainer).id_choose_dialog_tip

/**
 * A Fragment needs the same ViewContainer contract as an Activity. Both public getters go through one
 * private ViewContainer getter, so they share one lookup path.
 */
public val Fragment.id_choose_dialog_tip: TextView
  get() = (this as ViewContainer).id_choose_dialog_tip

/**
 * findViewByIdCached keys its lookup by this id and class. Repeated reads through the ViewContainer receiver
 * can reuse an earlier result instead of searching the tree again.
 */
private val ViewContainer.id_choose_dialog_tip: TextView
  get() = findViewByIdCached(this, R.id.id_choose_dialog_tip, TextView::class.java)

public val Activity.id_choose_dialog_tip2: TextView
  get() = (this as ViewContainer).id_choose_dialog_tip2

public val Fragment.id_choose_dialog_tip2: TextView
  get() = (this as ViewContainer).id_choose_dialog_tip2

private val ViewContainer.id_choose_dialog_tip2: TextView
  get() = findViewByIdCached(this, R.id.id_choose_dialog_tip2, TextView::class.java)

public val Activity.id_popup_window_outside_view: RelativeLayout
  get() = (this as ViewContainer).id_popup_window_outside_view

public val Fragment.id_popup_window_outside_view: RelativeLayout
  get() = (this as ViewContainer).id_popup_window_outside_view

private val ViewContainer.id_popup_window_outside_view: RelativeLayout
  get() = findViewByIdCached(this, R.id.id_popup_window_outside_view, RelativeLayout::class.java)

public val Activity.rl_net_dialog_root: RelativeLayout
  get() = (this as ViewContainer).rl_net_dialog_root

public val Fragment.rl_net_dialog_root: RelativeLayout
  get() = (this as ViewContainer).rl_net_dialog_root

private val ViewContainer.rl_net_dialog_root: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_net_dialog_root, RelativeLayout::class.java)
