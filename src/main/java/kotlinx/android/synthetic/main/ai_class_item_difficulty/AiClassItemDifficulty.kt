/*
 * Gives Activity and Fragment hosts typed, read-only access to ten views of one layout by resource
 * id, and each view gets three extension properties. The public Activity and Fragment getters cast
 * the host to ViewContainer and forward to a private ViewContainer getter of the same name. That
 * private getter calls findViewByIdCached with the host, the id and the class the caller expects
 * back. The file keeps no state of its own, so any caching lives inside that lookup.
 */
package kotlinx.android.synthetic.main.ai_class_item_difficulty

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

// Activity and Fragment hosts are cast to the view-cache host, which looks each view up once and caches it.

val Activity.work_report_cur_difficult_iv0: AppCompatImageView get() = (this as ViewContainer).work_report_cur_difficult_iv0

/**
 * The unchecked cast throws ClassCastException when the Fragment does not implement ViewContainer, so only
 * Fragments built as ViewContainer may use these properties. The Fragment is passed as itself, so its own
 * views are searched, not the host Activity's.
 */
val Fragment.work_report_cur_difficult_iv0: AppCompatImageView get() = (this as ViewContainer).work_report_cur_difficult_iv0

/**
 * The cast in the public getters gives the receiver the static type ViewContainer, so the call
 * resolves to this private getter and not back into the Activity or Fragment one. Being private
 * and inline, it has no backing field, and its body is inlined into those two getters.
 */
private inline val ViewContainer.work_report_cur_difficult_iv0: AppCompatImageView get() = findViewByIdCached(this, R.id.work_report_cur_difficult_iv0, AppCompatImageView::class.java)

/**
 * The same cast rule holds for every Activity property in this file: an Activity that is not an
 * ViewContainer fails at the cast before any lookup runs.
 */
val Activity.work_report_cur_difficult_iv1: AppCompatImageView get() = (this as ViewContainer).work_report_cur_difficult_iv1

val Fragment.work_report_cur_difficult_iv1: AppCompatImageView get() = (this as ViewContainer).work_report_cur_difficult_iv1

private inline val ViewContainer.work_report_cur_difficult_iv1: AppCompatImageView get() = findViewByIdCached(this, R.id.work_report_cur_difficult_iv1, AppCompatImageView::class.java)

val Activity.work_report_cur_difficult_iv2: AppCompatImageView get() = (this as ViewContainer).work_report_cur_difficult_iv2

val Fragment.work_report_cur_difficult_iv2: AppCompatImageView get() = (this as ViewContainer).work_report_cur_difficult_iv2

/**
 * Ids iv0 to iv3 each get a separate set of getters with no indexed access, so code that walks
 * over them must name each property.
 */
private inline val ViewContainer.work_report_cur_difficult_iv2: AppCompatImageView get() = findViewByIdCached(this, R.id.work_report_cur_difficult_iv2, AppCompatImageView::class.java)

val Activity.work_report_cur_difficult_iv3: AppCompatImageView get() = (this as ViewContainer).work_report_cur_difficult_iv3

val Fragment.work_report_cur_difficult_iv3: AppCompatImageView get() = (this as ViewContainer).work_report_cur_difficult_iv3

private inline val ViewContainer.work_report_cur_difficult_iv3: AppCompatImageView get() = findViewByIdCached(this, R.id.work_report_cur_difficult_iv3, AppCompatImageView::class.java)

val Activity.work_report_difficult_cl: ConstraintLayout get() = (this as ViewContainer).work_report_difficult_cl

val Fragment.work_report_difficult_cl: ConstraintLayout get() = (this as ViewContainer).work_report_difficult_cl

/**
 * Requested as ConstraintLayout, so the declared type of the getter matches the class argument
 * passed to the lookup.
 */
private inline val ViewContainer.work_report_difficult_cl: ConstraintLayout get() = findViewByIdCached(this, R.id.work_report_difficult_cl, ConstraintLayout::class.java)

val Activity.work_report_item_difficulty_tv: AppCompatTextView get() = (this as ViewContainer).work_report_item_difficulty_tv

val Fragment.work_report_item_difficulty_tv: AppCompatTextView get() = (this as ViewContainer).work_report_item_difficulty_tv

private inline val ViewContainer.work_report_item_difficulty_tv: AppCompatTextView get() = findViewByIdCached(this, R.id.work_report_item_difficulty_tv, AppCompatTextView::class.java)

val Activity.work_report_item_view1: View get() = (this as ViewContainer).work_report_item_view1

val Fragment.work_report_item_view1: View get() = (this as ViewContainer).work_report_item_view1

/**
 * Asked for as plain View, so callers get only the base View API for the view1 to view3 ids unless
 * they cast.
 */
private inline val ViewContainer.work_report_item_view1: View get() = findViewByIdCached(this, R.id.work_report_item_view1, View::class.java)

val Activity.work_report_item_view2: View get() = (this as ViewContainer).work_report_item_view2

val Fragment.work_report_item_view2: View get() = (this as ViewContainer).work_report_item_view2

private inline val ViewContainer.work_report_item_view2: View get() = findViewByIdCached(this, R.id.work_report_item_view2, View::class.java)

val Activity.work_report_item_view3: View get() = (this as ViewContainer).work_report_item_view3

val Fragment.work_report_item_view3: View get() = (this as ViewContainer).work_report_item_view3

private inline val ViewContainer.work_report_item_view3: View get() = findViewByIdCached(this, R.id.work_report_item_view3, View::class.java)

val Activity.work_report_target_diff_tv: AppCompatTextView get() = (this as ViewContainer).work_report_target_diff_tv

val Fragment.work_report_target_diff_tv: AppCompatTextView get() = (this as ViewContainer).work_report_target_diff_tv

/**
 * This is the last of the ten ids. A new view in this layout needs all three getters, the
 * Activity, Fragment and private ViewContainer ones, added in this same pattern.
 */
private inline val ViewContainer.work_report_target_diff_tv: AppCompatTextView get() = findViewByIdCached(this, R.id.work_report_target_diff_tv, AppCompatTextView::class.java)
