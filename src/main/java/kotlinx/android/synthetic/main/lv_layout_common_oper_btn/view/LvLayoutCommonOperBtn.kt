package kotlinx.android.synthetic.main.lv_layout_common_oper_btn.view

import android.view.View
import android.widget.Button
import com.cytavel.kace.ViewExtensions

/**
 * These View receivers go through ViewExtensions.findViewByIdCached instead of ViewContainer, so they work on any inflated view that
 * holds the id and need no special host.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.id_choose_dialog_cancel: Button
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.id_choose_dialog_cancel, Button::class.java)

/**
 * The line is requested as View::class.java, so any view type placed at this id is accepted.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.id_choose_dialog_line: View
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.id_choose_dialog_line, View::class.java)

/**
 * The ok button lookup is separate from cancel; both ids must exist under the receiver view.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.id_choose_dialog_ok: Button
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.id_choose_dialog_ok, Button::class.java)
