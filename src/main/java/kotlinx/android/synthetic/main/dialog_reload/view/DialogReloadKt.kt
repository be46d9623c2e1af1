/*
 * Reads the four reload dialog views from an already inflated View by passing that view, the
 * layout id and the widget class to the top-level findViewByIdCached. Unlike the Activity and
 * Fragment variants, no cast is made, so any View can be the receiver.
 */
@file:JvmName("DialogReloadKt")

package kotlinx.android.synthetic.main.dialog_reload.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cytavel.kace.findViewByIdCached

import duia.living.sdk.R

public val View.reload_dialog_back: TextView
  get() = findViewByIdCached(this, R.id.reload_dialog_back, TextView::class.java)

public val View.reload_dialog_iv: ImageView
  get() = findViewByIdCached(this, R.id.reload_dialog_iv, ImageView::class.java)

public val View.reload_dialog_line: View
  get() = findViewByIdCached(this, R.id.reload_dialog_line, View::class.java)

public val View.reload_dialog_reload: TextView
  get() = findViewByIdCached(this, R.id.reload_dialog_reload, TextView::class.java)
