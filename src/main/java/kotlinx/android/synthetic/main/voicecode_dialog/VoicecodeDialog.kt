package kotlinx.android.synthetic.main.voicecode_dialog

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * This relies on the ViewContainer cast like the basic info accessors. Callers must be an Activity that
 * implements ViewContainer.
 */
public val Activity.view_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_title, TextView::class.java)

/**
 * A Fragment caller must implement ViewContainer too, or the cast throws before the lookup.
 */
public val Fragment.view_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_title, TextView::class.java)

private val ViewContainer.view_title: TextView
  get() = findViewByIdCached(this, R.id.view_title, TextView::class.java)

public val Activity.voicecode_dialog_msg: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.voicecode_dialog_msg, TextView::class.java)

public val Fragment.voicecode_dialog_msg: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.voicecode_dialog_msg, TextView::class.java)

private val ViewContainer.voicecode_dialog_msg: TextView
  get() = findViewByIdCached(this, R.id.voicecode_dialog_msg, TextView::class.java)

/**
 * The three id and type pairs here must stay in step with the View versions in the view
 * subpackage.
 */
public val Activity.voicecode_dialog_voice: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.voicecode_dialog_voice, TextView::class.java)

public val Fragment.voicecode_dialog_voice: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.voicecode_dialog_voice, TextView::class.java)

private val ViewContainer.voicecode_dialog_voice: TextView
  get() = findViewByIdCached(this, R.id.voicecode_dialog_voice, TextView::class.java)
