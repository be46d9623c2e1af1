/*
 * Exposes the two views of the dialog_progressbar layout, a ProgressBar and a TextView, as
 * properties on Activity and Fragment. Each uses the same cast-to-AndroidExtensions lookup as the
 * privacy guide bindings, so a receiver that does not implement AndroidExtensions throws
 * ClassCastException on access.
 */
package kotlinx.android.synthetic.main.dialog_progressbar

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.AndroidExtensions
import duia.duiaapp.login.R

public val Activity.progressBar: ProgressBar
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.progressBar, ProgressBar::class.java)
  }

public val Fragment.progressBar: ProgressBar
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.progressBar, ProgressBar::class.java)
  }

private val AndroidExtensions.progressBar: ProgressBar
  get() = findViewByIdCached(this, R.id.progressBar, ProgressBar::class.java)

/**
 * Same pattern for the text view with id tv_show; each read repeats the lookup.
 */
public val Activity.tv_show: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_show, TextView::class.java)
  }

public val Fragment.tv_show: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_show, TextView::class.java)
  }

private val AndroidExtensions.tv_show: TextView
  get() = findViewByIdCached(this, R.id.tv_show, TextView::class.java)
