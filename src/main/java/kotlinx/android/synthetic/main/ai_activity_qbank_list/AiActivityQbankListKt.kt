/*
 * Gives typed access to the views of the question-bank list layout from an Activity, a Fragment or
 * a ViewContainer. Each id has three getters: public Activity and Fragment forms that cast the
 * receiver to ViewContainer inside let, and a private ViewContainer form that calls
 * findViewByIdCached directly. No getter stores a result, so every read repeats the cast and the
 * lookup. The receiver must implement ViewContainer, which performs each lookup. The JvmName
 * annotation makes Java see these as static getters of AiActivityQbankListKt that take the
 * receiver as their first argument.
 */
@file:JvmName("AiActivityQbankListKt")

package kotlinx.android.synthetic.main.ai_activity_qbank_list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity must implement ViewContainer, because the unchecked cast throws ClassCastException otherwise.
 * The id is resolved through findViewByIdCached with the receiver passed as both target and owner.
 */
public val Activity.class_qbank_list_cl_bottom_btn: ConstraintLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_cl_bottom_btn, ConstraintLayout::class.java) }

/**
 * Fragment receivers follow the same contract: any Fragment not implementing ViewContainer fails at the
 * cast.
 */
public val androidx.fragment.app.Fragment.class_qbank_list_cl_bottom_btn: ConstraintLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_cl_bottom_btn, ConstraintLayout::class.java) }

/**
 * This private variant skips the cast because the receiver is already ViewContainer. Keep its id and class
 * argument in step with the public forms above.
 */
private val ViewContainer.class_qbank_list_cl_bottom_btn: ConstraintLayout
    get() = findViewByIdCached(this, R.id.class_qbank_list_cl_bottom_btn, ConstraintLayout::class.java)

/**
 * This error container shares the ViewContainer cast rule. Reading it from a screen that is not ViewContainer throws
 * instead of returning null.
 */
public val Activity.class_qbank_list_error: ConstraintLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_error, ConstraintLayout::class.java) }

/**
 * Inside let, it is the cast ViewContainer, so the lookup itself never goes through Fragment APIs;
 * the Fragment only has to pass the cast.
 */
public val androidx.fragment.app.Fragment.class_qbank_list_error: ConstraintLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_error, ConstraintLayout::class.java) }

/**
 * This shares its name with the two public getters, and Kotlin picks among them by the static
 * receiver type, so a value typed ViewContainer in this file resolves here.
 */
private val ViewContainer.class_qbank_list_error: ConstraintLayout
    get() = findViewByIdCached(this, R.id.class_qbank_list_error, ConstraintLayout::class.java)

/**
 * Example: from an Activity implementing ViewContainer, this casts once, asks for
 * R.id.class_qbank_list_error_img with ImageView::class.java and returns the result typed as
 * ImageView.
 */
public val Activity.class_qbank_list_error_img: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_error_img, ImageView::class.java) }

/**
 * On the JVM the Fragment form becomes an overload of the same getter name, told apart from the
 * Activity form only by its parameter type.
 */
public val androidx.fragment.app.Fragment.class_qbank_list_error_img: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_error_img, ImageView::class.java) }

/**
 * Being private, this form is not visible to Java callers of AiActivityQbankListKt, who see only
 * the Activity and Fragment forms.
 */
private val ViewContainer.class_qbank_list_error_img: ImageView
    get() = findViewByIdCached(this, R.id.class_qbank_list_error_img, ImageView::class.java)

/**
 * The return type and the class argument must name the same type; change both together if the view
 * type in the layout changes.
 */
public val Activity.class_qbank_list_error_info: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_error_info, TextView::class.java) }

public val androidx.fragment.app.Fragment.class_qbank_list_error_info: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_error_info, TextView::class.java) }

private val ViewContainer.class_qbank_list_error_info: TextView
    get() = findViewByIdCached(this, R.id.class_qbank_list_error_info, TextView::class.java)

/**
 * Each read repeats the cast and the lookup, so a caller that uses this view many times can hold
 * the result in a local instead.
 */
public val Activity.class_qbank_list_finish: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_finish, ImageView::class.java) }

public val androidx.fragment.app.Fragment.class_qbank_list_finish: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_finish, ImageView::class.java) }

/**
 * This calls findViewByIdCached on this with this as the first argument, the same pair the public
 * forms build through let.
 */
private val ViewContainer.class_qbank_list_finish: ImageView
    get() = findViewByIdCached(this, R.id.class_qbank_list_finish, ImageView::class.java)

public val Activity.class_qbank_list_iv_more: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_iv_more, ImageView::class.java) }

public val androidx.fragment.app.Fragment.class_qbank_list_iv_more: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_iv_more, ImageView::class.java) }

private val ViewContainer.class_qbank_list_iv_more: ImageView
    get() = findViewByIdCached(this, R.id.class_qbank_list_iv_more, ImageView::class.java)

