/*
 * Resolves the widgets of a work-experience resume layout by id for Activity and Fragment hosts.
 * For each id, an internal Activity getter and an internal Fragment getter cast the receiver to
 * ViewContainer and forward to a private ViewContainer getter. That getter calls
 * findViewByIdCached with the container, the R.id constant and the widget class. Hosts must
 * therefore implement ViewContainer. Nothing is stored here, and every read runs the whole chain
 * again. Unlike the education file, whose public getters take any View, these getters take the
 * screen object itself.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_experience

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * The cast makes this getter throw ClassCastException when the Activity is not a ViewContainer. Every
 * Activity that calls it must have that type.
 */
internal inline val Activity.et_work_content: EditText
  /**
   * The cast is also what makes the name resolve correctly. Without it, et_work_content on an
   * Activity receiver would bind back to this same property and recurse. With it, the receiver is
   * ViewContainer and the private getter below is chosen.
   */
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).et_work_content

/**
 * The same cast rule applies to fragments: a Fragment that is not a ViewContainer fails at the first
 * access, not at compile time.
 */
internal inline val Fragment.et_work_content: EditText
  /**
   * The annotation is placed on the getter rather than on the property. It covers only this
   * cast-and-forward body, and the private property carries its own copy.
   */
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).et_work_content

/**
 * The ViewContainer form is private, so lookups in this file are reachable only through the Activity and
 * Fragment getters above. Those getters are internal, which keeps them inside the module.
 */
@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * The unqualified findViewByIdCached receives the container itself along with the id and the
 * class. Its result is returned as EditText with no further check in this file.
 */
private inline val ViewContainer.et_work_content: EditText
 get() = findViewByIdCached(this, R.id.et_work_content, EditText::class.java)

/**
 * Each field repeats the same three-part pattern: Activity getter, Fragment getter, then the
 * private ViewContainer lookup. Adding a view means adding all three so both host types keep working.
 */
internal inline val Activity.et_work_name: EditText
  /**
   * Example trace: reading et_work_name on an Activity casts it to ViewContainer. The private
   * getter then passes R.id.et_work_name and EditText::class.java to the lookup.
   */
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).et_work_name

/**
 * Because the Fragment form has the same name and return type, code moved from an Activity host to
 * a Fragment host can read this field unchanged, provided that Fragment implements ViewContainer.
 */
internal inline val Fragment.et_work_name: EditText
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).et_work_name

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * The id and the EditText class travel together. Changing the widget type means updating this
 * class argument and all three declared types for et_work_name.
 */
private inline val ViewContainer.et_work_name: EditText
 get() = findViewByIdCached(this, R.id.et_work_name, EditText::class.java)

/**
 * et_work_position follows the same chain. Its EditText is a separate id from the tv_work_position
 * TextView further down, and each has its own lookup.
 */
internal inline val Activity.et_work_position: EditText
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).et_work_position

internal inline val Fragment.et_work_position: EditText
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).et_work_position

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.et_work_position: EditText
 get() = findViewByIdCached(this, R.id.et_work_position, EditText::class.java)

/**
 * Declaring it as RelativeLayout lets callers use RelativeLayout members directly. The class
 * argument in the private getter must match.
 */
internal inline val Activity.rlt_work_root: RelativeLayout
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).rlt_work_root

internal inline val Fragment.rlt_work_root: RelativeLayout
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).rlt_work_root

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.rlt_work_root: RelativeLayout
 get() = findViewByIdCached(this, R.id.rlt_work_root, RelativeLayout::class.java)

/**
 * scr_work is typed as ScrollView at all three levels. A host reading it repeatedly pays for the
 * full chain on each read.
 */
internal inline val Activity.scr_work: ScrollView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).scr_work

internal inline val Fragment.scr_work: ScrollView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).scr_work

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.scr_work: ScrollView
 get() = findViewByIdCached(this, R.id.scr_work, ScrollView::class.java)

/**
 * This has the same name as the View-receiver title_view in the education package. An Activity or
 * Fragment receiver resolves here, and a plain View resolves there.
 */
internal inline val Activity.title_view: TitleView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).title_view

internal inline val Fragment.title_view: TitleView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).title_view

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.title_view: TitleView
 get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

/**
 * tv_content_num and tv_content_title are distinct ids. Each runs the cast and the lookup
 * separately.
 */
internal inline val Activity.tv_content_num: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_content_num

internal inline val Fragment.tv_content_num: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_content_num

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.tv_content_num: TextView
 get() = findViewByIdCached(this, R.id.tv_content_num, TextView::class.java)

internal inline val Activity.tv_content_title: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_content_title

internal inline val Fragment.tv_content_title: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_content_title

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.tv_content_title: TextView
 get() = findViewByIdCached(this, R.id.tv_content_title, TextView::class.java)

/**
 * tv_save exists in both files. Here it needs a ViewContainer host, whereas the education version
 * works from any View receiver.
 */
internal inline val Activity.tv_save: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_save

internal inline val Fragment.tv_save: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_save

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.tv_save: TextView
 get() = findViewByIdCached(this, R.id.tv_save, TextView::class.java)

/**
 * tv_work_name and et_work_name are different ids with different types. Choosing the wrong one
 * returns a TextView where an EditText was expected, or the other way round.
 */
