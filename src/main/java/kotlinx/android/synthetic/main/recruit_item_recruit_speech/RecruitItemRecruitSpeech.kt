/*
 * Exposes the views of the recruit_item_recruit_speech layout as extension properties on Activity
 * and Fragment hosts. Every view id gets three declarations: a private getter on ViewContainer
 * that calls findViewByIdCached with an implicit receiver, and public Activity and Fragment
 * getters that make the same call after casting the host. No property stores a view, so each read
 * runs the lookup again, and any reuse is left to findViewByIdCached. The R.id constant and the
 * class argument travel together through all three declarations of an id.
 */
package kotlinx.android.synthetic.main.recruit_item_recruit_speech

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * Accessors for the recruit_item_recruit_speech layout. Activity and Fragment getters cast the
 * receiver to ViewContainer and then call findViewByIdCached with the id and the expected class. A host that
 * does not implement ViewContainer gets a ClassCastException on first access.
 */
private val ViewContainer.cl_speech: ConstraintLayout
    inline get() = findViewByIdCached(this, R.id.cl_speech, ConstraintLayout::class.java)

/**
 * The Activity getter repeats the private one's call after the cast. The private form is only
 * usable where the receiver is already typed as ViewContainer.
 */
val Activity.cl_speech: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_speech, ConstraintLayout::class.java)

/**
 * The Fragment getter passes the Fragment itself as the first argument, the same object that was
 * cast, so the receiver and the argument are always one instance.
 */
val Fragment.cl_speech: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_speech, ConstraintLayout::class.java)

/**
 * cl_speech_item is a second ConstraintLayout in the same layout, separate from cl_speech; the two
 * ids differ, so edits to one leave the other untouched.
 */
private val ViewContainer.cl_speech_item: ConstraintLayout
    inline get() = findViewByIdCached(this, R.id.cl_speech_item, ConstraintLayout::class.java)

val Activity.cl_speech_item: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_speech_item, ConstraintLayout::class.java)

val Fragment.cl_speech_item: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_speech_item, ConstraintLayout::class.java)

/**
 * ll_speech_good is looked up as a LinearLayout; if the layout swaps this widget for another
 * ViewGroup, the property type and class argument must change here and in both public getters.
 */
private val ViewContainer.ll_speech_good: LinearLayout
    inline get() = findViewByIdCached(this, R.id.ll_speech_good, LinearLayout::class.java)

val Activity.ll_speech_good: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_speech_good, LinearLayout::class.java)

val Fragment.ll_speech_good: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_speech_good, LinearLayout::class.java)

/**
 * iv_speech_good_img is typed as a plain ImageView, unlike speech_item_head further down.
 */
private val ViewContainer.iv_speech_good_img: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_speech_good_img, ImageView::class.java)

val Activity.iv_speech_good_img: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_speech_good_img, ImageView::class.java)

val Fragment.iv_speech_good_img: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_speech_good_img, ImageView::class.java)

/**
 * tv_speech_more is a TextView lookup; removing its id from the layout removes the R.id constant
 * and stops all three declarations from compiling.
 */
private val ViewContainer.tv_speech_more: TextView
    inline get() = findViewByIdCached(this, R.id.tv_speech_more, TextView::class.java)

val Activity.tv_speech_more: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_speech_more, TextView::class.java)

val Fragment.tv_speech_more: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_speech_more, TextView::class.java)

/**
 * speech_item_head is the only accessor in this file typed as SimpleDraweeView from Fresco, so
 * callers get that class's image-loading API instead of a bare ImageView.
 */
private val ViewContainer.speech_item_head: SimpleDraweeView
    inline get() = findViewByIdCached(this, R.id.speech_item_head, SimpleDraweeView::class.java)

val Activity.speech_item_head: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.speech_item_head, SimpleDraweeView::class.java)

val Fragment.speech_item_head: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.speech_item_head, SimpleDraweeView::class.java)

private val ViewContainer.speech_item_name: TextView
    inline get() = findViewByIdCached(this, R.id.speech_item_name, TextView::class.java)

val Activity.speech_item_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.speech_item_name, TextView::class.java)

val Fragment.speech_item_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.speech_item_name, TextView::class.java)

/**
 * tv_speech_time, tv_speech_num and tv_speech_title below follow the same TextView pattern, each
 * with its own R.id constant.
 */
private val ViewContainer.tv_speech_time: TextView
    inline get() = findViewByIdCached(this, R.id.tv_speech_time, TextView::class.java)

val Activity.tv_speech_time: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_speech_time, TextView::class.java)

val Fragment.tv_speech_time: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_speech_time, TextView::class.java)

private val ViewContainer.tv_speech_num: TextView
    inline get() = findViewByIdCached(this, R.id.tv_speech_num, TextView::class.java)

val Activity.tv_speech_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_speech_num, TextView::class.java)

val Fragment.tv_speech_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_speech_num, TextView::class.java)

private val ViewContainer.tv_speech_title: TextView
    inline get() = findViewByIdCached(this, R.id.tv_speech_title, TextView::class.java)

val Activity.tv_speech_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_speech_title, TextView::class.java)

val Fragment.tv_speech_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_speech_title, TextView::class.java)

/**
 * speech_item_img is an ImageView while speech_item_head is a SimpleDraweeView; keep their class
 * arguments distinct and do not swap them.
 */
private val ViewContainer.speech_item_img: ImageView
    inline get() = findViewByIdCached(this, R.id.speech_item_img, ImageView::class.java)

val Activity.speech_item_img: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.speech_item_img, ImageView::class.java)

val Fragment.speech_item_img: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.speech_item_img, ImageView::class.java)

/**
 * speech_item_title and tv_speech_title are separate ids that both resolve to TextView; their
 * names are close, so check which R.id constant an edit targets.
 */
private val ViewContainer.speech_item_title: TextView
    inline get() = findViewByIdCached(this, R.id.speech_item_title, TextView::class.java)

val Activity.speech_item_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.speech_item_title, TextView::class.java)

val Fragment.speech_item_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.speech_item_title, TextView::class.java)

private val ViewContainer.speech_item_content: TextView
    inline get() = findViewByIdCached(this, R.id.speech_item_content, TextView::class.java)

/**
 * Each read of this property calls findViewByIdCached again, so code that touches
 * speech_item_content many times in one bind can hold the returned TextView in a local.
 */
val Activity.speech_item_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.speech_item_content, TextView::class.java)

/**
 * Like every Fragment getter here, this one needs the Fragment to implement ViewContainer, or the
 * cast fails at the first read.
 */
val Fragment.speech_item_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.speech_item_content, TextView::class.java)
