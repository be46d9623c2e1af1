package kotlinx.android.synthetic.main.ai_dialog_adddownloadtbook.view

import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.c_2

/**
 * Each access looks the view up again through c_2.a on this receiver, so the receiver must contain
 * a TextView with this id or the getter cannot return it.
 */
val View.view_content: TextView
  get() = c_2.a(this, R.id.view_content, TextView::class.java)

val View.view_title: TextView
  get() = c_2.a(this, R.id.view_title, TextView::class.java)

val View.view_nagetive: TextView
  get() = c_2.a(this, R.id.view_nagetive, TextView::class.java)

val View.view_posivite: TextView
  get() = c_2.a(this, R.id.view_posivite, TextView::class.java)
