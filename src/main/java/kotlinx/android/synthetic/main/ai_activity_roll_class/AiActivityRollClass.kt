/*
 * Exposes each view of the ai_activity_roll_class layout as an extension property, so an Activity
 * or Fragment reads a view by name instead of looking it up by id. Every property, whatever its
 * receiver, calls findViewByIdCached on a ViewContainer and passes the owner, the R.id constant
 * and the class the view is requested as. Each id comes in three forms: a public Activity form and
 * a public Fragment form, both of which cast their receiver to ViewContainer, and a private
 * ViewContainer form with no cast. This file holds no state of its own, and no property refers to
 * another, so declaration order carries no meaning.
 */
package kotlinx.android.synthetic.main.ai_activity_roll_class

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

// Views of the ai_activity_roll_class layout, looked up through the owner's view cache.

val Activity.bg_basics get() = (this as ViewContainer).findViewByIdCached(this, R.id.bg_basics, View::class.java)

/**
 * The Fragment accessors cast the Fragment itself to ViewContainer, not its host activity, so a Fragment
 * that does not implement ViewContainer fails here with a ClassCastException on first access.
 */
val Fragment.bg_basics get() = (this as ViewContainer).findViewByIdCached(this, R.id.bg_basics, View::class.java)

/**
 * These private ViewContainer receivers repeat the public lookups without a cast, so code already typed as
 * ViewContainer can reach the same views without going through Activity or Fragment.
 */
private val ViewContainer.bg_basics get() = findViewByIdCached(this, R.id.bg_basics, View::class.java)

/**
 * Every Activity accessor casts the receiver to ViewContainer on each read. An Activity that does not
 * implement ViewContainer throws a ClassCastException instead of returning null.
 */
val Activity.bg_name get() = (this as ViewContainer).findViewByIdCached(this, R.id.bg_name, View::class.java)

/**
 * The same receiver object is both the ViewContainer that runs the lookup and the owner passed as
 * its first argument, so no second object takes part in the call.
 */
val Fragment.bg_name get() = (this as ViewContainer).findViewByIdCached(this, R.id.bg_name, View::class.java)

/**
 * A top-level private declaration is visible only inside this file, so code elsewhere that holds a
 * ViewContainer cannot call this form and has to go through the Activity or Fragment property.
 */
private val ViewContainer.bg_name get() = findViewByIdCached(this, R.id.bg_name, View::class.java)

/**
 * Each property has a getter and no initializer, so Kotlin gives it no backing field: every read
 * runs the lookup again, and any reuse of a view across reads rests on findViewByIdCached, not on
 * this property.
 */
val Activity.bg_purpose_city get() = (this as ViewContainer).findViewByIdCached(this, R.id.bg_purpose_city, View::class.java)

val Fragment.bg_purpose_city get() = (this as ViewContainer).findViewByIdCached(this, R.id.bg_purpose_city, View::class.java)

private val ViewContainer.bg_purpose_city get() = findViewByIdCached(this, R.id.bg_purpose_city, View::class.java)

/**
 * The bg_ ids are requested as plain View::class.java, the most general class passed anywhere in
 * this file, so no widget type is named for them here.
 */
val Activity.bg_purpose_job get() = (this as ViewContainer).findViewByIdCached(this, R.id.bg_purpose_job, View::class.java)

val Fragment.bg_purpose_job get() = (this as ViewContainer).findViewByIdCached(this, R.id.bg_purpose_job, View::class.java)

private val ViewContainer.bg_purpose_job get() = findViewByIdCached(this, R.id.bg_purpose_job, View::class.java)

/**
 * The bg_ series uses the suffixes basics, name, purpose_city, purpose_job, purpose_money and
 * recommend, and the et_ and tv_ series use the same six, each under its own R.id constant, so
 * changing one id leaves the others untouched.
 */
val Activity.bg_purpose_money get() = (this as ViewContainer).findViewByIdCached(this, R.id.bg_purpose_money, View::class.java)

val Fragment.bg_purpose_money get() = (this as ViewContainer).findViewByIdCached(this, R.id.bg_purpose_money, View::class.java)

private val ViewContainer.bg_purpose_money get() = findViewByIdCached(this, R.id.bg_purpose_money, View::class.java)

/**
 * Adding a view means adding its R.id constant and all three forms with the same id and class,
 * since each form is written out separately and nothing derives one from another.
 */
val Activity.bg_recommend get() = (this as ViewContainer).findViewByIdCached(this, R.id.bg_recommend, View::class.java)

val Fragment.bg_recommend get() = (this as ViewContainer).findViewByIdCached(this, R.id.bg_recommend, View::class.java)

private val ViewContainer.bg_recommend get() = findViewByIdCached(this, R.id.bg_recommend, View::class.java)

