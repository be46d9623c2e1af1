/*
 * Gives Activities and Fragments typed getters for the views of one layout: a ConstraintLayout,
 * two guidelines, an image view and three text views. Each getter casts the receiver to
 * ViewContainer and calls its findViewByIdCached with the id and the expected class. It then
 * returns the result as that class. Each id also has a private ViewContainer form that skips the
 * cast. A host must implement ViewContainer before any getter is called, and the getters keep no
 * state of their own.
 */
package kotlinx.android.synthetic.main.activity_device_verify

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

// The host Activity/Fragment is expected to implement the cached view lookup.
public inline fun Activity.getCl_decive_verify(): ConstraintLayout = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.cl_decive_verify, ConstraintLayout::class.java) }

/**
 * These ids come from duia.duiaapp.login.R, not com.evdanix.tool_core.R, so these getters only match
 * views in that module's layouts.
 */
public inline fun Fragment.getCl_decive_verify(): ConstraintLayout = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.cl_decive_verify, ConstraintLayout::class.java) }

/**
 * Called on a ViewContainer, this form passes the container as both receiver and first argument,
 * the same as the it, it pair in the public forms.
 */
private inline fun ViewContainer.getCl_decive_verify(): ConstraintLayout = findViewByIdCached(this, R.id.cl_decive_verify, ConstraintLayout::class.java); 

/**
 * This asks for View::class.java, so the result is typed only as View, and code that needs the
 * concrete widget must cast it itself.
 */
public inline fun Activity.getCl_et_ver(): View = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.cl_et_ver, View::class.java) }

public inline fun Fragment.getCl_et_ver(): View = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.cl_et_ver, View::class.java) }

private inline fun ViewContainer.getCl_et_ver(): View = findViewByIdCached(this, R.id.cl_et_ver, View::class.java); 

/**
 * Guideline is the ConstraintLayout positioning helper, so this id has to name a Guideline entry
 * in the layout for the requested class to fit.
 */
public inline fun Activity.getGuideline_verify_1(): Guideline = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.guideline_verify_1, Guideline::class.java) }

public inline fun Fragment.getGuideline_verify_1(): Guideline = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.guideline_verify_1, Guideline::class.java) }

private inline fun ViewContainer.getGuideline_verify_1(): Guideline = findViewByIdCached(this, R.id.guideline_verify_1, Guideline::class.java); 

public inline fun Activity.getGuideline_verify_2(): Guideline = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.guideline_verify_2, Guideline::class.java) }

public inline fun Fragment.getGuideline_verify_2(): Guideline = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.guideline_verify_2, Guideline::class.java) }

private inline fun ViewContainer.getGuideline_verify_2(): Guideline = findViewByIdCached(this, R.id.guideline_verify_2, Guideline::class.java); 

/**
 * The result is declared as AppCompatImageView rather than ImageView, so callers get the AppCompat
 * image methods without a cast of their own.
 */
public inline fun Activity.getIv_device_verify_back(): AppCompatImageView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_device_verify_back, AppCompatImageView::class.java) }

public inline fun Fragment.getIv_device_verify_back(): AppCompatImageView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_device_verify_back, AppCompatImageView::class.java) }

private inline fun ViewContainer.getIv_device_verify_back(): AppCompatImageView = findViewByIdCached(this, R.id.iv_device_verify_back, AppCompatImageView::class.java); 

/**
 * As with every Activity form here, the cast to ViewContainer throws ClassCastException when the host does
 * not implement it.
 */
public inline fun Activity.getTv_verify_changing_mode(): AppCompatTextView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_verify_changing_mode, AppCompatTextView::class.java) }

/**
 * The Fragment form casts the Fragment object itself. The Fragment class, not its host Activity,
 * must therefore implement ViewContainer.
 */
public inline fun Fragment.getTv_verify_changing_mode(): AppCompatTextView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_verify_changing_mode, AppCompatTextView::class.java) }

private inline fun ViewContainer.getTv_verify_changing_mode(): AppCompatTextView = findViewByIdCached(this, R.id.tv_verify_changing_mode, AppCompatTextView::class.java); 

/**
 * The Activity, Fragment and private ViewContainer forms all pass the same id and class, so all three must
 * be updated together.
 */
public inline fun Activity.getTv_verify_hint(): AppCompatTextView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_verify_hint, AppCompatTextView::class.java) }

public inline fun Fragment.getTv_verify_hint(): AppCompatTextView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_verify_hint, AppCompatTextView::class.java) }

private inline fun ViewContainer.getTv_verify_hint(): AppCompatTextView = findViewByIdCached(this, R.id.tv_verify_hint, AppCompatTextView::class.java); 

/**
 * The three AppCompatTextView getters differ only in their id. A copy for a new text view needs
 * the new id and the same class in all three forms.
 */
public inline fun Activity.getTv_verify_title(): AppCompatTextView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_verify_title, AppCompatTextView::class.java) }

/**
 * Each public inline getter is copied into its call sites, so callers must be recompiled after an
 * id or class change here.
 */
public inline fun Fragment.getTv_verify_title(): AppCompatTextView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_verify_title, AppCompatTextView::class.java) }

private inline fun ViewContainer.getTv_verify_title(): AppCompatTextView = findViewByIdCached(this, R.id.tv_verify_title, AppCompatTextView::class.java);
