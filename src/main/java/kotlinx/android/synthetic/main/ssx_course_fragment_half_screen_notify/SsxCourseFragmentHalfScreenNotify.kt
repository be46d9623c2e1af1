/*
 * Exposes eighteen views of one layout as typed properties, each id through three accessors: one
 * on Activity, one on androidx Fragment, and a private inline one on ViewContainer. The public
 * pair only cast the host and delegate, so each id is looked up in one place. The private getter
 * hands the container, the R.id constant and the expected class to findViewByIdCached. The widget
 * types used are ConstraintLayout, ImageView, SimpleDraweeView and TextView.
 */
package kotlinx.android.synthetic.main.ssx_course_fragment_half_screen_notify

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.android.duia.courses.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * Every accessor in this file casts the receiver to ViewContainer, so it only works on hosts implementing
 * that type.
 */
public val Activity.ssx_course_cl_dialog_content: ConstraintLayout
  	get() = (this as ViewContainer).ssx_course_cl_dialog_content

/**
 * Targets androidx.fragment.app.Fragment, so a platform android.app.Fragment does not get this
 * property even if it implements ViewContainer.
 */
public val Fragment.ssx_course_cl_dialog_content: ConstraintLayout
  	get() = (this as ViewContainer).ssx_course_cl_dialog_content

/**
 * Cached lookup keyed by id; the host supplies the cache through ViewContainer.
 */
private inline val ViewContainer.ssx_course_cl_dialog_content: ConstraintLayout
  	get() = findViewByIdCached(this, R.id.ssx_course_cl_dialog_content, ConstraintLayout::class.java)

/**
 * The cast is checked on each read, not at compile time, so a change to the host's supertypes only
 * shows up when the property is first used.
 */
public val Activity.ssx_course_iv_dialog_close: ImageView
  	get() = (this as ViewContainer).ssx_course_iv_dialog_close

public val Fragment.ssx_course_iv_dialog_close: ImageView
  	get() = (this as ViewContainer).ssx_course_iv_dialog_close

/**
 * Asks for ImageView, and the class literal agrees with the declared return type, so callers need
 * no cast of their own.
 */
private inline val ViewContainer.ssx_course_iv_dialog_close: ImageView
  	get() = findViewByIdCached(this, R.id.ssx_course_iv_dialog_close, ImageView::class.java)

public val Activity.ssx_course_iv_dialog_tag: ImageView
  	get() = (this as ViewContainer).ssx_course_iv_dialog_tag

public val Fragment.ssx_course_iv_dialog_tag: ImageView
  	get() = (this as ViewContainer).ssx_course_iv_dialog_tag

private inline val ViewContainer.ssx_course_iv_dialog_tag: ImageView
  	get() = findViewByIdCached(this, R.id.ssx_course_iv_dialog_tag, ImageView::class.java)

/**
 * SimpleDraweeView comes from the Fresco drawee package, so code that reads this property needs
 * that library on its classpath.
 */
public val Activity.ssx_course_iv_dialog_teacher_avatar: SimpleDraweeView
  	get() = (this as ViewContainer).ssx_course_iv_dialog_teacher_avatar

public val Fragment.ssx_course_iv_dialog_teacher_avatar: SimpleDraweeView
  	get() = (this as ViewContainer).ssx_course_iv_dialog_teacher_avatar

/**
 * The unsuffixed, 1 and 2 avatar ids are separate R.id constants, each with its own accessor trio,
 * and none of them shares a lookup.
 */
private inline val ViewContainer.ssx_course_iv_dialog_teacher_avatar: SimpleDraweeView
  	get() = findViewByIdCached(this, R.id.ssx_course_iv_dialog_teacher_avatar,
  SimpleDraweeView::class.java)

public val Activity.ssx_course_iv_dialog_teacher_avatar1: SimpleDraweeView
  	get() = (this as ViewContainer).ssx_course_iv_dialog_teacher_avatar1

public val Fragment.ssx_course_iv_dialog_teacher_avatar1: SimpleDraweeView
  	get() = (this as ViewContainer).ssx_course_iv_dialog_teacher_avatar1

private inline val ViewContainer.ssx_course_iv_dialog_teacher_avatar1: SimpleDraweeView
  	get() = findViewByIdCached(this, R.id.ssx_course_iv_dialog_teacher_avatar1,
  SimpleDraweeView::class.java)

/**
 * Adding another avatar means a new id plus three accessors of the same shape: Activity and
 * Fragment getters that cast, and a private inline ViewContainer getter that does the lookup.
 */
public val Activity.ssx_course_iv_dialog_teacher_avatar2: SimpleDraweeView
  	get() = (this as ViewContainer).ssx_course_iv_dialog_teacher_avatar2

public val Fragment.ssx_course_iv_dialog_teacher_avatar2: SimpleDraweeView
  	get() = (this as ViewContainer).ssx_course_iv_dialog_teacher_avatar2

private inline val ViewContainer.ssx_course_iv_dialog_teacher_avatar2: SimpleDraweeView
  	get() = findViewByIdCached(this, R.id.ssx_course_iv_dialog_teacher_avatar2,
  SimpleDraweeView::class.java)

/**
 * Returns ImageView rather than SimpleDraweeView, so callers reach only plain ImageView methods
 * through this property.
 */
public val Activity.ssx_course_iv_dialog_top_bg: ImageView
  	get() = (this as ViewContainer).ssx_course_iv_dialog_top_bg

public val Fragment.ssx_course_iv_dialog_top_bg: ImageView
  	get() = (this as ViewContainer).ssx_course_iv_dialog_top_bg

