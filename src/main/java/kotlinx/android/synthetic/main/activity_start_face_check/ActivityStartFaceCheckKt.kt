package kotlinx.android.synthetic.main.activity_start_face_check

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

/**
 * The cast throws ClassCastException when the Activity does not implement ViewContainer. Only activities
 * built with that support can use these getters.
 */
val Activity.start_face_title: TitleView
  get() = (this as ViewContainer).start_face_title

/**
 * The same cast applies to the Fragment, which must itself implement ViewContainer. Its host activity
 * implementing it is not enough.
 */
val Fragment.start_face_title: TitleView
  get() = (this as ViewContainer).start_face_title

/**
 * The getter is private and inline, so the Activity and Fragment getters share one lookup path and
 * the id and class are written once.
 */
private inline val ViewContainer.start_face_title: TitleView
  get() = findViewByIdCached(this, R.id.start_face_title, TitleView::class.java)

val Activity.tv_face_hint: TextView
  get() = (this as ViewContainer).tv_face_hint

val Fragment.tv_face_hint: TextView
  get() = (this as ViewContainer).tv_face_hint

private inline val ViewContainer.tv_face_hint: TextView
  get() = findViewByIdCached(this, R.id.tv_face_hint, TextView::class.java)

val Activity.tv_start_face: TextView
  get() = (this as ViewContainer).tv_start_face

val Fragment.tv_start_face: TextView
  get() = (this as ViewContainer).tv_start_face

private inline val ViewContainer.tv_start_face: TextView
  get() = findViewByIdCached(this, R.id.tv_start_face, TextView::class.java)
