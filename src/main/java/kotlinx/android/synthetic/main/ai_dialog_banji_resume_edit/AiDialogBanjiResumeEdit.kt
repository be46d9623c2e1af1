/*
 * Exposes the resume-edit dialog's close image and its two text views as properties on Activity
 * and Fragment receivers. Each getter casts its receiver to ViewContainer, then calls
 * findViewByIdCached with the layout id and the expected widget class. Private ViewContainer
 * copies do the same lookup without any cast.
 */
package kotlinx.android.synthetic.main.ai_dialog_banji_resume_edit

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Casting the Activity to ViewContainer throws ClassCastException unless the activity implements
 * that interface.
 */
val Activity.iv_close: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val Activity.tv_call_later: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_call_later, TextView::class.java)

val Activity.tv_edit_resume: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_edit_resume, TextView::class.java)

/**
 * The Fragment getters also depend on the ViewContainer cast; a fragment that does not implement ViewContainer fails
 * on first access.
 */
val Fragment.iv_close: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val Fragment.tv_call_later: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_call_later, TextView::class.java)

val Fragment.tv_edit_resume: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_edit_resume, TextView::class.java)

/**
 * The receiver is already a ViewContainer, so no cast is needed; being private, these getters are
 * callable only within this file.
 */
private val ViewContainer.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

private val ViewContainer.tv_call_later: TextView
  get() = findViewByIdCached(this, R.id.tv_call_later, TextView::class.java)

private val ViewContainer.tv_edit_resume: TextView
  get() = findViewByIdCached(this, R.id.tv_edit_resume, TextView::class.java)
