/*
 * Exposes the views of the ai_dialog_noticetwobtn layout as typed properties on Activity, Fragment
 * and ViewContainer receivers, in the same pattern as the ai_dialog_notice package. Each getter
 * passes the receiver, an R.id value and the expected class to findViewByIdCached. Public getters
 * cast their receiver to ViewContainer first, and private ones call it directly. Beside the title,
 * content and close views it shares by name with the other layout, this layout adds
 * ConstraintLayout and FrameLayout containers and two button TextViews.
 */
package kotlinx.android.synthetic.main.ai_dialog_noticetwobtn

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * As in the other layout, the Activity is cast to ViewContainer with "as", so a host that is not a ViewContainer
 * throws ClassCastException on read.
 */
public val Activity.cl_content: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)

/**
 * The fragment object itself, not its host activity, must be a ViewContainer for this cast to succeed.
 */
public val Fragment.cl_content: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)

/**
 * Private ViewContainer form; it needs no cast because the receiver already has the lookup method.
 */
private val ViewContainer.cl_content: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)

/**
 * fl_title_second is returned as FrameLayout, so its layout-specific members are usable without a
 * cast.
 */
public val Activity.fl_title_second: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_title_second, FrameLayout::class.java)

public val Fragment.fl_title_second: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_title_second, FrameLayout::class.java)

private val ViewContainer.fl_title_second: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_title_second, FrameLayout::class.java)

/**
 * Same property name and id as in ai_dialog_notice; which getter a call site gets depends only on
 * the package it imports.
 */
public val Activity.iv_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Fragment.iv_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

private val ViewContainer.iv_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * The property name follows the R.id name exactly, spelling included.
 */
public val Activity.tv_canclebtn: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_canclebtn, TextView::class.java)

public val Fragment.tv_canclebtn: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_canclebtn, TextView::class.java)

private val ViewContainer.tv_canclebtn: TextView
    get() = findViewByIdCached(this, R.id.tv_canclebtn, TextView::class.java)

/**
 * Here tv_content is a plain TextView, not the AlignTextView of the ai_dialog_notice package, so
 * code that switches imports between the two layouts sees a different type.
 */
public val Activity.tv_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Fragment.tv_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

private val ViewContainer.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

/**
 * tv_surebtn and tv_canclebtn are both plain TextViews, and nothing here attaches behaviour to
 * them.
 */
public val Activity.tv_surebtn: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_surebtn, TextView::class.java)

public val Fragment.tv_surebtn: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_surebtn, TextView::class.java)

private val ViewContainer.tv_surebtn: TextView
    get() = findViewByIdCached(this, R.id.tv_surebtn, TextView::class.java)

public val Activity.tv_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Fragment.tv_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val ViewContainer.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * v_line, like v_place_title and view, is requested as a plain View.
 */
public val Activity.v_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

public val Fragment.v_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

private val ViewContainer.v_line: View
    get() = findViewByIdCached(this, R.id.v_line, View::class.java)

public val Activity.v_place_title: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_place_title, View::class.java)

public val Fragment.v_place_title: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_place_title, View::class.java)

private val ViewContainer.v_place_title: View
    get() = findViewByIdCached(this, R.id.v_place_title, View::class.java)

/**
 * The getter name view comes from the id R.id.view, and it reads that id like every other getter.
 */
public val Activity.view: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view, View::class.java)

public val Fragment.view: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view, View::class.java)

/**
 * Final private counterpart, visible only inside this file.
 */
private val ViewContainer.view: View
    get() = findViewByIdCached(this, R.id.view, View::class.java)
