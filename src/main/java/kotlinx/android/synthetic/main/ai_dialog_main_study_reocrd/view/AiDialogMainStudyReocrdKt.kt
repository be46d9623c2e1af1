/*
 * Exposes widgets of the study-record dialog layout as read-only extension properties on View.
 * Each property resolves one R.id under the receiver through ViewExtensions.findViewByIdCached,
 * passing the class the property is declared as. An extension property has no backing field, so
 * every read runs the lookup again, and this file keeps no state of its own. The receiver can be
 * any View, so nothing at compile time ties a caller to a view that really holds these ids.
 * Members are ordered by their names as strings, which is why tv10 to tv12 sit between tv1 and
 * tv2.
 */
package kotlinx.android.synthetic.main.ai_dialog_main_study_reocrd.view

import android.view.View
import android.widget.ProgressBar
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * cl1, cl2 and cl3 follow one pattern. Each passes ConstraintLayout::class.java alongside the
 * declared type ConstraintLayout, and the two are written out separately, so a type change must
 * edit both.
 */
val View.main_study_record_cl1: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_cl1, ConstraintLayout::class.java)

val View.main_study_record_cl2: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_cl2, ConstraintLayout::class.java)

val View.main_study_record_cl3: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_cl3, ConstraintLayout::class.java)

/**
 * The hint text is a single view with no numbered siblings, unlike the groups around it.
 */
val View.main_study_record_hint: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_hint, AppCompatTextView::class.java)

/**
 * look_time, totle_time and progress each come as a triple. The first member of each triple has no
 * numeric suffix, and the next two end in 2 and 3.
 */
val View.main_study_record_look_time: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_look_time, AppCompatTextView::class.java)

val View.main_study_record_look_time2: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_look_time2, AppCompatTextView::class.java)

val View.main_study_record_look_time3: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_look_time3, AppCompatTextView::class.java)

/**
 * The class argument ProgressBar::class.java must be kept in step with the declared property type
 * when either changes.
 */
val View.main_study_record_progress: ProgressBar
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_progress, ProgressBar::class.java)

val View.main_study_record_progress2: ProgressBar
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_progress2, ProgressBar::class.java)

val View.main_study_record_progress3: ProgressBar
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_progress3, ProgressBar::class.java)

/**
 * This is typed as Space rather than a general View, so callers get the Space type directly.
 */
val View.main_study_record_space: Space
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_space, Space::class.java)

val View.main_study_record_totle_time: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_totle_time, AppCompatTextView::class.java)

val View.main_study_record_totle_time2: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_totle_time2, AppCompatTextView::class.java)

val View.main_study_record_totle_time3: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_totle_time3, AppCompatTextView::class.java)

/**
 * tv1 through tv12 share the AppCompatTextView type and differ only in their id.
 */
val View.main_study_record_tv1: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_tv1, AppCompatTextView::class.java)

val View.main_study_record_tv10: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_tv10, AppCompatTextView::class.java)

val View.main_study_record_tv11: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_tv11, AppCompatTextView::class.java)

val View.main_study_record_tv12: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_tv12, AppCompatTextView::class.java)

val View.main_study_record_tv2: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_tv2, AppCompatTextView::class.java)

val View.main_study_record_tv3: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_tv3, AppCompatTextView::class.java)

val View.main_study_record_tv4: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_tv4, AppCompatTextView::class.java)

val View.main_study_record_tv5: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_tv5, AppCompatTextView::class.java)

val View.main_study_record_tv6: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_tv6, AppCompatTextView::class.java)

val View.main_study_record_tv7: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_tv7, AppCompatTextView::class.java)

val View.main_study_record_tv8: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_tv8, AppCompatTextView::class.java)

val View.main_study_record_tv9: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_record_tv9, AppCompatTextView::class.java)

/**
 * This is the only AppCompatImageView in the file. Its id and name use the recpord spelling,
 * unlike the record prefix of the other members.
 */
val View.main_study_recpord_close: AppCompatImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_recpord_close, AppCompatImageView::class.java)

/**
 * The title shares the recpord prefix with the close button above.
 */
val View.main_study_recpord_title: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.main_study_recpord_title, AppCompatTextView::class.java)
