/*
 * Exposes the views of one layout in three forms per id: an Activity property, a Fragment property
 * and a private ViewContainer property. All three end in the same call to findViewByIdCached, with
 * the id and class literal copied into each. The Activity and Fragment forms reach that call
 * through a cast, so the receiver's type decides whether a read succeeds at all. No state is held
 * in this file, and reads have no required order.
 */
package kotlinx.android.synthetic.main.ssx_course_item_public_class

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.duia.courses.R
import com.android.duia.courses.widget.LivingStateView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * Every Activity and Fragment accessor in this file casts the receiver to ViewContainer and passes it as
 * both the cache owner and the lookup root, so the cache belongs to that screen.
 */
val Activity.ssx_course_iv_item_public_class_teacher_avatar: SimpleDraweeView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_iv_item_public_class_teacher_avatar, SimpleDraweeView::class.java) }

/**
 * The fragment object itself, not its host Activity, is passed to findViewByIdCached. The lookup
 * therefore depends on what the fragment exposes as a ViewContainer.
 */
val Fragment.ssx_course_iv_item_public_class_teacher_avatar: SimpleDraweeView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_iv_item_public_class_teacher_avatar, SimpleDraweeView::class.java) }

/**
 * Because this form is private and declared on ViewContainer, it is visible only in this file. It
 * does not clash with the public properties of the same name, because Kotlin resolves extensions
 * by the receiver's static type.
 */
private val ViewContainer.ssx_course_iv_item_public_class_teacher_avatar: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.ssx_course_iv_item_public_class_teacher_avatar, SimpleDraweeView::class.java)

val Activity.ssx_course_tv_item_public_class_title: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_tv_item_public_class_title, TextView::class.java) }

val Fragment.ssx_course_tv_item_public_class_title: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_tv_item_public_class_title, TextView::class.java) }

private val ViewContainer.ssx_course_tv_item_public_class_title: TextView
    get() = findViewByIdCached(this, R.id.ssx_course_tv_item_public_class_title, TextView::class.java)

/**
 * This three-form block has the same shape as the title block, and only the id differs. A new view
 * is added by copying a block with a new R.id and class literal.
 */
val Activity.ssx_course_tv_item_public_class_period: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_tv_item_public_class_period, TextView::class.java) }

val Fragment.ssx_course_tv_item_public_class_period: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_tv_item_public_class_period, TextView::class.java) }

private val ViewContainer.ssx_course_tv_item_public_class_period: TextView
    get() = findViewByIdCached(this, R.id.ssx_course_tv_item_public_class_period, TextView::class.java)

val Activity.ssx_course_tv_item_public_class_subscribe_num: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_tv_item_public_class_subscribe_num, TextView::class.java) }

val Fragment.ssx_course_tv_item_public_class_subscribe_num: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_tv_item_public_class_subscribe_num, TextView::class.java) }

private val ViewContainer.ssx_course_tv_item_public_class_subscribe_num: TextView
    get() = findViewByIdCached(this, R.id.ssx_course_tv_item_public_class_subscribe_num, TextView::class.java)

/**
 * This accessor is declared and requested as TextView. The property type and the
 * TextView::class.java literal must stay in step with the widget used in the layout.
 */
val Activity.ssx_course_iv_item_public_class_action: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_iv_item_public_class_action, TextView::class.java) }

val Fragment.ssx_course_iv_item_public_class_action: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_iv_item_public_class_action, TextView::class.java) }

private val ViewContainer.ssx_course_iv_item_public_class_action: TextView
    get() = findViewByIdCached(this, R.id.ssx_course_iv_item_public_class_action, TextView::class.java)

/**
 * The result is an ImageView, so image-specific calls need no cast. The ImageView::class.java
 * literal must match the declared type.
 */
val Activity.ssx_course_iv_red_packet: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_iv_red_packet, ImageView::class.java) }

val Fragment.ssx_course_iv_red_packet: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_iv_red_packet, ImageView::class.java) }

private val ViewContainer.ssx_course_iv_red_packet: ImageView
    get() = findViewByIdCached(this, R.id.ssx_course_iv_red_packet, ImageView::class.java)

/**
 * Declared as a plain View, so callers get only View members such as visibility or background
 * without casting. The class literal is View::class.java to match.
 */
val Activity.ssx_course_v_item_public_class_bg: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_v_item_public_class_bg, View::class.java) }

val Fragment.ssx_course_v_item_public_class_bg: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_v_item_public_class_bg, View::class.java) }

private val ViewContainer.ssx_course_v_item_public_class_bg: View
    get() = findViewByIdCached(this, R.id.ssx_course_v_item_public_class_bg, View::class.java)

/**
 * LivingStateView is a widget from the courses module. Its class literal is passed exactly as the
 * platform widgets' literals are.
 */
val Activity.ssx_course_v_living_state: LivingStateView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_v_living_state, LivingStateView::class.java) }

val Fragment.ssx_course_v_living_state: LivingStateView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_v_living_state, LivingStateView::class.java) }

/**
 * As with every private ViewContainer form in this file, it reads the cache without a cast, and nothing
 * shown calls it.
 */
private val ViewContainer.ssx_course_v_living_state: LivingStateView
    get() = findViewByIdCached(this, R.id.ssx_course_v_living_state, LivingStateView::class.java)

val Activity.ssx_course_tv_item_public_class_teacher_name: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_tv_item_public_class_teacher_name, TextView::class.java) }

val Fragment.ssx_course_tv_item_public_class_teacher_name: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_tv_item_public_class_teacher_name, TextView::class.java) }

/**
 * Because this form is private, code outside this file that holds a ViewContainer must use the
 * Activity or Fragment form or call findViewByIdCached itself.
 */
private val ViewContainer.ssx_course_tv_item_public_class_teacher_name: TextView
    get() = findViewByIdCached(this, R.id.ssx_course_tv_item_public_class_teacher_name, TextView::class.java)
