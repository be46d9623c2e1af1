/*
 * Gives typed access to the views of one item layout through extension properties, three per view
 * id: one on Activity, one on Fragment and a private one on AndroidExtensions. Every getter passes
 * the receiver, an R.id constant and the expected Java class to findViewByIdCached, and the
 * Activity and Fragment forms first cast the receiver to AndroidExtensions. No getter has a
 * backing field, so each read makes a fresh call and any caching is left to findViewByIdCached.
 * Callers must read these properties on a receiver that implements AndroidExtensions.
 */
package kotlinx.android.synthetic.main.ai_item_course_home_mock

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.NoSpaceTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.AndroidExtensions

/**
 * The cast with as throws ClassCastException when this Activity does not implement
 * AndroidExtensions, so the read fails before any lookup is tried. Every Activity property below
 * uses the same cast, so the same precondition holds for all of them.
 */
public val Activity.cl_item_mock: ConstraintLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_item_mock, ConstraintLayout::class.java)

/**
 * The Fragment itself is cast and passed as the first argument, not its view or its host Activity.
 * The Fragment's own class must therefore implement AndroidExtensions, or this read throws
 * ClassCastException.
 */
public val Fragment.cl_item_mock: ConstraintLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_item_mock, ConstraintLayout::class.java)

/**
 * This form is private, so only code in this file can use it. Its receiver is already typed as
 * AndroidExtensions, so no cast is needed, and this serves both as the receiver of the call and as
 * its first argument.
 */
private val AndroidExtensions.cl_item_mock: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_item_mock, ConstraintLayout::class.java)

/**
 * The class argument ImageView::class.java matches the declared property type. Keep the id, the
 * class literal and the declared type in step when editing any of them, in all three forms of the
 * property.
 */
public val Activity.iv_mock_exam: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_mock_exam, ImageView::class.java)

/**
 * The id and class match the Activity form above, so a Fragment and an Activity read the same
 * layout entry. Only the receiver passed to findViewByIdCached differs.
 */
public val Fragment.iv_mock_exam: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_mock_exam, ImageView::class.java)

private val AndroidExtensions.iv_mock_exam: ImageView
    get() = findViewByIdCached(this, R.id.iv_mock_exam, ImageView::class.java)

public val Activity.iv_mock_red_envelope: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_mock_red_envelope, ImageView::class.java)

public val Fragment.iv_mock_red_envelope: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_mock_red_envelope, ImageView::class.java)

private val AndroidExtensions.iv_mock_red_envelope: ImageView
    get() = findViewByIdCached(this, R.id.iv_mock_red_envelope, ImageView::class.java)

public val Activity.iv_mock_tip: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_mock_tip, ImageView::class.java)

public val Fragment.iv_mock_tip: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_mock_tip, ImageView::class.java)

private val AndroidExtensions.iv_mock_tip: ImageView
    get() = findViewByIdCached(this, R.id.iv_mock_tip, ImageView::class.java)

/**
 * SimpleDraweeView is the Fresco image view. Declaring that subtype, not ImageView, lets callers
 * use its image-loading API without a cast of their own.
 */
public val Activity.sdv_mock_score: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.sdv_mock_score, SimpleDraweeView::class.java)

public val Fragment.sdv_mock_score: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.sdv_mock_score, SimpleDraweeView::class.java)

private val AndroidExtensions.sdv_mock_score: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_mock_score, SimpleDraweeView::class.java)

/**
 * The numbered suffixes _1 and _2 name distinct R.id constants. Each getter must keep its own
 * constant, because copying one into the other would make both properties ask for the same view.
 */
public val Activity.sdv_mock_video_1: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.sdv_mock_video_1, SimpleDraweeView::class.java)

public val Fragment.sdv_mock_video_1: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.sdv_mock_video_1, SimpleDraweeView::class.java)

private val AndroidExtensions.sdv_mock_video_1: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_mock_video_1, SimpleDraweeView::class.java)

public val Activity.sdv_mock_video_2: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.sdv_mock_video_2, SimpleDraweeView::class.java)

public val Fragment.sdv_mock_video_2: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.sdv_mock_video_2, SimpleDraweeView::class.java)

private val AndroidExtensions.sdv_mock_video_2: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_mock_video_2, SimpleDraweeView::class.java)

/**
 * Like the other tv_ entries this is declared as TextView, so callers get text APIs but nothing
 * tied to a more specific subclass.
 */
public val Activity.tv_mock_exam_bt: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_exam_bt, TextView::class.java)

public val Fragment.tv_mock_exam_bt: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_exam_bt, TextView::class.java)

private val AndroidExtensions.tv_mock_exam_bt: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_exam_bt, TextView::class.java)

