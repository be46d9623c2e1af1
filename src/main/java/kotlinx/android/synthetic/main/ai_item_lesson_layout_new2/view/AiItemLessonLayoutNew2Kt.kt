/*
 * Exposes the children of one lesson item layout as typed extension properties on any View, so a
 * holder can read itemView.tv_lesson_name instead of calling findViewById and casting. Each
 * property is an inline getter that passes the receiver, an id from R.id and a class literal to
 * ViewExtensions.findViewByIdCached. Nothing is stored in this file, and the getter body is copied
 * into each call site, so every read runs that lookup again.
 */
package kotlinx.android.synthetic.main.ai_item_lesson_layout_new2.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.ai_class.view.AiReportCircularProgressView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Each getter resolves the child by id under this view through ViewExtensions.findViewByIdCached with the expected class, so
 * the property type must match the widget declared for that id in the layout.
 */
public inline val View.ai_main_study_progress1: AiReportCircularProgressView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_main_study_progress1, AiReportCircularProgressView::class.java)

/**
 * ai_main_study_progress1 and this property have the same class, so swapping their ids still
 * compiles; only the R.id argument tells the two rings apart.
 */
public inline val View.ai_main_study_progress2: AiReportCircularProgressView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_main_study_progress2, AiReportCircularProgressView::class.java)

public inline val View.ll_q_bank: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_q_bank, LinearLayout::class.java)

public inline val View.rel_t: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rel_t, RelativeLayout::class.java)

public inline val View.rl_content_layout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

public inline val View.rl_course_ware: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_course_ware, RelativeLayout::class.java)

public inline val View.rl_play: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_play, RelativeLayout::class.java)

public inline val View.rl_recite: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_recite, RelativeLayout::class.java)

/**
 * rl_wave is typed FrameLayout even though its name starts with rl_, so the class literal passed
 * here must stay FrameLayout to match the property type.
 */
public inline val View.rl_wave: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_wave, FrameLayout::class.java)

public inline val View.rl_work: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_work, RelativeLayout::class.java)

/**
 * Typing this as SimpleDraweeView, the Fresco image view, gives callers its image-loading methods
 * without a cast.
 */
public inline val View.sdv_class_type: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_class_type, SimpleDraweeView::class.java)

public inline val View.sdv_course_ware: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_course_ware, SimpleDraweeView::class.java)

public inline val View.tv_class_type: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_type, TextView::class.java)

public inline val View.tv_lesson_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_lesson_name, TextView::class.java)

public inline val View.tv_lesson_time: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_lesson_time, TextView::class.java)

public inline val View.tv_progress: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_progress, TextView::class.java)

/**
 * tv_progress2 pairs by name with ai_main_study_progress2, as tv_progress does with the first
 * ring, but nothing in this code links them; any pairing is up to the caller.
 */
public inline val View.tv_progress2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_progress2, TextView::class.java)

/**
 * Passing View::class.java keeps this property and the next two typed as plain View, so callers
 * see only View members such as visibility.
 */
public inline val View.view_bottom_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_bottom_line, View::class.java)

public inline val View.view_left: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_left, View::class.java)

public inline val View.view_sale_lock: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_sale_lock, View::class.java)
