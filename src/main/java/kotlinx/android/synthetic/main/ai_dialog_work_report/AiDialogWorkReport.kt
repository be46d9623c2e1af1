/*
 * Gives Activity and Fragment hosts typed access to views of the work report layout by id. Each
 * public getter casts its receiver to ViewContainer and reads a private ViewContainer property.
 * That property calls findViewByIdCached with the container, the R.id value and the expected view
 * class. Nothing is stored in this file, so every read repeats the cast and the lookup. A host
 * must implement ViewContainer before any of these properties is read.
 */
package kotlinx.android.synthetic.main.ai_dialog_work_report

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Casts the receiver to ViewContainer, so an Activity that is not a ViewContainer fails here with ClassCastException
 * rather than returning null.
 */
public val Activity.work_report_close: AppCompatImageView
	get() = (this as ViewContainer).work_report_close

/**
 * Same cast as the Activity form; a Fragment that is not a ViewContainer throws ClassCastException on
 * access.
 */
public val Fragment.work_report_close: AppCompatImageView
	get() = (this as ViewContainer).work_report_close

/**
 * Private and inline, so its body is copied into the two public getters above, and code outside
 * this file can reach the view only through the Activity or Fragment form.
 */
private inline val ViewContainer.work_report_close: AppCompatImageView
	get() = findViewByIdCached(this, R.id.work_report_close, AppCompatImageView::class.java)

public val Activity.work_report_guide: AppCompatImageView
	get() = (this as ViewContainer).work_report_guide

/**
 * The Fragment object itself is cast, not the view it inflates, so the Fragment subclass has to
 * implement ViewContainer.
 */
public val Fragment.work_report_guide: AppCompatImageView
	get() = (this as ViewContainer).work_report_guide

/**
 * The class argument below matches the declared property type for every id in this file, so the
 * returned view needs no further cast.
 */
private inline val ViewContainer.work_report_guide: AppCompatImageView
	get() = findViewByIdCached(this, R.id.work_report_guide, AppCompatImageView::class.java)

/**
 * Each id gets a matching trio of accessors: Activity, Fragment and a private ViewContainer getter.
 */
public val Activity.work_report_item_bg_cl: ConstraintLayout
	get() = (this as ViewContainer).work_report_item_bg_cl

/**
 * The ConstraintLayout type lets callers work with its children or constraint settings directly.
 */
public val Fragment.work_report_item_bg_cl: ConstraintLayout
	get() = (this as ViewContainer).work_report_item_bg_cl

/**
 * Passing ConstraintLayout::class.java asks the lookup for that exact type under this id.
 */
private inline val ViewContainer.work_report_item_bg_cl: ConstraintLayout
	get() = findViewByIdCached(this, R.id.work_report_item_bg_cl, ConstraintLayout::class.java)

public val Activity.work_report_item_icon: AppCompatImageView
	get() = (this as ViewContainer).work_report_item_icon

public val Fragment.work_report_item_icon: AppCompatImageView
	get() = (this as ViewContainer).work_report_item_icon

/**
 * Same lookup shape as the guide image, with a different id; two ids may share a type without
 * interfering.
 */
private inline val ViewContainer.work_report_item_icon: AppCompatImageView
	get() = findViewByIdCached(this, R.id.work_report_item_icon, AppCompatImageView::class.java)

public val Activity.work_report_item_no_topic_cl: ConstraintLayout
	get() = (this as ViewContainer).work_report_item_no_topic_cl

/**
 * Reads on a Fragment and on an Activity go through the same private getter, so both hosts follow
 * one lookup rule.
 */
public val Fragment.work_report_item_no_topic_cl: ConstraintLayout
	get() = (this as ViewContainer).work_report_item_no_topic_cl

private inline val ViewContainer.work_report_item_no_topic_cl: ConstraintLayout
	get() = findViewByIdCached(this, R.id.work_report_item_no_topic_cl, ConstraintLayout::class.java)

/**
 * AppCompatTextView rather than TextView is what this getter promises, matching the class passed
 * to the lookup.
 */