/**
 * Besides the id, the class argument is the only part that differs between properties, so if the
 * layout changes the widget type for cl_resume_purpose, all three forms here must change with it.
 */
val Activity.cl_resume_purpose get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_resume_purpose, ConstraintLayout::class.java)

val Fragment.cl_resume_purpose get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_resume_purpose, ConstraintLayout::class.java)

private val ViewContainer.cl_resume_purpose get() = findViewByIdCached(this, R.id.cl_resume_purpose, ConstraintLayout::class.java)

/**
 * et_basics is requested as TextView although it shares the et_ prefix with et_name, and the four
 * et_purpose_ and et_recommend ids after it do the same.
 */
val Activity.et_basics get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_basics, TextView::class.java)

val Fragment.et_basics get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_basics, TextView::class.java)

private val ViewContainer.et_basics get() = findViewByIdCached(this, R.id.et_basics, TextView::class.java)

/**
 * et_name is the only id requested as EditText, and its Fragment and ViewContainer forms below
 * pass EditText as well, so all three forms agree.
 */
val Activity.et_name get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_name, EditText::class.java)

val Fragment.et_name get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_name, EditText::class.java)

private val ViewContainer.et_name get() = findViewByIdCached(this, R.id.et_name, EditText::class.java)

val Activity.et_purpose_city get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_purpose_city, TextView::class.java)

val Fragment.et_purpose_city get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_purpose_city, TextView::class.java)

private val ViewContainer.et_purpose_city get() = findViewByIdCached(this, R.id.et_purpose_city, TextView::class.java)

val Activity.et_purpose_job get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_purpose_job, TextView::class.java)

val Fragment.et_purpose_job get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_purpose_job, TextView::class.java)

private val ViewContainer.et_purpose_job get() = findViewByIdCached(this, R.id.et_purpose_job, TextView::class.java)

/**
 * The Fragment form needs the Fragment class itself to implement ViewContainer; a host activity
 * that implements it does not make this cast succeed.
 */
val Activity.et_purpose_money get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_purpose_money, TextView::class.java)

val Fragment.et_purpose_money get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_purpose_money, TextView::class.java)

private val ViewContainer.et_purpose_money get() = findViewByIdCached(this, R.id.et_purpose_money, TextView::class.java)

val Activity.et_recommend get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_recommend, TextView::class.java)

val Fragment.et_recommend get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_recommend, TextView::class.java)

private val ViewContainer.et_recommend get() = findViewByIdCached(this, R.id.et_recommend, TextView::class.java)

/**
 * All three forms for an id pass the same id and class, so the Activity, Fragment and ViewContainer paths
 * return the same cached view for a given owner.
 */
val Activity.iv_back get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_back, ImageView::class.java)

/**
 * iv_back has no same-suffix id under bg_, et_ or tv_, unlike iv_basics and the iv_purpose_ and
 * iv_recommend ids that follow it.
 */
val Fragment.iv_back get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_back, ImageView::class.java)

private val ViewContainer.iv_back get() = findViewByIdCached(this, R.id.iv_back, ImageView::class.java)

val Activity.iv_basics get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_basics, ImageView::class.java)

val Fragment.iv_basics get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_basics, ImageView::class.java)

private val ViewContainer.iv_basics get() = findViewByIdCached(this, R.id.iv_basics, ImageView::class.java)

val Activity.iv_purpose_city get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_purpose_city, ImageView::class.java)

val Fragment.iv_purpose_city get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_purpose_city, ImageView::class.java)

private val ViewContainer.iv_purpose_city get() = findViewByIdCached(this, R.id.iv_purpose_city, ImageView::class.java)

/**
 * Unlike the bg_, et_ and tv_ series, the iv_ series has no name entry, so only five of the six
 * shared suffixes appear under iv_.
 */
val Activity.iv_purpose_job get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_purpose_job, ImageView::class.java)

val Fragment.iv_purpose_job get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_purpose_job, ImageView::class.java)

private val ViewContainer.iv_purpose_job get() = findViewByIdCached(this, R.id.iv_purpose_job, ImageView::class.java)

val Activity.iv_purpose_money get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_purpose_money, ImageView::class.java)

val Fragment.iv_purpose_money get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_purpose_money, ImageView::class.java)

private val ViewContainer.iv_purpose_money get() = findViewByIdCached(this, R.id.iv_purpose_money, ImageView::class.java)

val Activity.iv_recommend get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_recommend, ImageView::class.java)

val Fragment.iv_recommend get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_recommend, ImageView::class.java)

private val ViewContainer.iv_recommend get() = findViewByIdCached(this, R.id.iv_recommend, ImageView::class.java)

/**
 * iv_tip_bg, like iv_back and iv_title_bg, stands alone, with no id sharing its suffix under
 * another prefix.
 */