/**
 * tv_mock_exam_time_1 and tv_mock_exam_time_2 are separate ids with separate getters. Changing the
 * id in one getter does not affect the other.
 */
public val Activity.tv_mock_exam_time_1: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_exam_time_1, TextView::class.java)

public val Fragment.tv_mock_exam_time_1: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_exam_time_1, TextView::class.java)

private val AndroidExtensions.tv_mock_exam_time_1: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_exam_time_1, TextView::class.java)

public val Activity.tv_mock_exam_time_2: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_exam_time_2, TextView::class.java)

public val Fragment.tv_mock_exam_time_2: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_exam_time_2, TextView::class.java)

private val AndroidExtensions.tv_mock_exam_time_2: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_exam_time_2, TextView::class.java)

/**
 * tv_mock_exam_title here and tv_mock_title further down are different ids. Each getter passes
 * only its own constant, so the two names cannot be used in place of each other.
 */
public val Activity.tv_mock_exam_title: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_exam_title, TextView::class.java)

public val Fragment.tv_mock_exam_title: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_exam_title, TextView::class.java)

private val AndroidExtensions.tv_mock_exam_title: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_exam_title, TextView::class.java)

public val Activity.tv_mock_more: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_more, TextView::class.java)

public val Fragment.tv_mock_more: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_more, TextView::class.java)

private val AndroidExtensions.tv_mock_more: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_more, TextView::class.java)

/**
 * NoSpaceTextView is the only type in this file imported from com.evdanix.tool_core. Its id still
 * carries the tv_ prefix of the TextView entries, so the declared type, not the prefix, shows
 * which class is requested.
 */
public val Activity.tv_mock_name: NoSpaceTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_name, NoSpaceTextView::class.java)

public val Fragment.tv_mock_name: NoSpaceTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_name, NoSpaceTextView::class.java)

private val AndroidExtensions.tv_mock_name: NoSpaceTextView
    get() = findViewByIdCached(this, R.id.tv_mock_name, NoSpaceTextView::class.java)

/**
 * The score number, score tip and score line views each have their own id. Each is resolved by its
 * own lookup, and no getter here depends on another.
 */
public val Activity.tv_mock_score_num: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_score_num, TextView::class.java)

public val Fragment.tv_mock_score_num: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_score_num, TextView::class.java)

private val AndroidExtensions.tv_mock_score_num: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_score_num, TextView::class.java)

public val Activity.tv_mock_score_tip: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_score_tip, TextView::class.java)

public val Fragment.tv_mock_score_tip: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_score_tip, TextView::class.java)

private val AndroidExtensions.tv_mock_score_tip: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_score_tip, TextView::class.java)

public val Activity.tv_mock_title: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_title, TextView::class.java)

public val Fragment.tv_mock_title: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_title, TextView::class.java)

private val AndroidExtensions.tv_mock_title: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_title, TextView::class.java)

/**
 * tv_mock_video_1 is a TextView id, distinct from sdv_mock_video_1 and v_mock_video_1. The three
 * getters ask for three different views even though their names share a suffix.
 */
public val Activity.tv_mock_video_1: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_video_1, TextView::class.java)

public val Fragment.tv_mock_video_1: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_video_1, TextView::class.java)

private val AndroidExtensions.tv_mock_video_1: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_video_1, TextView::class.java)

public val Activity.tv_mock_video_2: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_video_2, TextView::class.java)

public val Fragment.tv_mock_video_2: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_video_2, TextView::class.java)

private val AndroidExtensions.tv_mock_video_2: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_video_2, TextView::class.java)

public val Activity.tv_mock_video_time_1: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_video_time_1, TextView::class.java)

public val Fragment.tv_mock_video_time_1: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_video_time_1, TextView::class.java)

private val AndroidExtensions.tv_mock_video_time_1: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_video_time_1, TextView::class.java)

public val Activity.tv_mock_video_time_2: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_video_time_2, TextView::class.java)

public val Fragment.tv_mock_video_time_2: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_video_time_2, TextView::class.java)

private val AndroidExtensions.tv_mock_video_time_2: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_video_time_2, TextView::class.java)

/**
 * This is the last TextView-typed id. Every property from here to the end of the file is declared
 * as plain View.
 */
public val Activity.tv_mock_video_title: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_video_title, TextView::class.java)

public val Fragment.tv_mock_video_title: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_mock_video_title, TextView::class.java)

private val AndroidExtensions.tv_mock_video_title: TextView
    get() = findViewByIdCached(this, R.id.tv_mock_video_title, TextView::class.java)

/**
 * Declared as plain View, so callers get only the base View API, such as click listeners and
 * visibility. Every v_ property down to the end of the file has this same declared type.
 */
public val Activity.v_exam_click: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_exam_click, View::class.java)

public val Fragment.v_exam_click: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_exam_click, View::class.java)

