/*
 * Extension properties on View that expose the widgets of an education resume layout by id. Each
 * getter passes its receiver, one R.id constant and the expected widget class to
 * ViewExtensions.findViewByIdCached, and returns the result as the declared type. Nothing is
 * stored here. An extension property has no backing field, so every read repeats the call, and the
 * receiver chosen by the caller decides which view the lookup starts from.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_edu.view

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * The class argument and the declared property type are kept equal. If the layout changes this
 * widget's type, both EditText mentions here must change together.
 */
inline val View.et_edu_major: EditText
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_edu_major, EditText::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * The only constraint on the receiver is that it is a View, so a read on a view from another
 * layout still compiles. Nothing in this file checks that the id belongs to that tree.
 */
inline val View.et_edu_school: EditText
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_edu_school, EditText::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * Declaring the property as RelativeLayout lets callers use RelativeLayout members without a cast,
 * as long as RelativeLayout::class.java stays in step with it.
 */
inline val View.rlt_purpose_root: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rlt_purpose_root, RelativeLayout::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * Callers get a ScrollView directly. Because each access runs the lookup again, code that reads it
 * several times in a row can hold the result in a local.
 */
inline val View.scr_base_info: ScrollView
  get() = ViewExtensions.findViewByIdCached(this, R.id.scr_base_info, ScrollView::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * The experience package declares a title_view with Activity and Fragment receivers. Kotlin
 * chooses by receiver type, so a View receiver can only match this declaration.
 */
inline val View.title_view: TitleView
  get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * The degree row uses three separate TextView ids: content, left and right. Each one is its own
 * lookup, so touching all three makes three calls.
 */
inline val View.tv_edu_degree_content: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_edu_degree_content, TextView::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
inline val View.tv_edu_degree_left: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_edu_degree_left, TextView::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
inline val View.tv_edu_degree_right: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_edu_degree_right, TextView::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
inline val View.tv_edu_major: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_edu_major, TextView::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
inline val View.tv_edu_school: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_edu_school, TextView::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * tv_edu_time and tv_edu_time_content are different ids with their own lookups. Reading one never
 * yields the other.
 */
inline val View.tv_edu_time: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_edu_time, TextView::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
inline val View.tv_edu_time_content: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_edu_time_content, TextView::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * tv_save is also declared in the experience file, but there it resolves through a ViewContainer
 * rather than a View receiver.
 */
inline val View.tv_save: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_save, TextView::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * The v_line ids are typed as plain View, so only View members are available on them unless the
 * caller casts.
 */
inline val View.v_line_first: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_first, View::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
inline val View.v_line_second: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_second, View::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
inline val View.v_line_six: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_six, View::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
inline val View.v_line_three: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_three, View::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
inline val View.v_line_title: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_title, View::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * The v_replace ids are plain View too. The class argument is View::class.java, so the declared
 * type asks no more of the widget than that.
 */
inline val View.v_replace_edu_degree: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_edu_degree, View::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
inline val View.v_replace_edu_major: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_edu_major, View::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
inline val View.v_replace_edu_school: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_edu_school, View::class.java)

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
inline val View.v_replace_edu_time: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_edu_time, View::class.java)
