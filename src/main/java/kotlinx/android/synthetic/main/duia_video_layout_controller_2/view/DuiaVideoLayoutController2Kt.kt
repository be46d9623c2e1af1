/*
 * Gives any View a typed accessor for the ConstraintLayout with id recyclerview_video_start,
 * looked up from that view through ViewExtensions.findViewByIdCached on every read.
 */
package kotlinx.android.synthetic.main.duia_video_layout_controller_2.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.duiavideomiddle.R
import com.cytavel.kace.ViewExtensions

val View.recyclerview_video_start: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.recyclerview_video_start, ConstraintLayout::class.java)
