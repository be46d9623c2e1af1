/*
 * Turns 34 ids from the living SDK's R.id table into typed extension properties, so code in an
 * Activity or Fragment can read views such as the EditText, the DanmakuView or the
 * LivingStateLayout root by name. Data flows one way: the receiver is cast to ViewContainer, then
 * findViewByIdCached receives that owner, the id constant and a Class object, and its result is
 * returned as the property's declared type. Nothing is stored in this file. Each property has only
 * a getter, so the lookup runs again on every read. The only precondition visible here is that an
 * Activity or Fragment receiver implements ViewContainer.
 */
package kotlinx.android.synthetic.main.lv_layout_contro_livingview

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R
import duia.living.sdk.core.view.control.LivingStateLayout

import master.flame.danmaku.ui.widget.DanmakuView

/**
 * The cast is unchecked against the receiver's actual class, so calling this on an Activity that
 * is not also a ViewContainer throws ClassCastException here, before any view lookup happens.
 */
val Activity.et_living_l_speak: EditText
    get() {
        // owner fills both parts of the next call: it is the object whose findViewByIdCached runs
        // and also the first argument handed to it, so the lookup is made by and for this same
        // Activity instance.
        val owner = this as ViewContainer
        // R.id.et_living_l_speak selects the view, and EditText::class.java is the type the result
        // is returned as. With no backing field, every read of et_living_l_speak repeats this
        // call; whatever is reused between reads is decided inside findViewByIdCached, not here.
        return owner.findViewByIdCached(owner, R.id.et_living_l_speak, EditText::class.java)
    }

/**
 * Same cast rule as the Activity version: a Fragment that is not a ViewContainer makes this getter throw
 * ClassCastException.
 */
val Fragment.et_living_l_speak: EditText
    get() {
        // For a Fragment the owner is the Fragment itself, not its hosting Activity, so lookups go
        // through the Fragment's own ViewContainer implementation.
        val owner = this as ViewContainer
        // Activity and Fragment are unrelated types, so Kotlin picks between this getter and the
        // Activity one by the receiver's static type; inside a Fragment subclass the bare name
        // et_living_l_speak resolves to this one.
        return owner.findViewByIdCached(owner, R.id.et_living_l_speak, EditText::class.java)
    }

/**
 * This variant skips the cast because the receiver is already typed as ViewContainer, so it cannot fail with
 * ClassCastException.
 */
private val ViewContainer.et_living_l_speak: EditText
    get() {
        // Being private, this getter is readable only from code in this file, and it makes the
        // same call the public getters make after their cast, with this standing in for owner.
        return findViewByIdCached(this, R.id.et_living_l_speak, EditText::class.java)
    }

val Activity.fl_living_l_function_layout: FrameLayout
    get() {
        val owner = this as ViewContainer
        // The declared property type and the class literal are the same here, FrameLayout, as in
        // every getter of this file; changing the kind of view under this id means editing both,
        // in all three receiver variants.
        return owner.findViewByIdCached(owner, R.id.fl_living_l_function_layout, FrameLayout::class.java)
    }

val Fragment.fl_living_l_function_layout: FrameLayout
    get() {
        val owner = this as ViewContainer
        // The same R.id.fl_living_l_function_layout constant is used as in the Activity getter, so
        // the two public getters differ only in which receiver type is cast to ViewContainer.
        return owner.findViewByIdCached(owner, R.id.fl_living_l_function_layout, FrameLayout::class.java)
    }

private val ViewContainer.fl_living_l_function_layout: FrameLayout
    get() {
        return findViewByIdCached(this, R.id.fl_living_l_function_layout, FrameLayout::class.java)
    }

val Activity.iv_control_kou1_face: ImageView
    get() {
        val owner = this as ViewContainer
        // The kou1 and kou2 getters are identical apart from the id constant; passing
        // ImageView::class.java gives callers ImageView methods without a further cast.
        return owner.findViewByIdCached(owner, R.id.iv_control_kou1_face, ImageView::class.java)
    }

val Fragment.iv_control_kou1_face: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_control_kou1_face, ImageView::class.java)
    }

