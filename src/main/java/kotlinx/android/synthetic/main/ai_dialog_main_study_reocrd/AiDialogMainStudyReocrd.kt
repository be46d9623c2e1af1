/*
 * Exposes each of 28 views in the main study record layout as a typed read-only property on
 * Activity and on Fragment, plus a file-private copy on AndroidExtensions. Every getter takes the
 * same path: treat the receiver as AndroidExtensions, pass that receiver, an R.id constant and the
 * expected view class to findViewByIdCached, and return the result under the declared type. None
 * of these properties has a backing field, so nothing is stored here, and each read calls
 * findViewByIdCached again. The only state involved is whatever that method keeps for the
 * receiver. Callers need no call order; the receiver only has to implement AndroidExtensions.
 */
package kotlinx.android.synthetic.main.ai_dialog_main_study_reocrd

import android.app.Activity
import android.widget.ProgressBar
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.AndroidExtensions

/**
 * The cast runs before any lookup. An Activity that does not implement AndroidExtensions throws
 * ClassCastException on the first read of any property here, and findViewByIdCached is never
 * reached. An Activity that does implement it turns a read of main_study_record_cl1 into
 * findViewByIdCached(activity, R.id.main_study_record_cl1, ConstraintLayout::class.java).
 */
val Activity.main_study_record_cl1: ConstraintLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_cl1, ConstraintLayout::class.java)

/**
 * The Fragment itself is passed as the first argument, not its view or its host Activity, so the
 * Fragment must implement AndroidExtensions too. For any one id, the Activity and Fragment getters
 * differ only in that receiver.
 */
val Fragment.main_study_record_cl1: ConstraintLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_cl1, ConstraintLayout::class.java)

/**
 * No cast is needed because the receiver is already typed AndroidExtensions. As in the public
 * getters, the same object serves both as the target of the call and as its first argument. Being
 * private, this copy can be read only from code in this file.
 */
private val AndroidExtensions.main_study_record_cl1: ConstraintLayout
    get() = findViewByIdCached(this, R.id.main_study_record_cl1, ConstraintLayout::class.java)

/**
 * Every id in this file, these ConstraintLayout containers included, is declared three times: for
 * Activity, for Fragment and for AndroidExtensions. An id given fewer declarations cannot be
 * reached from code that holds only one of those receiver types.
 */
val Activity.main_study_record_cl2: ConstraintLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_cl2, ConstraintLayout::class.java)

val Fragment.main_study_record_cl2: ConstraintLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_cl2, ConstraintLayout::class.java)

private val AndroidExtensions.main_study_record_cl2: ConstraintLayout
    get() = findViewByIdCached(this, R.id.main_study_record_cl2, ConstraintLayout::class.java)

/**
 * cl3 is the last of the three ConstraintLayout containers. They share one type, so all nine of
 * their getters pass ConstraintLayout::class.java.
 */
val Activity.main_study_record_cl3: ConstraintLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_cl3, ConstraintLayout::class.java)

val Fragment.main_study_record_cl3: ConstraintLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_cl3, ConstraintLayout::class.java)

private val AndroidExtensions.main_study_record_cl3: ConstraintLayout
    get() = findViewByIdCached(this, R.id.main_study_record_cl3, ConstraintLayout::class.java)

/**
 * In every getter here, the declared property type and the class literal passed to
 * findViewByIdCached are identical; for this one both are AppCompatTextView. A change of view type
 * must update both, in all three declarations of the id.
 */
val Activity.main_study_record_hint: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_hint, AppCompatTextView::class.java)

val Fragment.main_study_record_hint: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_hint, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_hint: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_hint, AppCompatTextView::class.java)

/**
 * look_time, look_time2 and look_time3 form a numbered trio, like the progress and totle_time
 * trios below. Each is a separate lookup under its own R.id, so reading one neither needs nor
 * triggers a read of the others.
 */
val Activity.main_study_record_look_time: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_look_time, AppCompatTextView::class.java)

val Fragment.main_study_record_look_time: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_look_time, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_look_time: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_look_time, AppCompatTextView::class.java)

val Activity.main_study_record_look_time2: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_look_time2, AppCompatTextView::class.java)

val Fragment.main_study_record_look_time2: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_look_time2, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_look_time2: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_look_time2, AppCompatTextView::class.java)

val Activity.main_study_record_look_time3: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_look_time3, AppCompatTextView::class.java)

val Fragment.main_study_record_look_time3: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_look_time3, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_look_time3: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_look_time3, AppCompatTextView::class.java)

/**
 * This view is typed as the framework ProgressBar rather than an AppCompat class. A read therefore
 * becomes findViewByIdCached(receiver, R.id.main_study_record_progress, ProgressBar::class.java).
 */
val Activity.main_study_record_progress: ProgressBar
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_progress, ProgressBar::class.java)

val Fragment.main_study_record_progress: ProgressBar
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_progress, ProgressBar::class.java)

private val AndroidExtensions.main_study_record_progress: ProgressBar
    get() = findViewByIdCached(this, R.id.main_study_record_progress, ProgressBar::class.java)

val Activity.main_study_record_progress2: ProgressBar
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_progress2, ProgressBar::class.java)

val Fragment.main_study_record_progress2: ProgressBar
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_progress2, ProgressBar::class.java)

private val AndroidExtensions.main_study_record_progress2: ProgressBar
    get() = findViewByIdCached(this, R.id.main_study_record_progress2, ProgressBar::class.java)

/**
 * Three ProgressBar ids with three declarations each make 9 of the file's 84 getters return
 * ProgressBar.
 */
val Activity.main_study_record_progress3: ProgressBar
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_progress3, ProgressBar::class.java)

