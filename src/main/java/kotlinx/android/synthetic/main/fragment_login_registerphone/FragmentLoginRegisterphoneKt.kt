/*
 * Exposes the views of the fragment_login_registerphone layout as extension properties on
 * Activity, Fragment and ViewContainer, each typed to a specific view class. Every public getter
 * casts its receiver to ViewContainer. It then passes that owner, an R.id constant and the
 * expected Class to findViewByIdCached and returns the result as the declared non-null type. No
 * fields are kept, so every property read calls the lookup again, and any reuse of a found view
 * depends on findViewByIdCached. The same ids are also reachable from a plain View through the
 * view subpackage.
 */
package kotlinx.android.synthetic.main.fragment_login_registerphone

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

/**
 * Resolves act_register_inputphone on an Activity. The receiver is cast to ViewContainer, so an Activity
 * that does not implement ViewContainer throws ClassCastException here before any lookup happens.
 */
public val Activity.act_register_inputphone: ClearEditText
  get() {
    val owner = this as ViewContainer
    // The owner goes in twice, as receiver and as first argument, so the lookup runs against the
    // same container that was just cast. The Class argument must name the same type as the
    // property, because the result is returned as ClearEditText with no cast in between.
    return owner.findViewByIdCached(
        owner,
        R.id.act_register_inputphone,
        ClearEditText::class.java)
  }

/**
 * Fragment variant of the same lookup; the Fragment, not its host Activity, must implement ViewContainer or
 * the cast fails.
 */
public val Fragment.act_register_inputphone: ClearEditText
  get() {
    val owner = this as ViewContainer
    // Nothing here touches Fragment.getView. Whether a read before the fragment's view exists, or
    // after it is destroyed, finds anything is decided by findViewByIdCached alone.
    return owner.findViewByIdCached(
        owner,
        R.id.act_register_inputphone,
        ClearEditText::class.java)
  }

/**
 * Private shortcut for callers already typed as ViewContainer, skipping the cast done by the public Activity
 * and Fragment getters.
 */
private val ViewContainer.act_register_inputphone: ClearEditText
  get() = findViewByIdCached(this, R.id.act_register_inputphone, ClearEditText::class.java)

/**
 * The R.id constant, not the property name, decides which view is found. Renaming a property
 * leaves the lookup unchanged, while changing the id reference must be done in all three getters.
 */
public val Activity.fl_register_vcode_loading: LoginLoadingLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.fl_register_vcode_loading,
        LoginLoadingLayout::class.java)
  }

public val Fragment.fl_register_vcode_loading: LoginLoadingLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.fl_register_vcode_loading,
        LoginLoadingLayout::class.java)
  }

private val ViewContainer.fl_register_vcode_loading: LoginLoadingLayout
  get() = findViewByIdCached(this, R.id.fl_register_vcode_loading, LoginLoadingLayout::class.java)

/**
 * Each id here gets three getters (Activity, Fragment, ViewContainer); adding a view to the layout means
 * adding all three to stay consistent.
 */
public val Activity.iv_register_registerphone: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.iv_register_registerphone,
        ImageView::class.java)
  }

public val Fragment.iv_register_registerphone: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.iv_register_registerphone,
        ImageView::class.java)
  }

private val ViewContainer.iv_register_registerphone: ImageView
  get() = findViewByIdCached(this, R.id.iv_register_registerphone, ImageView::class.java)

public val Activity.iv_xyguide: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.iv_xyguide,
        ImageView::class.java)
  }

public val Fragment.iv_xyguide: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.iv_xyguide,
        ImageView::class.java)
  }

private val ViewContainer.iv_xyguide: ImageView
  get() = findViewByIdCached(this, R.id.iv_xyguide, ImageView::class.java)

/**
 * rl_content is a generic id. R here is duia.duiaapp.login.R, and any other layout in that module
 * that declares an id of the same name shares this same constant. Which RelativeLayout comes back
 * therefore depends on what the container holds.
 */
public val Activity.rl_content: RelativeLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.rl_content,
        RelativeLayout::class.java)
  }

public val Fragment.rl_content: RelativeLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.rl_content,
        RelativeLayout::class.java)
  }

private val ViewContainer.rl_content: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

public val Activity.tv_2: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_2,
        TextView::class.java)
  }

public val Fragment.tv_2: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_2,
        TextView::class.java)
  }

private val ViewContainer.tv_2: TextView
  get() = findViewByIdCached(this, R.id.tv_2, TextView::class.java)

public val Activity.tv_register_vcodeobtain: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_register_vcodeobtain,
        TextView::class.java)
  }

public val Fragment.tv_register_vcodeobtain: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_register_vcodeobtain,
        TextView::class.java)
  }

private val ViewContainer.tv_register_vcodeobtain: TextView
  get() = findViewByIdCached(this, R.id.tv_register_vcodeobtain, TextView::class.java)

/**
 * As with rl_content, tv_title may also be declared by other layouts, so the TextView returned
 * depends on the container's content, not on this file.
 */
public val Activity.tv_title: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_title,
        TextView::class.java)
  }

public val Fragment.tv_title: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_title,
        TextView::class.java)
  }

private val ViewContainer.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * v_1 is declared as plain View, so callers get only View members and must cast themselves for
 * anything narrower.
 */
public val Activity.v_1: View
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.v_1,
        View::class.java)
  }

public val Fragment.v_1: View
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.v_1,
        View::class.java)
  }

private val ViewContainer.v_1: View
  get() = findViewByIdCached(this, R.id.v_1, View::class.java)
