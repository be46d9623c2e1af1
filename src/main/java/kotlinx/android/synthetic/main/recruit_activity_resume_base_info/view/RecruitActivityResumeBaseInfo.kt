/*
 * Exposes the views of one layout as read-only extension properties on any View. Each property
 * resolves a fixed R.id to a fixed widget class by calling ViewExtensions.findViewByIdCached, with
 * the receiver View as the root of the search. Nothing is stored here, so any reuse of earlier
 * lookups is left to ViewExtensions. Call a property only on a View whose hierarchy holds that id,
 * which means the layout must already be inflated into the receiver.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_base_info.view

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * Each property is a getter with no backing field, so every read calls ViewExtensions.findViewByIdCached again on the receiver
 * View; keep a local reference when a view is used many times in a row.
 */
public val View.et_info_email: EditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.et_info_email, EditText::class.java)

/**
 * Typed as EditText, unlike the tv_info_* entries, so callers can read and set the input text
 * without a cast.
 */
public val View.et_info_name: EditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.et_info_name, EditText::class.java)

public val View.et_info_phone: EditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.et_info_phone, EditText::class.java)

/**
 * Typed as RelativeLayout, so RelativeLayout members can be used directly on the result.
 */
public val View.rlt_base_info_root: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rlt_base_info_root, RelativeLayout::class.java)

public val View.scr_base_info: ScrollView
    get() = ViewExtensions.findViewByIdCached(this, R.id.scr_base_info, ScrollView::class.java)

/**
 * The declared type must match the class of the view that carries this id in the layout, since the
 * class passed to ViewExtensions.findViewByIdCached is TitleView.
 */
public val View.title_view: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

/**
 * tv_info_age and tv_info_age_content are separate ids, and each returns its own view.
 */
public val View.tv_info_age: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_info_age, TextView::class.java)

public val View.tv_info_age_content: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_info_age_content, TextView::class.java)

public val View.tv_info_email: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_info_email, TextView::class.java)

/**
 * The _left and _right suffixes name two distinct ids, and each property looks up only its own.
 */
public val View.tv_info_name_left: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_info_name_left, TextView::class.java)

public val View.tv_info_name_right: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_info_name_right, TextView::class.java)

public val View.tv_info_phone: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_info_phone, TextView::class.java)

/**
 * tv_info_place and tv_info_place_content follow the same split into two ids as the age pair.
 */
public val View.tv_info_place: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_info_place, TextView::class.java)

public val View.tv_info_place_content: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_info_place_content, TextView::class.java)

public val View.tv_info_sex_content: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_info_sex_content, TextView::class.java)

public val View.tv_info_sex_left: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_info_sex_left, TextView::class.java)

public val View.tv_info_sex_right: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_info_sex_right, TextView::class.java)

/**
 * Typed as TextView, so text can be set on it directly.
 */
public val View.tv_save: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_save, TextView::class.java)

/**
 * Typed only as View, so the result exposes only View members, and any narrower use needs a cast
 * by the caller.
 */
public val View.tv_save_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_save_replace, View::class.java)

/**
 * The v_line_* entries are all typed as View and run in alphabetical order (first, five, four,
 * second, six, three, title), not in any numeric order.
 */
public val View.v_line_first: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_first, View::class.java)

public val View.v_line_five: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_five, View::class.java)

public val View.v_line_four: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_four, View::class.java)

public val View.v_line_second: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_second, View::class.java)

public val View.v_line_six: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_six, View::class.java)

public val View.v_line_three: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_three, View::class.java)

public val View.v_line_title: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_title, View::class.java)

/**
 * Each v_replace_* entry is a plain View with its own id, and none shares an id with the tv_ or
 * et_ entries above.
 */
public val View.v_replace_info_age: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_info_age, View::class.java)

public val View.v_replace_info_email: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_info_email, View::class.java)

public val View.v_replace_info_phone: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_info_phone, View::class.java)

public val View.v_replace_info_place: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_info_place, View::class.java)

public val View.v_replace_info_sex: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_info_sex, View::class.java)

public val View.v_replace_name: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_name, View::class.java)
