/*
 * Lets an Activity or Fragment reach the course item views by id name, with ids from
 * com.evdanix.ssx.app_ssx.R. Each public getter casts its receiver to ViewContainer. Inside let,
 * it passes that same container both as the call receiver and as the first argument of
 * findViewByIdCached, along with the id and the expected class. The properties are inline with no
 * backing field, so every read repeats the cast and the call at the call site. The private
 * ViewContainer variants skip the cast because their receiver already is the container.
 */
package kotlinx.android.synthetic.main.ssx_course_item

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * The cast throws ClassCastException when the Activity does not implement ViewContainer, so only hosts that
 * implement it may read these properties.
 */
inline val Activity.ssx_line: View inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_line, View::class.java) }

/**
 * Same rule for fragments: a Fragment that does not implement ViewContainer fails at the cast, before any
 * lookup runs.
 */
inline val Fragment.ssx_line: View inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_line, View::class.java) }

/**
 * Gives code in this file the same lookup directly on a ViewContainer receiver; being private, it
 * cannot be read from other files.
 */
private inline val ViewContainer.ssx_line: View inline get() = findViewByIdCached(this, R.id.ssx_line, View::class.java)

/**
 * Ids in this file resolve against com.evdanix.ssx.app_ssx.R, not the courses module's R. The same
 * names in another module's layout would give different ids.
 */
inline val Activity.ssx_course_name: TextView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_name, TextView::class.java) }

/**
 * Differs from the Activity getter only in receiver type; it resolves the same app_ssx id through
 * the fragment itself.
 */
inline val Fragment.ssx_course_name: TextView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_name, TextView::class.java) }

private inline val ViewContainer.ssx_course_name: TextView inline get() = findViewByIdCached(this, R.id.ssx_course_name, TextView::class.java)

/**
 * Declared as CircleImageView from lib_common, and that same class is passed to the lookup, so
 * callers use its API without a cast of their own.
 */
inline val Activity.ssx_teacher_avatar: CircleImageView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_teacher_avatar, CircleImageView::class.java) }

inline val Fragment.ssx_teacher_avatar: CircleImageView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_teacher_avatar, CircleImageView::class.java) }

private inline val ViewContainer.ssx_teacher_avatar: CircleImageView inline get() = findViewByIdCached(this, R.id.ssx_teacher_avatar, CircleImageView::class.java)

/**
 * For example, activity.ssx_tv_teacher.text = name inlines to a cast of activity to ViewContainer,
 * then one findViewByIdCached call with R.id.ssx_tv_teacher and TextView::class.java.
 */
inline val Activity.ssx_tv_teacher: TextView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_tv_teacher, TextView::class.java) }

inline val Fragment.ssx_tv_teacher: TextView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_tv_teacher, TextView::class.java) }

private inline val ViewContainer.ssx_tv_teacher: TextView inline get() = findViewByIdCached(this, R.id.ssx_tv_teacher, TextView::class.java)

inline val Activity.ssx_tv_number: TextView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_tv_number, TextView::class.java) }

inline val Fragment.ssx_tv_number: TextView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_tv_number, TextView::class.java) }

private inline val ViewContainer.ssx_tv_number: TextView inline get() = findViewByIdCached(this, R.id.ssx_tv_number, TextView::class.java)

/**
 * Every read repeats the lookup, so holding the returned TextView in a local avoids repeating the
 * cast and the call when setting several attributes.
 */
inline val Activity.ssx_go_class: TextView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_go_class, TextView::class.java) }

inline val Fragment.ssx_go_class: TextView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_go_class, TextView::class.java) }

private inline val ViewContainer.ssx_go_class: TextView inline get() = findViewByIdCached(this, R.id.ssx_go_class, TextView::class.java)

/**
 * SimpleDraweeView is the Fresco image view, so image loading goes through the returned view's own
 * API, not through this property.
 */
inline val Activity.ssx_living_ic: SimpleDraweeView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_living_ic, SimpleDraweeView::class.java) }

inline val Fragment.ssx_living_ic: SimpleDraweeView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_living_ic, SimpleDraweeView::class.java) }

private inline val ViewContainer.ssx_living_ic: SimpleDraweeView inline get() = findViewByIdCached(this, R.id.ssx_living_ic, SimpleDraweeView::class.java)

inline val Activity.ssx_live_time: TextView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_live_time, TextView::class.java) }

inline val Fragment.ssx_live_time: TextView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_live_time, TextView::class.java) }

private inline val ViewContainer.ssx_live_time: TextView inline get() = findViewByIdCached(this, R.id.ssx_live_time, TextView::class.java)

inline val Activity.ssx_live_des: TextView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_live_des, TextView::class.java) }

inline val Fragment.ssx_live_des: TextView inline get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_live_des, TextView::class.java) }

/**
 * Like the other private variants, it resolves R.id.ssx_live_des on the container alone, with no
 * cast.
 */
private inline val ViewContainer.ssx_live_des: TextView inline get() = findViewByIdCached(this, R.id.ssx_live_des, TextView::class.java)
