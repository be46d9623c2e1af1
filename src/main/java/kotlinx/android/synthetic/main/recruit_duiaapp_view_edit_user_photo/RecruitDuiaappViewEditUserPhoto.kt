/*
 * Lets an Activity or Fragment reach the three text views of the edit-user-photo layout as typed
 * extension properties. Each public getter casts its receiver to AndroidExtensions, which throws
 * ClassCastException if the Activity or Fragment does not implement it. It then calls
 * findViewByIdCached with the receiver, the ID and TextView::class.java. The private
 * AndroidExtensions variants skip the cast and are visible only in this file. No property stores
 * its result, so each read calls the lookup again.
 */
package kotlinx.android.synthetic.main.recruit_duiaapp_view_edit_user_photo

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.AndroidExtensions

val Activity.view_camero: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.view_camero, TextView::class.java)

val Fragment.view_camero: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.view_camero, TextView::class.java)

private val AndroidExtensions.view_camero: TextView
  get() = findViewByIdCached(this, R.id.view_camero, TextView::class.java)

val Activity.view_picture: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.view_picture, TextView::class.java)

val Fragment.view_picture: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.view_picture, TextView::class.java)

private val AndroidExtensions.view_picture: TextView
  get() = findViewByIdCached(this, R.id.view_picture, TextView::class.java)

val Activity.view_cancel: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.view_cancel, TextView::class.java)

val Fragment.view_cancel: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.view_cancel, TextView::class.java)

private val AndroidExtensions.view_cancel: TextView
  get() = findViewByIdCached(this, R.id.view_cancel, TextView::class.java)
