/*
 * Exposes the voice code dialog's title, message and voice text views as TextView properties on
 * any View, each read calling ViewExtensions.findViewByIdCached with the receiver, id and class.
 */
package kotlinx.android.synthetic.main.voicecode_dialog.view

import android.view.View
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

public val View.view_title: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.view_title, TextView::class.java)

public val View.voicecode_dialog_msg: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.voicecode_dialog_msg, TextView::class.java)

public val View.voicecode_dialog_voice: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.voicecode_dialog_voice, TextView::class.java)
