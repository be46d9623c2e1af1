/*
 * Gives typed access to the children of the lesson work item layout from an Activity or a
 * Fragment, with private ViewContainer variants. Every id repeats one pattern: the host is cast to
 * ViewContainer, and its findViewByIdCached receives the host, the R.id value and the expected
 * class. The getters are inline and have no backing field, so each read repeats the lookup at the
 * call site. Several names, such as tv_progress and rl_play, also exist as View extensions for the
 * lesson item layout. Their receivers differ, so the import and the receiver type decide which one
 * applies.
 */
package kotlinx.android.synthetic.main.ai_item_lesson_layout_work2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.ai_class.view.AiReportCircularProgressView
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer before lookup, so an Activity that does not implement ViewContainer fails here
 * with ClassCastException rather than returning null.
 */
public inline val Activity.ai_report_progress: AiReportCircularProgressView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_report_progress, AiReportCircularProgressView::class.java)

/**
 * Same cast rule as the Activity form: the Fragment must implement ViewContainer, and the lookup goes
 * through its findViewByIdCached.
 */
public inline val Fragment.ai_report_progress: AiReportCircularProgressView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_report_progress, AiReportCircularProgressView::class.java)

/**
 * Private overload for code already typed as ViewContainer; it skips the cast and calls findViewByIdCached
 * directly.
 */
private inline val ViewContainer.ai_report_progress: AiReportCircularProgressView
    get() = findViewByIdCached(this, R.id.ai_report_progress, AiReportCircularProgressView::class.java)

/**
 * Each id gets three accessors, Activity, Fragment and ViewContainer, all passing the same id and class, so
 * a type change in the layout must be applied to all three together.
 */
public inline val Activity.bottom_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bottom_line, View::class.java)

/**
 * The Fragment getter differs from the Activity one only in its receiver, and the cast works the
 * same way, so a Fragment that does not implement ViewContainer fails on the first read.
 */
public inline val Fragment.bottom_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bottom_line, View::class.java)

/**
 * Because this form is private, it is visible only inside this file; other code reaches
 * bottom_line through the Activity or Fragment getters.
 */
private inline val ViewContainer.bottom_line: View
    get() = findViewByIdCached(this, R.id.bottom_line, View::class.java)

/**
 * rl_content_layout reuses an id name from the lesson item layout, and R.id holds one constant per
 * name, so both sets of accessors pass the same value and only the root that is searched differs.
 */
public inline val Activity.rl_content_layout: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

public inline val Fragment.rl_content_layout: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

private inline val ViewContainer.rl_content_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

/**
 * rl_middle and tv_exam_point exist only in this layout's accessors; the View extensions for the
 * lesson item layout have nothing that matches them.
 */
public inline val Activity.rl_middle: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_middle, RelativeLayout::class.java)

public inline val Fragment.rl_middle: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_middle, RelativeLayout::class.java)

private inline val ViewContainer.rl_middle: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_middle, RelativeLayout::class.java)

public inline val Activity.rl_play: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_play, RelativeLayout::class.java)

public inline val Fragment.rl_play: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_play, RelativeLayout::class.java)

private inline val ViewContainer.rl_play: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_play, RelativeLayout::class.java)

/**
 * rl_wave is a FrameLayout here too, so both layouts declare the same widget class under this id;
 * a change in one layout also means updating the class literal in that layout's accessors.
 */
public inline val Activity.rl_wave: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_wave, FrameLayout::class.java)

public inline val Fragment.rl_wave: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_wave, FrameLayout::class.java)

private inline val ViewContainer.rl_wave: FrameLayout
    get() = findViewByIdCached(this, R.id.rl_wave, FrameLayout::class.java)

public inline val Activity.tv_class_type: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_type, TextView::class.java)

public inline val Fragment.tv_class_type: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_type, TextView::class.java)

private inline val ViewContainer.tv_class_type: TextView
    get() = findViewByIdCached(this, R.id.tv_class_type, TextView::class.java)

public inline val Activity.tv_exam_point: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_exam_point, TextView::class.java)

public inline val Fragment.tv_exam_point: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_exam_point, TextView::class.java)

private inline val ViewContainer.tv_exam_point: TextView
    get() = findViewByIdCached(this, R.id.tv_exam_point, TextView::class.java)

/**
 * tv_lesson_name and tv_lesson_time both pass TextView::class.java, so if either becomes another
 * widget in the layout, all three of its getters must change.
 */
public inline val Activity.tv_lesson_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_lesson_name, TextView::class.java)

public inline val Fragment.tv_lesson_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_lesson_name, TextView::class.java)

private inline val ViewContainer.tv_lesson_name: TextView
    get() = findViewByIdCached(this, R.id.tv_lesson_name, TextView::class.java)

public inline val Activity.tv_lesson_time: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_lesson_time, TextView::class.java)

public inline val Fragment.tv_lesson_time: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_lesson_time, TextView::class.java)

private inline val ViewContainer.tv_lesson_time: TextView
    get() = findViewByIdCached(this, R.id.tv_lesson_time, TextView::class.java)

/**
 * Each read of tv_progress inlines a fresh lookup, so code that updates the text several times in
 * a row can keep the returned TextView in a local variable.
 */
public inline val Activity.tv_progress: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_progress, TextView::class.java)

public inline val Fragment.tv_progress: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_progress, TextView::class.java)

private inline val ViewContainer.tv_progress: TextView
    get() = findViewByIdCached(this, R.id.tv_progress, TextView::class.java)

/**
 * findViewByIdCached receives this both as the ViewContainer holder and as the lookup root, so the cache is
 * kept per Activity or Fragment instance and is never shared between hosts.
 */
public inline val Activity.view_sale_lock: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_sale_lock, View::class.java)

/**
 * view_sale_lock is a plain View here as well, so callers get only View members such as
 * visibility, just as in the lesson item layout.
 */
public inline val Fragment.view_sale_lock: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_sale_lock, View::class.java)

private inline val ViewContainer.view_sale_lock: View
    get() = findViewByIdCached(this, R.id.view_sale_lock, View::class.java)
