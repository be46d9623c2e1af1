package kotlinx.android.synthetic.main.ai_dialog_adddownloadtbook.view

import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each access looks the view up again through ViewExtensions.findViewByIdCached on this receiver, so the receiver must contain
 * a TextView with this id or the getter cannot return it.
 */
val View.view_content: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_content, TextView::class.java)

val View.view_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_title, TextView::class.java)

val View.view_nagetive: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_nagetive, TextView::class.java)

val View.view_posivite: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_posivite, TextView::class.java)
