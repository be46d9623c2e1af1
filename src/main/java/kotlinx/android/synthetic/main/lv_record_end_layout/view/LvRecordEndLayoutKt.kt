/*
 * Exposes the views of the record end layout as read-only properties on any View. Each getter
 * hands ViewExtensions.findViewByIdCached the receiver, one R.id constant and the class the result
 * must have. Nothing is stored in a field, so every read of a property runs its lookup again, and
 * the order of reads does not matter.
 */
package kotlinx.android.synthetic.main.lv_record_end_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * The declared type and the class literal passed to the lookup are written separately, so changing
 * a view's type in the layout means editing both places.
 */
public val View.rl_record_play_end_root: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_record_play_end_root, RelativeLayout::class.java)

public val View.cl_play_end_next: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_play_end_next, ConstraintLayout::class.java)

public val View.tv_next_course_play_hint: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_next_course_play_hint, TextView::class.java)

public val View.tv_next_course_play_hint2: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_next_course_play_hint2, TextView::class.java)

public val View.tv_next_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_next_title, TextView::class.java)

public val View.tv_next_course_play_hint3: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_next_course_play_hint3, TextView::class.java)

public val View.tv_record_end_replay: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_end_replay, TextView::class.java)

/**
 * iv_record_end_next_back and iv_record_end_back are distinct ids that differ only in the middle
 * word, so picking the wrong one still compiles but returns a different ImageView.
 */
public val View.iv_record_end_next_back: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_record_end_next_back, ImageView::class.java)

public val View.tv_record_end_str: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_end_str, TextView::class.java)

public val View.tv_record_end_finish: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_end_finish, TextView::class.java)

public val View.iv_record_end_back: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_record_end_back, ImageView::class.java)

public val View.tv_record_replay: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_replay, TextView::class.java)

public val View.tv_record_end_play: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_end_play, TextView::class.java)

public val View.rl_back: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java)