val Activity.iv_tip_bg get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_tip_bg, ImageView::class.java)

val Fragment.iv_tip_bg get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_tip_bg, ImageView::class.java)

private val ViewContainer.iv_tip_bg get() = findViewByIdCached(this, R.id.iv_tip_bg, ImageView::class.java)

val Activity.iv_title_bg get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_title_bg, ImageView::class.java)

val Fragment.iv_title_bg get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_title_bg, ImageView::class.java)

private val ViewContainer.iv_title_bg get() = findViewByIdCached(this, R.id.iv_title_bg, ImageView::class.java)

/**
 * scr_roll_class is the only ScrollView request in the file, and as with every other id its three
 * forms must keep the same class argument.
 */
val Activity.scr_roll_class get() = (this as ViewContainer).findViewByIdCached(this, R.id.scr_roll_class, ScrollView::class.java)

val Fragment.scr_roll_class get() = (this as ViewContainer).findViewByIdCached(this, R.id.scr_roll_class, ScrollView::class.java)

private val ViewContainer.scr_roll_class get() = findViewByIdCached(this, R.id.scr_roll_class, ScrollView::class.java)

/**
 * tv_basics and et_basics are both requested as TextView and differ only in their R.id constant,
 * so swapping the two ids would still compile.
 */
val Activity.tv_basics get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_basics, TextView::class.java)

val Fragment.tv_basics get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_basics, TextView::class.java)

private val ViewContainer.tv_basics get() = findViewByIdCached(this, R.id.tv_basics, TextView::class.java)

/**
 * tv_name and et_name pass different classes for their ids, TextView here and EditText there.
 */
val Activity.tv_name get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_name, TextView::class.java)

val Fragment.tv_name get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_name, TextView::class.java)

private val ViewContainer.tv_name get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

/**
 * tv_new_title_first and tv_new_title_second are separate lookups, and reading one does not fetch
 * the other.
 */
val Activity.tv_new_title_first get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_new_title_first, TextView::class.java)

val Fragment.tv_new_title_first get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_new_title_first, TextView::class.java)

private val ViewContainer.tv_new_title_first get() = findViewByIdCached(this, R.id.tv_new_title_first, TextView::class.java)

val Activity.tv_new_title_second get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_new_title_second, TextView::class.java)

val Fragment.tv_new_title_second get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_new_title_second, TextView::class.java)

private val ViewContainer.tv_new_title_second get() = findViewByIdCached(this, R.id.tv_new_title_second, TextView::class.java)

val Activity.tv_permission_tip get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_permission_tip, TextView::class.java)

val Fragment.tv_permission_tip get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_permission_tip, TextView::class.java)

private val ViewContainer.tv_permission_tip get() = findViewByIdCached(this, R.id.tv_permission_tip, TextView::class.java)

val Activity.tv_purpose_city get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_purpose_city, TextView::class.java)

val Fragment.tv_purpose_city get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_purpose_city, TextView::class.java)

private val ViewContainer.tv_purpose_city get() = findViewByIdCached(this, R.id.tv_purpose_city, TextView::class.java)

val Activity.tv_purpose_job get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_purpose_job, TextView::class.java)

val Fragment.tv_purpose_job get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_purpose_job, TextView::class.java)

private val ViewContainer.tv_purpose_job get() = findViewByIdCached(this, R.id.tv_purpose_job, TextView::class.java)

val Activity.tv_purpose_money get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_purpose_money, TextView::class.java)

val Fragment.tv_purpose_money get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_purpose_money, TextView::class.java)

private val ViewContainer.tv_purpose_money get() = findViewByIdCached(this, R.id.tv_purpose_money, TextView::class.java)

val Activity.tv_recommend get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_recommend, TextView::class.java)

val Fragment.tv_recommend get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_recommend, TextView::class.java)

private val ViewContainer.tv_recommend get() = findViewByIdCached(this, R.id.tv_recommend, TextView::class.java)

/**
 * Every tv_ id in this file, tv_save included, passes TextView::class.java.
 */
val Activity.tv_save get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_save, TextView::class.java)

val Fragment.tv_save get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_save, TextView::class.java)

private val ViewContainer.tv_save get() = findViewByIdCached(this, R.id.tv_save, TextView::class.java)

/**
 * Because the cast sits inside the getter, an Activity that does not implement ViewContainer fails
 * only when a property such as tv_student_num is read, not when this file's declarations are
 * loaded.
 */
val Activity.tv_student_num get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_student_num, TextView::class.java)

val Fragment.tv_student_num get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_student_num, TextView::class.java)

/**
 * Like every ViewContainer form, this one calls findViewByIdCached on the implicit receiver, so it
 * needs no cast.
 */
private val ViewContainer.tv_student_num get() = findViewByIdCached(this, R.id.tv_student_num, TextView::class.java)
