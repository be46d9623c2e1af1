/*
 * Extension properties that let any View reach a thumbnail, two status panels and their labels and
 * buttons by id, each through ViewExtensions.findViewByIdCached with the receiver as the root
 * searched. The getters keep no state of their own, so the receiver decides which view tree is
 * searched, and the properties can be read in any order.
 */
package kotlinx.android.synthetic.main.layout_player_state.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.duiavideomiddle.R
import com.cytavel.kace.ViewExtensions

val View.layout_state_container: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.layout_state_container, ConstraintLayout::class.java)

/**
 * The class literal passed must match the declared type, so if the widget behind this id changes
 * class, both must change together.
 */
val View.iv_thumb: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_thumb, ImageView::class.java)

val View.layout_video_common_status: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.layout_video_common_status, LinearLayout::class.java)

val View.layout_video_end_status: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.layout_video_end_status, LinearLayout::class.java)

val View.tv_common_status_label: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_common_status_label, TextView::class.java)

val View.tv_common_status_btn: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_common_status_btn, TextView::class.java)

val View.tv_end_status_btn1: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_end_status_btn1, TextView::class.java)

val View.tv_end_status_btn2: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_end_status_btn2, TextView::class.java)
