/*
 * Exposes the edit-user-photo layout's three text views as View extension properties, with each
 * read calling View.findViewByIdCached with the ID and TextView::class.java.
 */
package kotlinx.android.synthetic.main.recruit_duiaapp_view_edit_user_photo.view

import android.view.View
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.findViewByIdCached

val View.view_camero: TextView
    get() = this.findViewByIdCached(R.id.view_camero, TextView::class.java)

val View.view_picture: TextView
    get() = this.findViewByIdCached(R.id.view_picture, TextView::class.java)

val View.view_cancel: TextView
    get() = this.findViewByIdCached(R.id.view_cancel, TextView::class.java)
