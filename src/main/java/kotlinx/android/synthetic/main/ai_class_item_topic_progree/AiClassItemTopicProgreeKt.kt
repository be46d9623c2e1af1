/*
 * Exposes the views of one layout as typed, read-only extension properties on Activity and
 * Fragment, with one pair of properties per view id. Every getter takes the same path: it casts
 * the receiver to ViewContainer, then calls findViewByIdCached on it with the container itself,
 * one R.id constant and the Class the caller expects back. Nothing is stored here, so each
 * property read runs the lookup again, and any reuse of results is up to findViewByIdCached. The
 * private ViewContainer extensions do the same lookup on a receiver that is already a
 * ViewContainer, so they need no cast.
 */
package kotlinx.android.synthetic.main.ai_class_item_topic_progree

import android.app.Activity
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer unchecked, so an Activity that does not implement ViewContainer fails here
 * with a ClassCastException rather than returning null.
 */
public val Activity.work_report_item_progress: ProgressBar
    get() {
    val appContext = this as ViewContainer
        // The same object is passed twice, as the call target and as the first argument, so the
        // container searches its own views; ProgressBar::class.java fixes the type this getter
        // returns.
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_progress, ProgressBar::class.java)
    }

/**
 * A Fragment must implement ViewContainer as well; the cast is the same as for an Activity and throws the
 * same way if it does not.
 */
public val Fragment.work_report_item_progress: ProgressBar
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_progress, ProgressBar::class.java)
    }

/**
 * Does the same lookup as the two properties above, but it is declared on ViewContainer, so the
 * receiver needs no cast and the ClassCastException path cannot arise here.
 */
private fun ViewContainer.getWork_report_item_progress(): ProgressBar {
        return findViewByIdCached(this, R.id.work_report_item_progress, ProgressBar::class.java)
    }

/**
 * The AppCompatTextView properties differ from the ProgressBar ones only in the id and the Class
 * argument, and each numbered property, tv2 to tv5, passes its own R.id constant.
 */
public val Activity.work_report_item_topic_num_tv2: AppCompatTextView
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_topic_num_tv2, AppCompatTextView::class.java)
    }

/**
 * Identical to the Activity variant above except for the receiver type, so Activity and Fragment
 * call sites reach the same container lookup.
 */
public val Fragment.work_report_item_topic_num_tv2: AppCompatTextView
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_topic_num_tv2, AppCompatTextView::class.java)
    }

private fun ViewContainer.getWork_report_item_topic_num_tv2(): AppCompatTextView {
        return findViewByIdCached(this, R.id.work_report_item_topic_num_tv2, AppCompatTextView::class.java)
    }

public val Activity.work_report_item_topic_num_tv3: AppCompatTextView
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_topic_num_tv3, AppCompatTextView::class.java)
    }

public val Fragment.work_report_item_topic_num_tv3: AppCompatTextView
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_topic_num_tv3, AppCompatTextView::class.java)
    }

private fun ViewContainer.getWork_report_item_topic_num_tv3(): AppCompatTextView {
        return findViewByIdCached(this, R.id.work_report_item_topic_num_tv3, AppCompatTextView::class.java)
    }

public val Activity.work_report_item_topic_num_tv4: AppCompatTextView
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_topic_num_tv4, AppCompatTextView::class.java)
    }

public val Fragment.work_report_item_topic_num_tv4: AppCompatTextView
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_topic_num_tv4, AppCompatTextView::class.java)
    }

private fun ViewContainer.getWork_report_item_topic_num_tv4(): AppCompatTextView {
        return findViewByIdCached(this, R.id.work_report_item_topic_num_tv4, AppCompatTextView::class.java)
    }

public val Activity.work_report_item_topic_num_tv5: AppCompatTextView
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_topic_num_tv5, AppCompatTextView::class.java)
    }

public val Fragment.work_report_item_topic_num_tv5: AppCompatTextView
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_topic_num_tv5, AppCompatTextView::class.java)
    }

private fun ViewContainer.getWork_report_item_topic_num_tv5(): AppCompatTextView {
        return findViewByIdCached(this, R.id.work_report_item_topic_num_tv5, AppCompatTextView::class.java)
    }

/**
 * Typed as ConstraintLayout rather than View, so callers can use ConstraintLayout members on the
 * result without casting.
 */
public val Activity.work_report_topic_num_cl: ConstraintLayout
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_topic_num_cl, ConstraintLayout::class.java)
    }

public val Fragment.work_report_topic_num_cl: ConstraintLayout
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_topic_num_cl, ConstraintLayout::class.java)
    }

private fun ViewContainer.getWork_report_topic_num_cl(): ConstraintLayout {
        return findViewByIdCached(this, R.id.work_report_topic_num_cl, ConstraintLayout::class.java)
    }

/**
 * All ids come from com.evdanix.ai_class.R, so these properties resolve only against views inflated
 * from that module's layouts.
 */
public val Activity.work_report_topic_num_tv: AppCompatTextView
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_topic_num_tv, AppCompatTextView::class.java)
    }

public val Fragment.work_report_topic_num_tv: AppCompatTextView
    get() {
    // The Fragment object itself, not a view it holds, is cast and passed as the container.
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_topic_num_tv, AppCompatTextView::class.java)
    }

/**
 * This is the last private variant, and like the others it is the cast-free form of the two
 * properties just above it.
 */
private fun ViewContainer.getWork_report_topic_num_tv(): AppCompatTextView {
        return findViewByIdCached(this, R.id.work_report_topic_num_tv, AppCompatTextView::class.java)
    }