private val ViewContainer.iv_control_kou1_face: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_control_kou1_face, ImageView::class.java)
    }

/**
 * Adding a getter for another id means copying a block such as this one and changing the id in the
 * Activity, Fragment and ViewContainer variants, since each spells it out separately.
 */
val Activity.iv_control_kou2_face: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_control_kou2_face, ImageView::class.java)
    }

val Fragment.iv_control_kou2_face: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_control_kou2_face, ImageView::class.java)
    }

private val ViewContainer.iv_control_kou2_face: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_control_kou2_face, ImageView::class.java)
    }

val Activity.iv_control_right_upemoji: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_control_right_upemoji, ImageView::class.java)
    }

val Fragment.iv_control_right_upemoji: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_control_right_upemoji, ImageView::class.java)
    }

private val ViewContainer.iv_control_right_upemoji: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_control_right_upemoji, ImageView::class.java)
    }

val Activity.iv_living_consult_or_data: ImageView
    get() {
        val owner = this as ViewContainer
        // iv_living_consult_or_data is read from the same duia.living.sdk.R table as every other
        // getter here, so a resource renamed in that module breaks all three of its variants at
        // compile time.
        return owner.findViewByIdCached(owner, R.id.iv_living_consult_or_data, ImageView::class.java)
    }

val Fragment.iv_living_consult_or_data: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_consult_or_data, ImageView::class.java)
    }

private val ViewContainer.iv_living_consult_or_data: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_living_consult_or_data, ImageView::class.java)
    }

val Activity.iv_living_danmaku: ImageView
    get() {
        val owner = this as ViewContainer
        // iv_living_danmaku returns an ImageView under its own id, apart from living_danmakuView
        // further down, which returns a DanmakuView; swapping the two names gives a different view
        // and a different type.
        return owner.findViewByIdCached(owner, R.id.iv_living_danmaku, ImageView::class.java)
    }

val Fragment.iv_living_danmaku: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_danmaku, ImageView::class.java)
    }

private val ViewContainer.iv_living_danmaku: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_living_danmaku, ImageView::class.java)
    }

val Activity.iv_living_gift_funtion: LinearLayout
    get() {
        val owner = this as ViewContainer
        // Although the name starts with iv_, this getter passes LinearLayout::class.java and
        // returns LinearLayout, so callers get LinearLayout methods; iv_living_quiz and
        // iv_living_ratio below are typed the same way.
        return owner.findViewByIdCached(owner, R.id.iv_living_gift_funtion, LinearLayout::class.java)
    }

val Fragment.iv_living_gift_funtion: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_gift_funtion, LinearLayout::class.java)
    }

private val ViewContainer.iv_living_gift_funtion: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.iv_living_gift_funtion, LinearLayout::class.java)
    }

val Activity.iv_living_lock: ImageView
    get() {
        val owner = this as ViewContainer
        // Each read repeats the cast and the call, so a method that needs this ImageView several
        // times can keep the result in a local rather than reading iv_living_lock again.
        return owner.findViewByIdCached(owner, R.id.iv_living_lock, ImageView::class.java)
    }

val Fragment.iv_living_lock: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_lock, ImageView::class.java)
    }

private val ViewContainer.iv_living_lock: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_living_lock, ImageView::class.java)
    }

val Activity.iv_living_more: ImageView
    get() {
        val owner = this as ViewContainer
        // iv_living_more has its own id and returns an ImageView, separate from the LinearLayouts
        // ll_living_layout_more and ll_living_layout_more_child further down.
        return owner.findViewByIdCached(owner, R.id.iv_living_more, ImageView::class.java)
    }

val Fragment.iv_living_more: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_more, ImageView::class.java)
    }

private val ViewContainer.iv_living_more: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_living_more, ImageView::class.java)
    }

val Activity.iv_living_ppt_left_click_l: ImageView
    get() {
        val owner = this as ViewContainer
        // The three iv_living_ppt_ getters, left_click_l, location and right_click_l, each use
        // their own id and all return ImageView; living_control_guide_ppt_location below is
        // another ImageView under a different id.
        return owner.findViewByIdCached(owner, R.id.iv_living_ppt_left_click_l, ImageView::class.java)
    }