private val AndroidExtensions.v_exam_click: View
    get() = findViewByIdCached(this, R.id.v_exam_click, View::class.java)

/**
 * v_exam_line_v and v_video_line_v, near the end of the file, are separate ids. Each getter passes
 * only its own constant.
 */
public val Activity.v_exam_line_v: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_exam_line_v, View::class.java)

public val Fragment.v_exam_line_v: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_exam_line_v, View::class.java)

private val AndroidExtensions.v_exam_line_v: View
    get() = findViewByIdCached(this, R.id.v_exam_line_v, View::class.java)

public val Activity.v_mock_assist_cursor: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_assist_cursor, View::class.java)

public val Fragment.v_mock_assist_cursor: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_assist_cursor, View::class.java)

private val AndroidExtensions.v_mock_assist_cursor: View
    get() = findViewByIdCached(this, R.id.v_mock_assist_cursor, View::class.java)

/**
 * v_mock_exam_replace, v_mock_video_replace and the left and right replace views are four distinct
 * ids. Any one of them can be changed without touching the others.
 */
public val Activity.v_mock_exam_replace: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_exam_replace, View::class.java)

public val Fragment.v_mock_exam_replace: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_exam_replace, View::class.java)

private val AndroidExtensions.v_mock_exam_replace: View
    get() = findViewByIdCached(this, R.id.v_mock_exam_replace, View::class.java)

public val Activity.v_mock_replace_left: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_replace_left, View::class.java)

public val Fragment.v_mock_replace_left: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_replace_left, View::class.java)

private val AndroidExtensions.v_mock_replace_left: View
    get() = findViewByIdCached(this, R.id.v_mock_replace_left, View::class.java)

public val Activity.v_mock_replace_right: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_replace_right, View::class.java)

public val Fragment.v_mock_replace_right: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_replace_right, View::class.java)

private val AndroidExtensions.v_mock_replace_right: View
    get() = findViewByIdCached(this, R.id.v_mock_replace_right, View::class.java)

public val Activity.v_mock_score_line: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_score_line, View::class.java)

public val Fragment.v_mock_score_line: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_score_line, View::class.java)

private val AndroidExtensions.v_mock_score_line: View
    get() = findViewByIdCached(this, R.id.v_mock_score_line, View::class.java)

/**
 * v_mock_video_1 requests its view as View, while sdv_mock_video_1 requests SimpleDraweeView. The
 * two names map to different R.id constants, so the two getters never share a result.
 */
public val Activity.v_mock_video_1: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_video_1, View::class.java)

public val Fragment.v_mock_video_1: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_video_1, View::class.java)

private val AndroidExtensions.v_mock_video_1: View
    get() = findViewByIdCached(this, R.id.v_mock_video_1, View::class.java)

public val Activity.v_mock_video_2: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_video_2, View::class.java)

public val Fragment.v_mock_video_2: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_video_2, View::class.java)

private val AndroidExtensions.v_mock_video_2: View
    get() = findViewByIdCached(this, R.id.v_mock_video_2, View::class.java)

public val Activity.v_mock_video_replace: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_video_replace, View::class.java)

public val Fragment.v_mock_video_replace: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_mock_video_replace, View::class.java)

private val AndroidExtensions.v_mock_video_replace: View
    get() = findViewByIdCached(this, R.id.v_mock_video_replace, View::class.java)

/**
 * v_replace_top and v_top_replace below use the same words in a different order but are different
 * R.id constants. Swapping the names at a call site would read a different view without any
 * compile error, since both are typed View.
 */
public val Activity.v_replace_top: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_replace_top, View::class.java)

public val Fragment.v_replace_top: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_replace_top, View::class.java)

private val AndroidExtensions.v_replace_top: View
    get() = findViewByIdCached(this, R.id.v_replace_top, View::class.java)

/**
 * The three forms follow the same pattern as every entry above. The Activity and Fragment versions
 * cast the receiver, and the private AndroidExtensions version calls findViewByIdCached directly
 * on itself.
 */
public val Activity.v_top_replace: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_top_replace, View::class.java)

public val Fragment.v_top_replace: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_top_replace, View::class.java)

private val AndroidExtensions.v_top_replace: View
    get() = findViewByIdCached(this, R.id.v_top_replace, View::class.java)

/**
 * This is the final entry in the file. Adding a new view here means writing all three forms with
 * the same id and class, so that Activity, Fragment and AndroidExtensions receivers stay in step.
 */
public val Activity.v_video_line_v: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_video_line_v, View::class.java)

public val Fragment.v_video_line_v: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_video_line_v, View::class.java)

private val AndroidExtensions.v_video_line_v: View
    get() = findViewByIdCached(this, R.id.v_video_line_v, View::class.java)