val Fragment.main_study_record_progress3: ProgressBar
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_progress3, ProgressBar::class.java)

private val AndroidExtensions.main_study_record_progress3: ProgressBar
    get() = findViewByIdCached(this, R.id.main_study_record_progress3, ProgressBar::class.java)

/**
 * Space is typed as android.widget.Space and goes through the same lookup as every other view,
 * with no special handling.
 */
val Activity.main_study_record_space: Space
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_space, Space::class.java)

val Fragment.main_study_record_space: Space
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_space, Space::class.java)

private val AndroidExtensions.main_study_record_space: Space
    get() = findViewByIdCached(this, R.id.main_study_record_space, Space::class.java)

/**
 * The spelling totle is part of the R.id name, and the property name repeats it. Renaming only the
 * property or only the id would break the match with R.id.main_study_record_totle_time.
 */
val Activity.main_study_record_totle_time: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_totle_time, AppCompatTextView::class.java)

val Fragment.main_study_record_totle_time: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_totle_time, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_totle_time: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_totle_time, AppCompatTextView::class.java)

val Activity.main_study_record_totle_time2: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_totle_time2, AppCompatTextView::class.java)

val Fragment.main_study_record_totle_time2: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_totle_time2, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_totle_time2: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_totle_time2, AppCompatTextView::class.java)

val Activity.main_study_record_totle_time3: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_totle_time3, AppCompatTextView::class.java)

val Fragment.main_study_record_totle_time3: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_totle_time3, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_totle_time3: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_totle_time3, AppCompatTextView::class.java)

/**
 * Declarations follow string order of the names, which puts tv10, tv11 and tv12 between tv1 and
 * tv2. That placement has no effect on lookup, because each getter names its own id directly.
 */
val Activity.main_study_record_tv1: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv1, AppCompatTextView::class.java)

val Fragment.main_study_record_tv1: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv1, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_tv1: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_tv1, AppCompatTextView::class.java)

val Activity.main_study_record_tv10: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv10, AppCompatTextView::class.java)

val Fragment.main_study_record_tv10: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv10, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_tv10: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_tv10, AppCompatTextView::class.java)

val Activity.main_study_record_tv11: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv11, AppCompatTextView::class.java)

val Fragment.main_study_record_tv11: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv11, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_tv11: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_tv11, AppCompatTextView::class.java)

/**
 * The twelve text ids tv1 to tv12, with three declarations each, account for 36 of the 84 getters.
 */
val Activity.main_study_record_tv12: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv12, AppCompatTextView::class.java)

val Fragment.main_study_record_tv12: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv12, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_tv12: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_tv12, AppCompatTextView::class.java)

val Activity.main_study_record_tv2: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv2, AppCompatTextView::class.java)

val Fragment.main_study_record_tv2: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv2, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_tv2: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_tv2, AppCompatTextView::class.java)

val Activity.main_study_record_tv3: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv3, AppCompatTextView::class.java)

val Fragment.main_study_record_tv3: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv3, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_tv3: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_tv3, AppCompatTextView::class.java)

val Activity.main_study_record_tv4: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv4, AppCompatTextView::class.java)

val Fragment.main_study_record_tv4: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv4, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_tv4: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_tv4, AppCompatTextView::class.java)

val Activity.main_study_record_tv5: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv5, AppCompatTextView::class.java)

val Fragment.main_study_record_tv5: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv5, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_tv5: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_tv5, AppCompatTextView::class.java)

val Activity.main_study_record_tv6: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv6, AppCompatTextView::class.java)

val Fragment.main_study_record_tv6: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv6, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_tv6: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_tv6, AppCompatTextView::class.java)

val Activity.main_study_record_tv7: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv7, AppCompatTextView::class.java)

val Fragment.main_study_record_tv7: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv7, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_tv7: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_tv7, AppCompatTextView::class.java)

val Activity.main_study_record_tv8: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv8, AppCompatTextView::class.java)

val Fragment.main_study_record_tv8: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv8, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_tv8: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_tv8, AppCompatTextView::class.java)

/**
 * tv9 is the last of the twelve numbered text views and, like the rest, is an AppCompatTextView in
 * all three of its declarations.
 */
val Activity.main_study_record_tv9: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv9, AppCompatTextView::class.java)

val Fragment.main_study_record_tv9: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_record_tv9, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_record_tv9: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_record_tv9, AppCompatTextView::class.java)

/**
 * This id and the title below use the prefix main_study_recpord_ rather than main_study_record_,
 * and their property names mirror it, so code that reads these two views must use that spelling.
 * close is the only AppCompatImageView here, so its class literal differs from the text views
 * around it.
 */
val Activity.main_study_recpord_close: AppCompatImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_recpord_close, AppCompatImageView::class.java)

val Fragment.main_study_recpord_close: AppCompatImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_recpord_close, AppCompatImageView::class.java)

private val AndroidExtensions.main_study_recpord_close: AppCompatImageView
    get() = findViewByIdCached(this, R.id.main_study_recpord_close, AppCompatImageView::class.java)

/**
 * This is the last id in the file. As with every other, a read on a receiver that does not
 * implement AndroidExtensions fails at the cast. Otherwise it returns whatever findViewByIdCached
 * gives back for R.id.main_study_recpord_title, typed as AppCompatTextView.
 */
val Activity.main_study_recpord_title: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_recpord_title, AppCompatTextView::class.java)

val Fragment.main_study_recpord_title: AppCompatTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.main_study_recpord_title, AppCompatTextView::class.java)

private val AndroidExtensions.main_study_recpord_title: AppCompatTextView
    get() = findViewByIdCached(this, R.id.main_study_recpord_title, AppCompatTextView::class.java)