internal inline val Activity.tv_work_name: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_work_name

internal inline val Fragment.tv_work_name: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_work_name

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.tv_work_name: TextView
 get() = findViewByIdCached(this, R.id.tv_work_name, TextView::class.java)

internal inline val Activity.tv_work_position: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_work_position

internal inline val Fragment.tv_work_position: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_work_position

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.tv_work_position: TextView
 get() = findViewByIdCached(this, R.id.tv_work_position, TextView::class.java)

/**
 * The time row uses four ids: tv_work_time plus left, mid and right. Updating all four runs four
 * separate cast-and-lookup chains.
 */
internal inline val Activity.tv_work_time: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_work_time

internal inline val Fragment.tv_work_time: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_work_time

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.tv_work_time: TextView
 get() = findViewByIdCached(this, R.id.tv_work_time, TextView::class.java)

internal inline val Activity.tv_work_time_left: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_work_time_left

internal inline val Fragment.tv_work_time_left: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_work_time_left

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * The left, mid and right time views share the TextView class argument. Each passes its own R.id
 * constant.
 */
private inline val ViewContainer.tv_work_time_left: TextView
 get() = findViewByIdCached(this, R.id.tv_work_time_left, TextView::class.java)

internal inline val Activity.tv_work_time_mid: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_work_time_mid

internal inline val Fragment.tv_work_time_mid: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_work_time_mid

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.tv_work_time_mid: TextView
 get() = findViewByIdCached(this, R.id.tv_work_time_mid, TextView::class.java)

internal inline val Activity.tv_work_time_right: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_work_time_right

internal inline val Fragment.tv_work_time_right: TextView
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).tv_work_time_right

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.tv_work_time_right: TextView
 get() = findViewByIdCached(this, R.id.tv_work_time_right, TextView::class.java)

/**
 * The v_line ids are typed as plain View. Callers get only View members unless they cast the
 * result.
 */
internal inline val Activity.v_line_first: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_line_first

internal inline val Fragment.v_line_first: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_line_first

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.v_line_first: View
 get() = findViewByIdCached(this, R.id.v_line_first, View::class.java)

internal inline val Activity.v_line_five: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_line_five

internal inline val Fragment.v_line_five: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_line_five

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * v_line_five and v_line_four follow the same three-part chain as every other id here. Each
 * private getter differs only in the R.id constant it passes.
 */
private inline val ViewContainer.v_line_five: View
 get() = findViewByIdCached(this, R.id.v_line_five, View::class.java)

internal inline val Activity.v_line_four: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_line_four

internal inline val Fragment.v_line_four: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_line_four

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.v_line_four: View
 get() = findViewByIdCached(this, R.id.v_line_four, View::class.java)

internal inline val Activity.v_line_second: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_line_second

internal inline val Fragment.v_line_second: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_line_second

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.v_line_second: View
 get() = findViewByIdCached(this, R.id.v_line_second, View::class.java)

internal inline val Activity.v_line_six: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_line_six

internal inline val Fragment.v_line_six: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_line_six

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * v_line_six is also declared in the education file with a View receiver. Receiver types keep the
 * two apart.
 */
private inline val ViewContainer.v_line_six: View
 get() = findViewByIdCached(this, R.id.v_line_six, View::class.java)

internal inline val Activity.v_line_title: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_line_title

internal inline val Fragment.v_line_title: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_line_title

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.v_line_title: View
 get() = findViewByIdCached(this, R.id.v_line_title, View::class.java)

/**
 * An id named for an info layout appears in this experience set. It resolves only if that id
 * exists in the view tree behind the ViewContainer receiver.
 */
internal inline val Activity.v_replace_info_sex: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_replace_info_sex

internal inline val Fragment.v_replace_info_sex: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_replace_info_sex

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.v_replace_info_sex: View
 get() = findViewByIdCached(this, R.id.v_replace_info_sex, View::class.java)

/**
 * The v_replace_work ids are typed as plain View. Each is a separate lookup with View::class.java
 * as its class argument.
 */
internal inline val Activity.v_replace_work_content: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_replace_work_content

internal inline val Fragment.v_replace_work_content: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_replace_work_content

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.v_replace_work_content: View
 get() = findViewByIdCached(this, R.id.v_replace_work_content, View::class.java)

internal inline val Activity.v_replace_work_position: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_replace_work_position

internal inline val Fragment.v_replace_work_position: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_replace_work_position

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
private inline val ViewContainer.v_replace_work_position: View
 get() = findViewByIdCached(this, R.id.v_replace_work_position, View::class.java)

/**
 * v_replace_work_time follows the same chain. A host that implements ViewContainer reaches it from
 * either an Activity or a Fragment.
 */
internal inline val Activity.v_replace_work_time: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_replace_work_time

internal inline val Fragment.v_replace_work_time: View
  @Suppress(
      "UNCHECKED_CAST",
      "NOTHING_TO_INLINE",
      "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  )
  get() = (this as ViewContainer).v_replace_work_time

@Suppress(
    "UNCHECKED_CAST",
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * This private getter is the last step of the chain for v_replace_work_time. It passes
 * R.id.v_replace_work_time and View::class.java to the lookup.
 */
private inline val ViewContainer.v_replace_work_time: View
 get() = findViewByIdCached(this, R.id.v_replace_work_time, View::class.java)
