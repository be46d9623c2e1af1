/*
 * Gives an Activity or a Fragment typed access to sixteen views, each named by an R.id constant.
 * Each public getter casts its receiver to ViewContainer and calls findViewByIdCached on that
 * object. It passes the same object again as the first argument, together with the id and the
 * widget class. The getters are inline and have no fields, so every read repeats the cast and the
 * lookup inside the caller's code. This file keeps no state, and whatever persists between lookups
 * belongs to ViewContainer or findViewByIdCached.
 */
@file:JvmName("SsxCourseItemSpecialSystemCourseKt")

package kotlinx.android.synthetic.main.ssx_course_item_special_system_course

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.android.duia.courses.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * Every property in this file comes as a triple: an Activity getter, a Fragment getter, and a
 * private ViewContainer getter. All three pass the same id and class. When adding or renaming a view, keep
 * all three in step.
 */
public val Activity.ssx_course_iv_item_tag: ImageView
  /**
   * `this as ViewContainer` is an unchecked-at-compile-time cast. The Activity must be a ViewContainer or this access
   * throws ClassCastException.
   */
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_iv_item_tag, ImageView::class.java)
/**
 * Same cast rule as the Activity getter. The Fragment must also be a ViewContainer.
 */
public val Fragment.ssx_course_iv_item_tag: ImageView
  /**
   * The expression casts twice, once for the call receiver and once for the argument. Both casts
   * act on the same Fragment instance, so they succeed or fail together.
   */
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_iv_item_tag, ImageView::class.java)
/**
 * Private, so it is usable only inside this file. It exists for receivers already typed as ViewContainer.
 */
private val ViewContainer.ssx_course_iv_item_tag: ImageView
  /**
   * The call has no explicit receiver, so findViewByIdCached resolves against this ViewContainer.
   * That same object is also passed as the first argument.
   */
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_iv_item_tag, ImageView::class.java)

/**
 * The avatar properties with no suffix, with 1 and with 2 use three distinct ids. Each is a
 * separate lookup that returns its own SimpleDraweeView.
 */
public val Activity.ssx_course_iv_item_teacher_avatar: SimpleDraweeView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_iv_item_teacher_avatar, SimpleDraweeView::class.java)
/**
 * The lookup runs on the Fragment object itself, not on a root View. Its result therefore depends
 * on how that Fragment implements ViewContainer.
 */
public val Fragment.ssx_course_iv_item_teacher_avatar: SimpleDraweeView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_iv_item_teacher_avatar, SimpleDraweeView::class.java)
private val ViewContainer.ssx_course_iv_item_teacher_avatar: SimpleDraweeView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_iv_item_teacher_avatar, SimpleDraweeView::class.java)

/**
 * This getter matches the unsuffixed avatar getter except for its id. Renaming it means editing
 * all three forms and every caller, because the inline bodies are copied into callers.
 */
public val Activity.ssx_course_iv_item_teacher_avatar1: SimpleDraweeView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_iv_item_teacher_avatar1, SimpleDraweeView::class.java)
public val Fragment.ssx_course_iv_item_teacher_avatar1: SimpleDraweeView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_iv_item_teacher_avatar1, SimpleDraweeView::class.java)
private val ViewContainer.ssx_course_iv_item_teacher_avatar1: SimpleDraweeView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_iv_item_teacher_avatar1, SimpleDraweeView::class.java)

public val Activity.ssx_course_iv_item_teacher_avatar2: SimpleDraweeView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_iv_item_teacher_avatar2, SimpleDraweeView::class.java)
/**
 * Fragment form for avatar2. The id must match the Activity and ViewContainer forms on either side
 * of it.
 */
public val Fragment.ssx_course_iv_item_teacher_avatar2: SimpleDraweeView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_iv_item_teacher_avatar2, SimpleDraweeView::class.java)
private val ViewContainer.ssx_course_iv_item_teacher_avatar2: SimpleDraweeView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_iv_item_teacher_avatar2, SimpleDraweeView::class.java)

/**
 * A read such as activity.ssx_course_tv_item_action expands to (activity as
 * ViewContainer).findViewByIdCached(activity as ViewContainer, R.id.ssx_course_tv_item_action,
 * TextView::class.java) at the call site.
 */
public val Activity.ssx_course_tv_item_action: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_action, TextView::class.java)
public val Fragment.ssx_course_tv_item_action: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_action, TextView::class.java)
private val ViewContainer.ssx_course_tv_item_action: TextView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_tv_item_action, TextView::class.java)

/**
 * The declared type is ImageView and the class argument is ImageView::class.java. All three forms
 * of this property keep the same pair, so change them together.
 */
public val Activity.ssx_course_tv_item_baojia: ImageView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_baojia, ImageView::class.java)
/**
 * Fragment path for the same ImageView. It also requires the Fragment to be a ViewContainer.
 */
