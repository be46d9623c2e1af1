/*
 * Exposes the same four dialog views as extension properties on any View, for lookups inside a
 * view hierarchy rather than an Activity or Fragment. Each getter passes the resource id and the
 * expected class to the imported top-level findViewByIdCached, with no cast.
 */
package kotlinx.android.synthetic.main.dialog_stkwarn.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.findViewByIdCached
import duia.living.sdk.R

public val View.id_choose_dialog_tip1: TextView
    get() = findViewByIdCached(R.id.id_choose_dialog_tip1, TextView::class.java)

public val View.id_choose_dialog_tip2: TextView
    get() = findViewByIdCached(R.id.id_choose_dialog_tip2, TextView::class.java)

public val View.id_popup_window_anim_view: RelativeLayout
    get() = findViewByIdCached(R.id.id_popup_window_anim_view, RelativeLayout::class.java)

public val View.id_popup_window_outside_view: RelativeLayout
    get() = findViewByIdCached(R.id.id_popup_window_outside_view, RelativeLayout::class.java)
