package kotlinx.android.synthetic.main.dialog_gologin.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * The view form works on any inflated View, such as a dialog root, with no ViewContainer cast needed.
 */
public val View.id_choose_dialog_tip1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.id_choose_dialog_tip1, TextView::class.java)

public val View.id_choose_dialog_tip2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.id_choose_dialog_tip2, TextView::class.java)

public val View.id_popup_window_anim_view: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.id_popup_window_anim_view, RelativeLayout::class.java)

/**
 * R here comes from duia.living.sdk, so the id must exist in that module's resources.
 */
public val View.id_popup_window_outside_view: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.id_popup_window_outside_view, RelativeLayout::class.java)