public val Activity.work_report_item_no_topic_tv: AppCompatTextView
	get() = (this as ViewContainer).work_report_item_no_topic_tv

public val Fragment.work_report_item_no_topic_tv: AppCompatTextView
	get() = (this as ViewContainer).work_report_item_no_topic_tv

/**
 * The id and the class argument must describe the same view; if one changes, the other has to be
 * updated in step.
 */
private inline val ViewContainer.work_report_item_no_topic_tv: AppCompatTextView
	get() = findViewByIdCached(this, R.id.work_report_item_no_topic_tv, AppCompatTextView::class.java)

public val Activity.work_report_item_right_num: AppCompatTextView
	get() = (this as ViewContainer).work_report_item_right_num

public val Fragment.work_report_item_right_num: AppCompatTextView
	get() = (this as ViewContainer).work_report_item_right_num

/**
 * The id is taken from the app's generated R class, so it resolves only within that module's
 * resources.
 */
private inline val ViewContainer.work_report_item_right_num: AppCompatTextView
	get() = findViewByIdCached(this, R.id.work_report_item_right_num, AppCompatTextView::class.java)

public val Activity.work_report_item_total_right: AppCompatTextView
	get() = (this as ViewContainer).work_report_item_total_right

public val Fragment.work_report_item_total_right: AppCompatTextView
	get() = (this as ViewContainer).work_report_item_total_right

/**
 * Each read triggers a fresh call to findViewByIdCached, so storing the result in a local avoids
 * repeated lookups in a tight loop.
 */
private inline val ViewContainer.work_report_item_total_right: AppCompatTextView
	get() = findViewByIdCached(this, R.id.work_report_item_total_right, AppCompatTextView::class.java)

public val Activity.work_report_item_total_topic: AppCompatTextView
	get() = (this as ViewContainer).work_report_item_total_topic

public val Fragment.work_report_item_total_topic: AppCompatTextView
	get() = (this as ViewContainer).work_report_item_total_topic

/**
 * Same text view pattern as the other item_total entry, with only the id differing.
 */
private inline val ViewContainer.work_report_item_total_topic: AppCompatTextView
	get() = findViewByIdCached(this, R.id.work_report_item_total_topic, AppCompatTextView::class.java)

/**
 * Accessed from a Fragment, this resolves through the same ViewContainer cast as from an Activity, so both
 * hosts share one lookup path.
 */
public val Activity.work_report_page_num: AppCompatTextView
	get() = (this as ViewContainer).work_report_page_num

public val Fragment.work_report_page_num: AppCompatTextView
	get() = (this as ViewContainer).work_report_page_num

/**
 * Like the other private getters, this one is only reachable through the public Activity and
 * Fragment forms above.
 */
private inline val ViewContainer.work_report_page_num: AppCompatTextView
	get() = findViewByIdCached(this, R.id.work_report_page_num, AppCompatTextView::class.java)

public val Activity.work_report_title: AppCompatTextView
	get() = (this as ViewContainer).work_report_title

public val Fragment.work_report_title: AppCompatTextView
	get() = (this as ViewContainer).work_report_title

/**
 * The title lookup needs the same ViewContainer receiver as the rest, so it cannot be called on a
 * plain View.
 */
private inline val ViewContainer.work_report_title: AppCompatTextView
	get() = findViewByIdCached(this, R.id.work_report_title, AppCompatTextView::class.java)

/**
 * The ViewPager2 is fetched the same way as every other view here; the cast to ViewContainer must hold
 * before the id lookup is reached.
 */
public val Activity.work_report_vp: ViewPager2
	get() = (this as ViewContainer).work_report_vp

public val Fragment.work_report_vp: ViewPager2
	get() = (this as ViewContainer).work_report_vp

/**
 * Passing ViewPager2::class.java means the result already has the ViewPager2 type, so callers can
 * set its adapter or current item without a cast.
 */
private inline val ViewContainer.work_report_vp: ViewPager2
	get() = findViewByIdCached(this, R.id.work_report_vp, ViewPager2::class.java)
