/*
 * Offers the same verify-code ids as typed getters on a plain View, so any view can serve as the
 * root. Each inline extension passes its receiver, one R.id and a widget class to
 * ViewExtensions.findViewByIdCached, and the getters share no state or call order.
 */
package kotlinx.android.synthetic.main.activity_verify_code_login.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * This view-scoped variant takes any View as the root, unlike the Activity and Fragment getters,
 * which need a ViewContainer receiver.
 */
@Suppress("UNCHECKED_CAST")
public inline fun View.getCl_et_ver(): View = ViewExtensions.findViewByIdCached(this, R.id.cl_et_ver, View::class.java)

/**
 * Its class literal and return type both say ConstraintLayout; keep them, and the id, in step with
 * the Activity and Fragment getters for cl_verify_code.
 */
@Suppress("UNCHECKED_CAST")
public inline fun View.getCl_verify_code(): ConstraintLayout = ViewExtensions.findViewByIdCached(this, R.id.cl_verify_code, ConstraintLayout::class.java)

@Suppress("UNCHECKED_CAST")
public inline fun View.getGuideline_verify_1(): Guideline = ViewExtensions.findViewByIdCached(this, R.id.guideline_verify_1, Guideline::class.java)

@Suppress("UNCHECKED_CAST")
public inline fun View.getGuideline_verify_2(): Guideline = ViewExtensions.findViewByIdCached(this, R.id.guideline_verify_2, Guideline::class.java)

/**
 * Being inline, the id and class here are copied into each caller, so callers need rebuilding
 * after any edit.
 */
@Suppress("UNCHECKED_CAST")
public inline fun View.getIv_verify_login_back(): AppCompatImageView = ViewExtensions.findViewByIdCached(this, R.id.iv_verify_login_back, AppCompatImageView::class.java)

@Suppress("UNCHECKED_CAST")
public inline fun View.getTv_verify_hint(): AppCompatTextView = ViewExtensions.findViewByIdCached(this, R.id.tv_verify_hint, AppCompatTextView::class.java)

@Suppress("UNCHECKED_CAST")
public inline fun View.getTv_verify_title(): AppCompatTextView = ViewExtensions.findViewByIdCached(this, R.id.tv_verify_title, AppCompatTextView::class.java)