public val Fragment.ssx_course_tv_item_baojia: ImageView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_baojia, ImageView::class.java)
private val ViewContainer.ssx_course_tv_item_baojia: ImageView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_tv_item_baojia, ImageView::class.java)

/**
 * Nothing is stored, so reading status twice runs the cast and the lookup twice.
 */
public val Activity.ssx_course_tv_item_status: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_status, TextView::class.java)
public val Fragment.ssx_course_tv_item_status: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_status, TextView::class.java)
private val ViewContainer.ssx_course_tv_item_status: TextView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_tv_item_status, TextView::class.java)

/**
 * This id is not the same constant as R.id.ssx_course_tv_item_public_class_subscribe_num used by
 * the View-receiver getters. Each layout has its own constant.
 */
public val Activity.ssx_course_tv_item_subscribe_num: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_subscribe_num, TextView::class.java)
public val Fragment.ssx_course_tv_item_subscribe_num: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_subscribe_num, TextView::class.java)
private val ViewContainer.ssx_course_tv_item_subscribe_num: TextView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_tv_item_subscribe_num, TextView::class.java)

/**
 * This getter returns the ConstraintLayout itself. Any views inside it need their own lookups.
 */
public val Activity.ssx_course_tv_item_tags: ConstraintLayout
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_tags, ConstraintLayout::class.java)
public val Fragment.ssx_course_tv_item_tags: ConstraintLayout
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_tags, ConstraintLayout::class.java)
private val ViewContainer.ssx_course_tv_item_tags: ConstraintLayout
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_tv_item_tags, ConstraintLayout::class.java)

/**
 * teacher_name, teacher_name1 and teacher_name2 are three separate ids whose suffixes follow the
 * three avatar ids. Each returns its own TextView.
 */
public val Activity.ssx_course_tv_item_teacher_name: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_teacher_name, TextView::class.java)
public val Fragment.ssx_course_tv_item_teacher_name: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_teacher_name, TextView::class.java)
private val ViewContainer.ssx_course_tv_item_teacher_name: TextView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_tv_item_teacher_name, TextView::class.java)

/**
 * This getter differs from the unsuffixed teacher_name getter only in its id.
 */
public val Activity.ssx_course_tv_item_teacher_name1: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_teacher_name1, TextView::class.java)
public val Fragment.ssx_course_tv_item_teacher_name1: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_teacher_name1, TextView::class.java)
private val ViewContainer.ssx_course_tv_item_teacher_name1: TextView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_tv_item_teacher_name1, TextView::class.java)

/**
 * This getter also differs from teacher_name only in its id. Keep the Fragment and ViewContainer
 * forms below it in step.
 */
public val Activity.ssx_course_tv_item_teacher_name2: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_teacher_name2, TextView::class.java)
public val Fragment.ssx_course_tv_item_teacher_name2: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_teacher_name2, TextView::class.java)
private val ViewContainer.ssx_course_tv_item_teacher_name2: TextView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_tv_item_teacher_name2, TextView::class.java)

/**
 * The Activity and Fragment getters share one name, so the receiver's static type alone decides
 * which getter Kotlin resolves.
 */
public val Activity.ssx_course_tv_item_title: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_title, TextView::class.java)
public val Fragment.ssx_course_tv_item_title: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_title, TextView::class.java)
private val ViewContainer.ssx_course_tv_item_title: TextView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_tv_item_title, TextView::class.java)

/**
 * Like ssx_course_tv_item_baojia, this property is declared as ImageView and passes
 * ImageView::class.java in all three forms.
 */
public val Activity.ssx_course_tv_item_xieyi: ImageView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_xieyi, ImageView::class.java)
public val Fragment.ssx_course_tv_item_xieyi: ImageView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_xieyi, ImageView::class.java)
private val ViewContainer.ssx_course_tv_item_xieyi: ImageView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_tv_item_xieyi, ImageView::class.java)

/**
 * ssx_course_v_item_price and ssx_course_v_item_price_real use separate ids and return separate
 * TextViews. Writing text to one does not change the other.
 */
public val Activity.ssx_course_v_item_price: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_v_item_price, TextView::class.java)
public val Fragment.ssx_course_v_item_price: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_v_item_price, TextView::class.java)
private val ViewContainer.ssx_course_v_item_price: TextView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_v_item_price, TextView::class.java)

/**
 * Activity form of the last triple in this file. A new view follows the same three-getter pattern,
 * with the same id and class in each form.
 */
public val Activity.ssx_course_v_item_price_real: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_v_item_price_real, TextView::class.java)
public val Fragment.ssx_course_v_item_price_real: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_v_item_price_real, TextView::class.java)
/**
 * Private ViewContainer form for the same id. Keep its class argument equal to the public getters' type.
 */
private val ViewContainer.ssx_course_v_item_price_real: TextView
  /**
   * The call has no explicit receiver and passes this ViewContainer as the first argument, just
   * like the two public getters above.
   */
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_v_item_price_real, TextView::class.java)