val Fragment.iv_living_ppt_left_click_l: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_ppt_left_click_l, ImageView::class.java)
    }

private val ViewContainer.iv_living_ppt_left_click_l: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_living_ppt_left_click_l, ImageView::class.java)
    }

val Activity.iv_living_ppt_location: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_ppt_location, ImageView::class.java)
    }

val Fragment.iv_living_ppt_location: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_ppt_location, ImageView::class.java)
    }

private val ViewContainer.iv_living_ppt_location: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_living_ppt_location, ImageView::class.java)
    }

val Activity.iv_living_ppt_right_click_l: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_ppt_right_click_l, ImageView::class.java)
    }

val Fragment.iv_living_ppt_right_click_l: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_ppt_right_click_l, ImageView::class.java)
    }

private val ViewContainer.iv_living_ppt_right_click_l: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_living_ppt_right_click_l, ImageView::class.java)
    }

val Activity.iv_living_quiz: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_quiz, LinearLayout::class.java)
    }

val Fragment.iv_living_quiz: LinearLayout
    get() {
        val owner = this as ViewContainer
        // Typed LinearLayout like the Activity getter above it; the Activity, Fragment and
        // ViewContainer variants for one id keep the same type, and an edit to one should be made
        // to all three.
        return owner.findViewByIdCached(owner, R.id.iv_living_quiz, LinearLayout::class.java)
    }

private val ViewContainer.iv_living_quiz: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.iv_living_quiz, LinearLayout::class.java)
    }

val Activity.iv_living_ratio: LinearLayout
    get() {
        val owner = this as ViewContainer
        // iv_living_ratio also passes LinearLayout::class.java, so code that assigns this property
        // to an ImageView variable will not compile.
        return owner.findViewByIdCached(owner, R.id.iv_living_ratio, LinearLayout::class.java)
    }

val Fragment.iv_living_ratio: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_ratio, LinearLayout::class.java)
    }

private val ViewContainer.iv_living_ratio: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.iv_living_ratio, LinearLayout::class.java)
    }

val Activity.iv_living_upmic: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_upmic, ImageView::class.java)
    }

val Fragment.iv_living_upmic: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_living_upmic, ImageView::class.java)
    }

private val ViewContainer.iv_living_upmic: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_living_upmic, ImageView::class.java)
    }

val Activity.living_back: ImageView
    get() {
        val owner = this as ViewContainer
        // living_back returns an ImageView; this file attaches no listeners or state to it and
        // only hands back the view under its id.
        return owner.findViewByIdCached(owner, R.id.living_back, ImageView::class.java)
    }

val Fragment.living_back: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.living_back, ImageView::class.java)
    }

private val ViewContainer.living_back: ImageView
    get() {
        return findViewByIdCached(this, R.id.living_back, ImageView::class.java)
    }

val Activity.living_contro_bottom_layout: RelativeLayout
    get() {
        val owner = this as ViewContainer
        // The id here is spelled living_contro_bottom_layout, while the top one is
        // living_control_top_rl; the property name and the R.id constant both keep that exact
        // spelling, so edits must match it.
        return owner.findViewByIdCached(owner, R.id.living_contro_bottom_layout, RelativeLayout::class.java)
    }

val Fragment.living_contro_bottom_layout: RelativeLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.living_contro_bottom_layout, RelativeLayout::class.java)
    }

private val ViewContainer.living_contro_bottom_layout: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.living_contro_bottom_layout, RelativeLayout::class.java)
    }

val Activity.living_control_guide_ppt_location: ImageView
    get() {
        val owner = this as ViewContainer
        // living_control_guide_ppt_location is an ImageView with a different id from
        // iv_living_ppt_location above; the two are separate properties, not aliases.
        return owner.findViewByIdCached(owner, R.id.living_control_guide_ppt_location, ImageView::class.java)
    }

val Fragment.living_control_guide_ppt_location: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.living_control_guide_ppt_location, ImageView::class.java)
    }