/**
 * Like every getter here, this passes three things to the lookup: the receiver as ViewContainer,
 * an R.id constant and the expected class.
 */
public val Activity.class_qbank_list_iv_select_all_icon: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_iv_select_all_icon, ImageView::class.java) }

public val androidx.fragment.app.Fragment.class_qbank_list_iv_select_all_icon: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_iv_select_all_icon, ImageView::class.java) }

private val ViewContainer.class_qbank_list_iv_select_all_icon: ImageView
    get() = findViewByIdCached(this, R.id.class_qbank_list_iv_select_all_icon, ImageView::class.java)

/**
 * LinearLayout is the only LinearLayout-typed getter in this file; the other container getters
 * return ConstraintLayout or RecyclerView.
 */
public val Activity.class_qbank_list_ll_select_all: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_ll_select_all, LinearLayout::class.java) }

public val androidx.fragment.app.Fragment.class_qbank_list_ll_select_all: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_ll_select_all, LinearLayout::class.java) }

/**
 * This runs the same lookup as the public forms but without a cast, so it cannot fail on the
 * receiver type.
 */
private val ViewContainer.class_qbank_list_ll_select_all: LinearLayout
    get() = findViewByIdCached(this, R.id.class_qbank_list_ll_select_all, LinearLayout::class.java)

/**
 * The RecyclerView lookup follows the same ViewContainer requirement as the other getters, for both the
 * Activity and the Fragment receiver.
 */
public val Activity.class_qbank_list_recyclerview: RecyclerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_recyclerview, RecyclerView::class.java) }

/**
 * Both receivers resolve the same R.id, so an Activity and a Fragment hosting this layout reach
 * the list through the same name.
 */
public val androidx.fragment.app.Fragment.class_qbank_list_recyclerview: RecyclerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_recyclerview, RecyclerView::class.java) }

private val ViewContainer.class_qbank_list_recyclerview: RecyclerView
    get() = findViewByIdCached(this, R.id.class_qbank_list_recyclerview, RecyclerView::class.java)

/**
 * Typed as plain View, so callers get only View members unless they cast the result further.
 */
public val Activity.class_qbank_list_shade: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_shade, View::class.java) }

public val androidx.fragment.app.Fragment.class_qbank_list_shade: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_shade, View::class.java) }

private val ViewContainer.class_qbank_list_shade: View
    get() = findViewByIdCached(this, R.id.class_qbank_list_shade, View::class.java)

/**
 * From Java this reads as AiActivityQbankListKt.getClass_qbank_list_title(activity), with the
 * Activity passed as the first argument.
 */
public val Activity.class_qbank_list_title: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_title, TextView::class.java) }

public val androidx.fragment.app.Fragment.class_qbank_list_title: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_title, TextView::class.java) }

private val ViewContainer.class_qbank_list_title: TextView
    get() = findViewByIdCached(this, R.id.class_qbank_list_title, TextView::class.java)

/**
 * The cancel and confirm export TextViews have separate ids and separate getters, and each is
 * looked up on its own read.
 */
public val Activity.class_qbank_list_tv_cancel_export: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_tv_cancel_export, TextView::class.java) }

public val androidx.fragment.app.Fragment.class_qbank_list_tv_cancel_export: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_tv_cancel_export, TextView::class.java) }

/**
 * Given the same ViewContainer, this reaches the same view as the two public cancel-export
 * getters.
 */
private val ViewContainer.class_qbank_list_tv_cancel_export: TextView
    get() = findViewByIdCached(this, R.id.class_qbank_list_tv_cancel_export, TextView::class.java)

public val Activity.class_qbank_list_tv_confirm_export: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_tv_confirm_export, TextView::class.java) }

public val androidx.fragment.app.Fragment.class_qbank_list_tv_confirm_export: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_tv_confirm_export, TextView::class.java) }

/**
 * Only code inside this file can reach this form with a ViewContainer receiver.
 */
private val ViewContainer.class_qbank_list_tv_confirm_export: TextView
    get() = findViewByIdCached(this, R.id.class_qbank_list_tv_confirm_export, TextView::class.java)

/**
 * This is the last id in this file. Like the others, it has public Activity and Fragment forms
 * plus a private ViewContainer form that skips the cast.
 */
public val Activity.class_qbank_list_tv_select_all: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_tv_select_all, TextView::class.java) }

/**
 * This is resolved the same way as the Activity form above it, through the ViewContainer produced
 * by the cast.
 */
public val androidx.fragment.app.Fragment.class_qbank_list_tv_select_all: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.class_qbank_list_tv_select_all, TextView::class.java) }

/**
 * No getter in this file keeps a field, so removing or renaming one affects only its own callers
 * and leaves the other getters working.
 */
private val ViewContainer.class_qbank_list_tv_select_all: TextView
    get() = findViewByIdCached(this, R.id.class_qbank_list_tv_select_all, TextView::class.java)
