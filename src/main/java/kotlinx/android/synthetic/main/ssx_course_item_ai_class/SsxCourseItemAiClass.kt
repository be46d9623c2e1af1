/*
 * Gives an Activity or Fragment typed access to the views of the AI class course item, with ids
 * from com.android.duia.courses.R. Each id has three getters. The Activity and Fragment versions
 * cast the receiver to ViewContainer and call findViewByIdCached on it, passing itself as the
 * first argument; a private ViewContainer version makes the same call without the cast. All are
 * inline with no backing field, so every read repeats the lookup at the call site. The views cover
 * progress, action text, course name and times, one unnumbered and two numbered teacher slots, and
 * a LivingView.
 */
package kotlinx.android.synthetic.main.ssx_course_item_ai_class

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.duia.courses.R
import com.android.duia.courses.widget.LivingView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * @Description: 取自ssx_course_item_ai_class.xml
 *
 */
inline val Activity.ssx_course_ai_class_progress: ProgressBar
        /**
         * The cast runs before let, so an Activity that is not a ViewContainer throws
         * ClassCastException and findViewByIdCached is never reached.
         */
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_ai_class_progress, ProgressBar::class.java) }

/**
 * Reading this from a Fragment that does not implement ViewContainer throws ClassCastException at the cast.
 */
inline val Fragment.ssx_course_ai_class_progress: ProgressBar
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_ai_class_progress, ProgressBar::class.java) }

/**
 * Private, so only this file can read it; the receiver is already the container and is passed as
 * its own first argument.
 */
private inline val ViewContainer.ssx_course_ai_class_progress: ProgressBar
        inline get() = findViewByIdCached(this, R.id.ssx_course_ai_class_progress, ProgressBar::class.java)

/**
 * Example: activity.tv_progress_tip.text = tip becomes a cast of activity to ViewContainer, then
 * findViewByIdCached(activity, R.id.tv_progress_tip, TextView::class.java) at the call site, then
 * the text assignment on the result.
 */
inline val Activity.tv_progress_tip: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_progress_tip, TextView::class.java) }

inline val Fragment.tv_progress_tip: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_progress_tip, TextView::class.java) }

private inline val ViewContainer.tv_progress_tip: TextView
        inline get() = findViewByIdCached(this, R.id.tv_progress_tip, TextView::class.java)

/**
 * Each read returns whatever the container resolves for this id at that moment; the getter keeps
 * no reference between reads.
 */
inline val Activity.ssx_course_tv_action: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_tv_action, TextView::class.java) }

inline val Fragment.ssx_course_tv_action: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_tv_action, TextView::class.java) }

private inline val ViewContainer.ssx_course_tv_action: TextView
        inline get() = findViewByIdCached(this, R.id.ssx_course_tv_action, TextView::class.java)

inline val Activity.tv_class_type_title: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_class_type_title, TextView::class.java) }

/**
 * The Fragment and Activity getters for the same name use the same id and class, differing only in
 * the receiver that is cast.
 */
inline val Fragment.tv_class_type_title: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_class_type_title, TextView::class.java) }

private inline val ViewContainer.tv_class_type_title: TextView
        inline get() = findViewByIdCached(this, R.id.tv_class_type_title, TextView::class.java)

/**
 * This tv_course_name id comes from the courses R and is distinct from ssx_course_name in the
 * app_ssx item layout; the two sit in different packages with different R classes.
 */
inline val Activity.tv_course_name: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_course_name, TextView::class.java) }

inline val Fragment.tv_course_name: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_course_name, TextView::class.java) }

private inline val ViewContainer.tv_course_name: TextView
        inline get() = findViewByIdCached(this, R.id.tv_course_name, TextView::class.java)

/**
 * tv_course_qbank_time and tv_course_time are separate ids, so updating one property leaves the
 * other view untouched.
 */
inline val Activity.tv_course_qbank_time: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_course_qbank_time, TextView::class.java) }