private val ViewContainer.living_control_guide_ppt_location: ImageView
    get() {
        return findViewByIdCached(this, R.id.living_control_guide_ppt_location, ImageView::class.java)
    }

val Activity.living_control_top_rl: RelativeLayout
    get() {
        val owner = this as ViewContainer
        // Returns RelativeLayout, the same type as living_contro_bottom_layout and
        // rl_livingcontrol_others, so RelativeLayout-specific calls work on it without a cast.
        return owner.findViewByIdCached(owner, R.id.living_control_top_rl, RelativeLayout::class.java)
    }

val Fragment.living_control_top_rl: RelativeLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.living_control_top_rl, RelativeLayout::class.java)
    }

private val ViewContainer.living_control_top_rl: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.living_control_top_rl, RelativeLayout::class.java)
    }

val Activity.living_danmakuView: DanmakuView
    get() {
        val owner = this as ViewContainer
        // DanmakuView comes from the master.flame.danmaku library; asking for
        // DanmakuView::class.java lets callers use that widget's own methods directly on the
        // returned view.
        return owner.findViewByIdCached(owner, R.id.living_danmakuView, DanmakuView::class.java)
    }

val Fragment.living_danmakuView: DanmakuView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.living_danmakuView, DanmakuView::class.java)
    }

private val ViewContainer.living_danmakuView: DanmakuView
    get() {
        return findViewByIdCached(this, R.id.living_danmakuView, DanmakuView::class.java)
    }

val Activity.living_float_window: ImageView
    get() {
        val owner = this as ViewContainer
        // living_float_window, living_full_screen, living_report, living_share and living_toggle
        // are five ImageView getters in a row, each with its own id and the same three-variant
        // layout.
        return owner.findViewByIdCached(owner, R.id.living_float_window, ImageView::class.java)
    }

val Fragment.living_float_window: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.living_float_window, ImageView::class.java)
    }

private val ViewContainer.living_float_window: ImageView
    get() {
        return findViewByIdCached(this, R.id.living_float_window, ImageView::class.java)
    }

val Activity.living_full_screen: ImageView
    get() {
        val owner = this as ViewContainer
        // living_full_screen, like every getter here, only returns the view under its id and
        // changes nothing on it.
        return owner.findViewByIdCached(owner, R.id.living_full_screen, ImageView::class.java)
    }

val Fragment.living_full_screen: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.living_full_screen, ImageView::class.java)
    }

private val ViewContainer.living_full_screen: ImageView
    get() {
        return findViewByIdCached(this, R.id.living_full_screen, ImageView::class.java)
    }

val Activity.living_report: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.living_report, ImageView::class.java)
    }

val Fragment.living_report: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.living_report, ImageView::class.java)
    }

private val ViewContainer.living_report: ImageView
    get() {
        return findViewByIdCached(this, R.id.living_report, ImageView::class.java)
    }

val Activity.living_share: ImageView
    get() {
        val owner = this as ViewContainer
        // living_share returns an ImageView, while ll_living_share further down returns a
        // LinearLayout under a different id; the prefix decides which of the two a caller gets.
        return owner.findViewByIdCached(owner, R.id.living_share, ImageView::class.java)
    }

val Fragment.living_share: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.living_share, ImageView::class.java)
    }

private val ViewContainer.living_share: ImageView
    get() {
        return findViewByIdCached(this, R.id.living_share, ImageView::class.java)
    }

val Activity.living_toggle: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.living_toggle, ImageView::class.java)
    }

val Fragment.living_toggle: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.living_toggle, ImageView::class.java)
    }

private val ViewContainer.living_toggle: ImageView
    get() {
        return findViewByIdCached(this, R.id.living_toggle, ImageView::class.java)
    }

val Activity.ll_living_layout_more: LinearLayout
    get() {
        val owner = this as ViewContainer
        // ll_living_layout_more and ll_living_layout_more_child are separate ids, both typed
        // LinearLayout; reading one never yields the other.
        return owner.findViewByIdCached(owner, R.id.ll_living_layout_more, LinearLayout::class.java)
    }

