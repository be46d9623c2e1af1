/*
 * Gives any View typed access to the children of the course-home mock item layout through
 * read-only extension properties. Each getter passes three things to
 * ViewExtensions.findViewByIdCached: the receiver, an id from com.evdanix.ai_class.R and a Class
 * object. It returns the result as the declared type. The properties have no backing field, so the
 * lookup runs again on every read, and no call order or shared state is kept here. Because the
 * receiver is a plain View, no host cast is needed, which suits inflated item views.
 */
@file:JvmName("AiItemCourseHomeMockKt")

package kotlinx.android.synthetic.main.ai_item_course_home_mock.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.NoSpaceTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * The Class argument must name the same type as the property, so changing one without the other
 * makes the declared type and the requested type disagree.
 */
public val View.cl_item_mock: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_item_mock, ConstraintLayout::class.java)

public val View.iv_mock_exam: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_mock_exam, ImageView::class.java)

public val View.iv_mock_red_envelope: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_mock_red_envelope, ImageView::class.java)

public val View.iv_mock_tip: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_mock_tip, ImageView::class.java)

/**
 * The sdv_ properties request Fresco's SimpleDraweeView type, so callers get its image-loading API
 * rather than that of a plain ImageView.
 */
public val View.sdv_mock_score: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_mock_score, SimpleDraweeView::class.java)

/**
 * The video views come in numbered pairs, 1 and 2, and each id is looked up separately, so adding
 * a third needs its own property with its own id.
 */
public val View.sdv_mock_video_1: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_mock_video_1, SimpleDraweeView::class.java)

public val View.sdv_mock_video_2: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_mock_video_2, SimpleDraweeView::class.java)

public val View.tv_mock_exam_bt: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_exam_bt, TextView::class.java)

public val View.tv_mock_exam_time_1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_exam_time_1, TextView::class.java)

public val View.tv_mock_exam_time_2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_exam_time_2, TextView::class.java)

public val View.tv_mock_exam_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_exam_title, TextView::class.java)

public val View.tv_mock_more: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_more, TextView::class.java)

/**
 * tv_mock_name is the only getter here that asks for NoSpaceTextView instead of TextView, so code
 * reading it through this property can use that subclass's members.
 */
public val View.tv_mock_name: NoSpaceTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_name, NoSpaceTextView::class.java)

public val View.tv_mock_score_num: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_score_num, TextView::class.java)

public val View.tv_mock_score_tip: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_score_tip, TextView::class.java)

public val View.tv_mock_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_title, TextView::class.java)

public val View.tv_mock_video_1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_video_1, TextView::class.java)

public val View.tv_mock_video_2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_video_2, TextView::class.java)

public val View.tv_mock_video_time_1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_video_time_1, TextView::class.java)

public val View.tv_mock_video_time_2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_video_time_2, TextView::class.java)

public val View.tv_mock_video_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_video_title, TextView::class.java)

/**
 * The v_ getters ask for plain View, so the caller gets only View members, and reaching a subclass
 * means retyping both the property and the Class argument.
 */
public val View.v_exam_click: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_exam_click, View::class.java)

public val View.v_exam_line_v: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_exam_line_v, View::class.java)

public val View.v_mock_assist_cursor: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_mock_assist_cursor, View::class.java)

public val View.v_mock_exam_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_mock_exam_replace, View::class.java)

public val View.v_mock_replace_left: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_mock_replace_left, View::class.java)

public val View.v_mock_replace_right: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_mock_replace_right, View::class.java)

public val View.v_mock_score_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_mock_score_line, View::class.java)

public val View.v_mock_video_1: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_mock_video_1, View::class.java)

public val View.v_mock_video_2: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_mock_video_2, View::class.java)

public val View.v_mock_video_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_mock_video_replace, View::class.java)

public val View.v_replace_top: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_top, View::class.java)

public val View.v_top_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_top_replace, View::class.java)

/**
 * Being a getter, this reads the hierarchy at access time, so a caller that reads it in a loop
 * repeats the lookup each time.
 */
public val View.v_video_line_v: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_video_line_v, View::class.java)
