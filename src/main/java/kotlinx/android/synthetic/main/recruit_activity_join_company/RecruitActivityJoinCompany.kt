/*
 * Exposes the views of the join company layout as typed extension properties on Activity, Fragment
 * and ViewContainer; each read hands the receiver, an R.id constant and the class it is typed as
 * to findViewByIdCached. The properties keep no state of their own, so each access makes the call
 * again and any reuse of found views lies with the ViewContainer implementation. The entries form
 * groups: three EditText inputs for name, person and phone, an ImageView for each plus iv_ad,
 * dividers and placeholders typed as plain View, and the root, scroll, title and text views.
 */
package kotlinx.android.synthetic.main.recruit_activity_join_company

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * The receiver must implement ViewContainer, or this cast throws ClassCastException. Every Activity and
 * Fragment getter in this file makes the same cast before findViewByIdCached.
 */
val Activity.et_name: EditText
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_name, EditText::class.java)

/**
 * The Fragment itself, not its root view, is passed as the first argument, so the Fragment's own
 * ViewContainer implementation decides where the search happens.
 */
val Fragment.et_name: EditText
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_name, EditText::class.java)

/**
 * Private ViewContainer overloads skip the cast. They mirror each public pair with the same id and class.
 */
private val ViewContainer.et_name: EditText
    get() = findViewByIdCached(this, R.id.et_name, EditText::class.java)

/**
 * et_person and et_phone follow et_name; each input suffix (name, person, phone) also has a
 * matching iv_ and v_replace_ entry further down.
 */
val Activity.et_person: EditText
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_person, EditText::class.java)

val Fragment.et_person: EditText
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_person, EditText::class.java)

private val ViewContainer.et_person: EditText
    get() = findViewByIdCached(this, R.id.et_person, EditText::class.java)

/**
 * The class argument must agree with the declared type EditText; changing the widget in the layout
 * means updating both the type and the class here.
 */
val Activity.et_phone: EditText
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_phone, EditText::class.java)

val Fragment.et_phone: EditText
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_phone, EditText::class.java)

private val ViewContainer.et_phone: EditText
    get() = findViewByIdCached(this, R.id.et_phone, EditText::class.java)

/**
 * iv_ad is the one ImageView without a matching input field, unlike iv_name, iv_person and
 * iv_phone.
 */
val Activity.iv_ad: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ad, ImageView::class.java)

val Fragment.iv_ad: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ad, ImageView::class.java)

private val ViewContainer.iv_ad: ImageView
    get() = findViewByIdCached(this, R.id.iv_ad, ImageView::class.java)

val Activity.iv_name: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_name, ImageView::class.java)

val Fragment.iv_name: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_name, ImageView::class.java)

private val ViewContainer.iv_name: ImageView
    get() = findViewByIdCached(this, R.id.iv_name, ImageView::class.java)

val Activity.iv_person: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_person, ImageView::class.java)

val Fragment.iv_person: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_person, ImageView::class.java)

private val ViewContainer.iv_person: ImageView
    get() = findViewByIdCached(this, R.id.iv_person, ImageView::class.java)

val Activity.iv_phone: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_phone, ImageView::class.java)

val Fragment.iv_phone: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_phone, ImageView::class.java)

private val ViewContainer.iv_phone: ImageView
    get() = findViewByIdCached(this, R.id.iv_phone, ImageView::class.java)

/**
 * Typed RelativeLayout, so the view with this id must be a RelativeLayout or a subclass for the
 * declared type to hold.
 */
val Activity.rlt_join_root: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rlt_join_root, RelativeLayout::class.java)

val Fragment.rlt_join_root: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rlt_join_root, RelativeLayout::class.java)

private val ViewContainer.rlt_join_root: RelativeLayout
    get() = findViewByIdCached(this, R.id.rlt_join_root, RelativeLayout::class.java)

val Activity.scr_base_info: ScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.scr_base_info, ScrollView::class.java)

val Fragment.scr_base_info: ScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.scr_base_info, ScrollView::class.java)

private val ViewContainer.scr_base_info: ScrollView
    get() = findViewByIdCached(this, R.id.scr_base_info, ScrollView::class.java)

/**
 * Uses the same TitleView class as tv_title in the job recommend layout but a different id, so the
 * two properties are not interchangeable between the screens.
 */
val Activity.title_view: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_view, TitleView::class.java)

val Fragment.title_view: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_view, TitleView::class.java)

private val ViewContainer.title_view: TitleView
    get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

/**
 * Declared as TextView, so callers reach only TextView members even if the layout uses a subclass;
 * tv_tip below is declared the same way.
 */
val Activity.tv_save: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_save, TextView::class.java)

val Fragment.tv_save: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_save, TextView::class.java)

private val ViewContainer.tv_save: TextView
    get() = findViewByIdCached(this, R.id.tv_save, TextView::class.java)

val Activity.tv_tip: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_tip, TextView::class.java)

val Fragment.tv_tip: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_tip, TextView::class.java)

private val ViewContainer.tv_tip: TextView
    get() = findViewByIdCached(this, R.id.tv_tip, TextView::class.java)

/**
 * The three v_line_ properties are typed plain View, so callers get only View members such as
 * visibility without a further cast.
 */
val Activity.v_line_end: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line_end, View::class.java)

val Fragment.v_line_end: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line_end, View::class.java)

private val ViewContainer.v_line_end: View
    get() = findViewByIdCached(this, R.id.v_line_end, View::class.java)

val Activity.v_line_first: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line_first, View::class.java)

val Fragment.v_line_first: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line_first, View::class.java)

private val ViewContainer.v_line_first: View
    get() = findViewByIdCached(this, R.id.v_line_first, View::class.java)

val Activity.v_line_second: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line_second, View::class.java)

val Fragment.v_line_second: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line_second, View::class.java)

private val ViewContainer.v_line_second: View
    get() = findViewByIdCached(this, R.id.v_line_second, View::class.java)

/**
 * The v_replace_ views are also plain View, one for each input suffix: name, person and phone.
 */
val Activity.v_replace_name: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_name, View::class.java)

val Fragment.v_replace_name: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_name, View::class.java)

private val ViewContainer.v_replace_name: View
    get() = findViewByIdCached(this, R.id.v_replace_name, View::class.java)

val Activity.v_replace_person: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_person, View::class.java)

val Fragment.v_replace_person: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_person, View::class.java)

private val ViewContainer.v_replace_person: View
    get() = findViewByIdCached(this, R.id.v_replace_person, View::class.java)

/**
 * Like every getter here, this one fails with ClassCastException if the receiver is not a ViewContainer.
 */
val Activity.v_replace_phone: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_phone, View::class.java)

/**
 * Last public pair; adding an id to the layout means adding an Activity, Fragment and private
 * ViewContainer property in this same form.
 */
val Fragment.v_replace_phone: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_phone, View::class.java)

/**
 * Visible only inside this file, and passes the receiver straight through as the container
 * argument.
 */
private val ViewContainer.v_replace_phone: View
    get() = findViewByIdCached(this, R.id.v_replace_phone, View::class.java)