private inline val ViewContainer.ssx_course_iv_dialog_top_bg: ImageView
  	get() = findViewByIdCached(this, R.id.ssx_course_iv_dialog_top_bg, ImageView::class.java)

/**
 * Every TextView accessor from here on follows one template, with only the property name and the
 * R.id constant changing between them.
 */
public val Activity.ssx_course_tv_dialog_center_title: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_center_title

public val Fragment.ssx_course_tv_dialog_center_title: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_center_title

private inline val ViewContainer.ssx_course_tv_dialog_center_title: TextView
  	get() = findViewByIdCached(this, R.id.ssx_course_tv_dialog_center_title, TextView::class.java)

/**
 * The property name is spelled exactly like its R.id field, digit included, and renaming one
 * without the other leaves the getter pointing at a different or missing constant.
 */
public val Activity.ssx_course_tv_dialog_notify_jump2pay: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_notify_jump2pay

public val Fragment.ssx_course_tv_dialog_notify_jump2pay: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_notify_jump2pay

private inline val ViewContainer.ssx_course_tv_dialog_notify_jump2pay: TextView
  	get() = findViewByIdCached(this, R.id.ssx_course_tv_dialog_notify_jump2pay, TextView::class.java)

/**
 * Resolved independently of the neighbouring notify id, since the two properties pass different
 * R.id constants to the same lookup.
 */
public val Activity.ssx_course_tv_dialog_notify_next: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_notify_next

public val Fragment.ssx_course_tv_dialog_notify_next: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_notify_next

private inline val ViewContainer.ssx_course_tv_dialog_notify_next: TextView
  	get() = findViewByIdCached(this, R.id.ssx_course_tv_dialog_notify_next, TextView::class.java)

/**
 * ssx_course_tv_dialog_price and ssx_course_tv_dialog_price_real are distinct ids, and each getter
 * resolves only its own.
 */
public val Activity.ssx_course_tv_dialog_price: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_price

public val Fragment.ssx_course_tv_dialog_price: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_price

private inline val ViewContainer.ssx_course_tv_dialog_price: TextView
  	get() = findViewByIdCached(this, R.id.ssx_course_tv_dialog_price, TextView::class.java)

/**
 * The Activity getter differs from the Fragment one only in receiver type, and both land in the
 * same private ViewContainer getter below.
 */
public val Activity.ssx_course_tv_dialog_price_real: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_price_real

public val Fragment.ssx_course_tv_dialog_price_real: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_price_real

private inline val ViewContainer.ssx_course_tv_dialog_price_real: TextView
  	get() = findViewByIdCached(this, R.id.ssx_course_tv_dialog_price_real, TextView::class.java)

/**
 * As with every public accessor here, the declared type is non-null, so callers use the result
 * without a null check.
 */
public val Activity.ssx_course_tv_dialog_status: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_status

public val Fragment.ssx_course_tv_dialog_status: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_status

private inline val ViewContainer.ssx_course_tv_dialog_status: TextView
  	get() = findViewByIdCached(this, R.id.ssx_course_tv_dialog_status, TextView::class.java)

/**
 * Returns the TextView itself, not its text, so callers read or write its content through the
 * widget.
 */
public val Activity.ssx_course_tv_dialog_subscribe_num: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_subscribe_num

public val Fragment.ssx_course_tv_dialog_subscribe_num: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_subscribe_num

private inline val ViewContainer.ssx_course_tv_dialog_subscribe_num: TextView
  	get() = findViewByIdCached(this, R.id.ssx_course_tv_dialog_subscribe_num, TextView::class.java)

/**
 * The unsuffixed, 1 and 2 teacher-name ids mirror the three avatar ids, each pair being separate
 * constants with separate accessors.
 */
public val Activity.ssx_course_tv_dialog_teacher_name: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_teacher_name

public val Fragment.ssx_course_tv_dialog_teacher_name: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_teacher_name

private inline val ViewContainer.ssx_course_tv_dialog_teacher_name: TextView
  	get() = findViewByIdCached(this, R.id.ssx_course_tv_dialog_teacher_name, TextView::class.java)

/**
 * Resolves only R.id.ssx_course_tv_dialog_teacher_name1, with no fallback to the unsuffixed id.
 */
public val Activity.ssx_course_tv_dialog_teacher_name1: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_teacher_name1

public val Fragment.ssx_course_tv_dialog_teacher_name1: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_teacher_name1

private inline val ViewContainer.ssx_course_tv_dialog_teacher_name1: TextView
  	get() = findViewByIdCached(this, R.id.ssx_course_tv_dialog_teacher_name1, TextView::class.java)

/**
 * Same template as the 1 variant, differing only in the id suffix.
 */
public val Activity.ssx_course_tv_dialog_teacher_name2: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_teacher_name2

public val Fragment.ssx_course_tv_dialog_teacher_name2: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_teacher_name2

private inline val ViewContainer.ssx_course_tv_dialog_teacher_name2: TextView
  	get() = findViewByIdCached(this, R.id.ssx_course_tv_dialog_teacher_name2, TextView::class.java)

/**
 * Last id in the file: accessors are ordered by id name, so a new id fits in alphabetically among
 * its neighbours.
 */
public val Activity.ssx_course_tv_dialog_title: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_title

public val Fragment.ssx_course_tv_dialog_title: TextView
  	get() = (this as ViewContainer).ssx_course_tv_dialog_title

/**
 * Like every private getter here, it is invisible outside this file, so other code reaches this
 * view only through the Activity or Fragment property above.
 */
private inline val ViewContainer.ssx_course_tv_dialog_title: TextView
  	get() = findViewByIdCached(this, R.id.ssx_course_tv_dialog_title, TextView::class.java)