val Fragment.ll_living_layout_more: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_living_layout_more, LinearLayout::class.java)
    }

private val ViewContainer.ll_living_layout_more: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.ll_living_layout_more, LinearLayout::class.java)
    }

val Activity.ll_living_layout_more_child: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_living_layout_more_child, LinearLayout::class.java)
    }

val Fragment.ll_living_layout_more_child: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_living_layout_more_child, LinearLayout::class.java)
    }

private val ViewContainer.ll_living_layout_more_child: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.ll_living_layout_more_child, LinearLayout::class.java)
    }

val Activity.ll_living_share: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_living_share, LinearLayout::class.java)
    }

val Fragment.ll_living_share: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_living_share, LinearLayout::class.java)
    }

private val ViewContainer.ll_living_share: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.ll_living_share, LinearLayout::class.java)
    }

val Activity.rl_fast: View
    get() {
        val owner = this as ViewContainer
        // rl_fast is typed only as View, since View::class.java is passed. A caller that needs
        // layout-specific methods must cast the result itself, and that cast can fail if the view
        // is of another class.
        return owner.findViewByIdCached(owner, R.id.rl_fast, View::class.java)
    }

val Fragment.rl_fast: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.rl_fast, View::class.java)
    }

private val ViewContainer.rl_fast: View
    get() {
        return findViewByIdCached(this, R.id.rl_fast, View::class.java)
    }

val Activity.rl_livingcontrol_others: RelativeLayout
    get() {
        val owner = this as ViewContainer
        // rl_livingcontrol_others shares the rl_ prefix with rl_fast but, unlike it, is returned
        // as RelativeLayout.
        return owner.findViewByIdCached(owner, R.id.rl_livingcontrol_others, RelativeLayout::class.java)
    }

val Fragment.rl_livingcontrol_others: RelativeLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.rl_livingcontrol_others, RelativeLayout::class.java)
    }

private val ViewContainer.rl_livingcontrol_others: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.rl_livingcontrol_others, RelativeLayout::class.java)
    }

val Activity.rl_livingcontrol_rootview: LivingStateLayout
    get() {
        val owner = this as ViewContainer
        // LivingStateLayout is a view class from duia.living.sdk.core.view.control; requesting it
        // here gives callers that class's own API rather than a general View type.
        return owner.findViewByIdCached(owner, R.id.rl_livingcontrol_rootview, LivingStateLayout::class.java)
    }

val Fragment.rl_livingcontrol_rootview: LivingStateLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.rl_livingcontrol_rootview, LivingStateLayout::class.java)
    }

private val ViewContainer.rl_livingcontrol_rootview: LivingStateLayout
    get() {
        return findViewByIdCached(this, R.id.rl_livingcontrol_rootview, LivingStateLayout::class.java)
    }

/**
 * Every getter in this file follows one pattern: a public Activity extension and a public Fragment
 * extension, both casting the receiver to ViewContainer, and a private ViewContainer extension that calls
 * findViewByIdCached without the cast.
 */
val Activity.tv_living_ppt_num: TextView
    get() {
        val owner = this as ViewContainer
        // tv_living_ppt_num returns a TextView, so callers can set its text directly; the only
        // getters declared as TextView are this one and tv_send_chat.
        return owner.findViewByIdCached(owner, R.id.tv_living_ppt_num, TextView::class.java)
    }

val Fragment.tv_living_ppt_num: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_living_ppt_num, TextView::class.java)
    }

private val ViewContainer.tv_living_ppt_num: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_living_ppt_num, TextView::class.java)
    }

val Activity.tv_send_chat: TextView
    get() {
        val owner = this as ViewContainer
        // tv_send_chat is typed TextView, not EditText like et_living_l_speak at the top of the
        // file, so EditText-only methods are not available on it without a cast.
        return owner.findViewByIdCached(owner, R.id.tv_send_chat, TextView::class.java)
    }

val Fragment.tv_send_chat: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_send_chat, TextView::class.java)
    }

private val ViewContainer.tv_send_chat: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_send_chat, TextView::class.java)
    }
