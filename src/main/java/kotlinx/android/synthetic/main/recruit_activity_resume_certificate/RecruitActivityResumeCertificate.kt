/*
 * Exposes a second layout's views on Activity and Fragment receivers. Each public property casts
 * its receiver to ViewContainer and delegates to a private ViewContainer extension of the same
 * name. That private property calls findViewByIdCached with the container, a fixed R.id and a
 * widget class. The private layer gives each id one lookup that the Activity and Fragment variants
 * share, and nothing is stored here.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_certificate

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
 * Private, so outside code reaches this lookup only through the Activity and Fragment properties
 * below.
 */
private val ViewContainer.et_certificate_name: EditText get() = findViewByIdCached(this, R.id.et_certificate_name, EditText::class.java)

/**
 * The cast throws ClassCastException unless this Activity is also a ViewContainer; a plain Activity cannot
 * use these accessors.
 */
public val Activity.et_certificate_name: EditText get() = (this as ViewContainer).et_certificate_name

/**
 * Same rule for Fragment: the cast fails at run time if the Fragment is not a ViewContainer.
 */
public val Fragment.et_certificate_name: EditText get() = (this as ViewContainer).et_certificate_name

/**
 * Typed as RelativeLayout, so its layout members are usable without a further cast.
 */
private val ViewContainer.rlt_purpose_root: RelativeLayout get() = findViewByIdCached(this, R.id.rlt_purpose_root, RelativeLayout::class.java)

/**
 * The explicit cast also picks the ViewContainer extension; without it, the name would resolve to
 * this Activity property and call itself without end.
 */
public val Activity.rlt_purpose_root: RelativeLayout get() = (this as ViewContainer).rlt_purpose_root

public val Fragment.rlt_purpose_root: RelativeLayout get() = (this as ViewContainer).rlt_purpose_root

/**
 * Shares its name with the View extension for the base-info layout, but it lives in another
 * package, so the import decides which one a caller gets.
 */
private val ViewContainer.scr_base_info: ScrollView get() = findViewByIdCached(this, R.id.scr_base_info, ScrollView::class.java)

public val Activity.scr_base_info: ScrollView get() = (this as ViewContainer).scr_base_info

public val Fragment.scr_base_info: ScrollView get() = (this as ViewContainer).scr_base_info

/**
 * Like the other entries, it resolves the id against the ViewContainer, not against any inner
 * View.
 */
private val ViewContainer.title_view: TitleView get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

public val Activity.title_view: TitleView get() = (this as ViewContainer).title_view

public val Fragment.title_view: TitleView get() = (this as ViewContainer).title_view

private val ViewContainer.tv_certificate_name: TextView get() = findViewByIdCached(this, R.id.tv_certificate_name, TextView::class.java)

public val Activity.tv_certificate_name: TextView get() = (this as ViewContainer).tv_certificate_name

public val Fragment.tv_certificate_name: TextView get() = (this as ViewContainer).tv_certificate_name

private val ViewContainer.tv_save: TextView get() = findViewByIdCached(this, R.id.tv_save, TextView::class.java)

public val Activity.tv_save: TextView get() = (this as ViewContainer).tv_save

public val Fragment.tv_save: TextView get() = (this as ViewContainer).tv_save

/**
 * v_line_six and v_line_title are plain Views here too, and each call repeats the cast and the
 * delegation.
 */
private val ViewContainer.v_line_six: View get() = findViewByIdCached(this, R.id.v_line_six, View::class.java)

public val Activity.v_line_six: View get() = (this as ViewContainer).v_line_six

public val Fragment.v_line_six: View get() = (this as ViewContainer).v_line_six

private val ViewContainer.v_line_title: View get() = findViewByIdCached(this, R.id.v_line_title, View::class.java)

public val Activity.v_line_title: View get() = (this as ViewContainer).v_line_title

public val Fragment.v_line_title: View get() = (this as ViewContainer).v_line_title

private val ViewContainer.v_replace_name: View get() = findViewByIdCached(this, R.id.v_replace_name, View::class.java)

/**
 * The Activity and Fragment variants of every name differ only in receiver type and reach the same
 * private lookup.
 */
public val Activity.v_replace_name: View get() = (this as ViewContainer).v_replace_name

public val Fragment.v_replace_name: View get() = (this as ViewContainer).v_replace_name