inline val Fragment.tv_course_qbank_time: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_course_qbank_time, TextView::class.java) }

private inline val ViewContainer.tv_course_qbank_time: TextView
        inline get() = findViewByIdCached(this, R.id.tv_course_qbank_time, TextView::class.java)

inline val Activity.tv_course_time: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_course_time, TextView::class.java) }

inline val Fragment.tv_course_time: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_course_time, TextView::class.java) }

private inline val ViewContainer.tv_course_time: TextView
        inline get() = findViewByIdCached(this, R.id.tv_course_time, TextView::class.java)

/**
 * sdv_teacher_img, sdv_teacher_img1 and sdv_teacher_img2 are three distinct ids. The suffix is
 * part of the id name, not an index, so no property takes a slot number.
 */
inline val Activity.sdv_teacher_img: SimpleDraweeView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.sdv_teacher_img, SimpleDraweeView::class.java) }

inline val Fragment.sdv_teacher_img: SimpleDraweeView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.sdv_teacher_img, SimpleDraweeView::class.java) }

private inline val ViewContainer.sdv_teacher_img: SimpleDraweeView
        inline get() = findViewByIdCached(this, R.id.sdv_teacher_img, SimpleDraweeView::class.java)

/**
 * tv_teacher_name pairs with sdv_teacher_img by name only; nothing here ties the two lookups
 * together.
 */
inline val Activity.tv_teacher_name: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_teacher_name, TextView::class.java) }

inline val Fragment.tv_teacher_name: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_teacher_name, TextView::class.java) }

private inline val ViewContainer.tv_teacher_name: TextView
        inline get() = findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)

/**
 * Follows the same cast-then-lookup path as the unnumbered slot, resolving R.id.sdv_teacher_img1
 * as a SimpleDraweeView.
 */
inline val Activity.sdv_teacher_img1: SimpleDraweeView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.sdv_teacher_img1, SimpleDraweeView::class.java) }

inline val Fragment.sdv_teacher_img1: SimpleDraweeView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.sdv_teacher_img1, SimpleDraweeView::class.java) }

private inline val ViewContainer.sdv_teacher_img1: SimpleDraweeView
        inline get() = findViewByIdCached(this, R.id.sdv_teacher_img1, SimpleDraweeView::class.java)

inline val Activity.tv_teacher_name1: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_teacher_name1, TextView::class.java) }

inline val Fragment.tv_teacher_name1: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_teacher_name1, TextView::class.java) }

private inline val ViewContainer.tv_teacher_name1: TextView
        inline get() = findViewByIdCached(this, R.id.tv_teacher_name1, TextView::class.java)

inline val Activity.sdv_teacher_img2: SimpleDraweeView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.sdv_teacher_img2, SimpleDraweeView::class.java) }

inline val Fragment.sdv_teacher_img2: SimpleDraweeView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.sdv_teacher_img2, SimpleDraweeView::class.java) }

private inline val ViewContainer.sdv_teacher_img2: SimpleDraweeView
        inline get() = findViewByIdCached(this, R.id.sdv_teacher_img2, SimpleDraweeView::class.java)

inline val Activity.tv_teacher_name2: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_teacher_name2, TextView::class.java) }

inline val Fragment.tv_teacher_name2: TextView
        inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_teacher_name2, TextView::class.java) }

private inline val ViewContainer.tv_teacher_name2: TextView
        inline get() = findViewByIdCached(this, R.id.tv_teacher_name2, TextView::class.java)

/**
 * LivingView comes from the courses module's widget package, and its class is passed to the
 * lookup, so the result is typed without a cast at the call site.
 */
inline val Activity.living_view: LivingView
    inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.living_view, LivingView::class.java) }

inline val Fragment.living_view: LivingView
    inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.living_view, LivingView::class.java) }

/**
 * Mirrors the public getters above without the ViewContainer cast.
 */
private inline val ViewContainer.living_view: LivingView
    inline get() = findViewByIdCached(this, R.id.living_view, LivingView::class.java)
