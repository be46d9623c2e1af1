/*
 * Exposes the views of layout tp_activity_search_video in two layers. For each id, a private
 * extension on ViewContainer does the work by calling findViewByIdCached with the receiver, the
 * R.id and the expected class. Public Activity and Fragment properties of the same name cast their
 * receiver to ViewContainer and read that private property. The private getters are inline, so
 * their body is copied into the public ones and the runtime path equals a direct
 * findViewByIdCached call. Types are written fully qualified instead of imported.
 */
package kotlinx.android.synthetic.main.tp_activity_search_video

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.wulivideo.R

/**
 * The views of layout tp_activity_search_video (the teacher-says search screen); the host must
 * implement ViewContainer (AndroidExtensions) or the cast throws.
 */

val Activity.v_t_bar: android.view.View
    get() = (this as ViewContainer).v_t_bar

/**
 * The cast is what selects the private ViewContainer overload; written as this.v_t_bar on a
 * Fragment, the call would resolve to this same getter and recurse without end.
 */
val Fragment.v_t_bar: android.view.View
    get() = (this as ViewContainer).v_t_bar

/**
 * Being private, the ViewContainer form stays out of the public API, so outside code reads these
 * views only through an Activity or a Fragment.
 */
private val ViewContainer.v_t_bar: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_t_bar, android.view.View::class.java)

val Activity.con_search_top: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).con_search_top

val Fragment.con_search_top: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).con_search_top

private val ViewContainer.con_search_top: androidx.constraintlayout.widget.ConstraintLayout
    inline get() = this.findViewByIdCached(this, R.id.con_search_top, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * EditText is the class handed to findViewByIdCached, so callers get the text-editing API
 * directly.
 */
val Activity.et_search: android.widget.EditText
    get() = (this as ViewContainer).et_search

val Fragment.et_search: android.widget.EditText
    get() = (this as ViewContainer).et_search

private val ViewContainer.et_search: android.widget.EditText
    inline get() = this.findViewByIdCached(this, R.id.et_search, android.widget.EditText::class.java)

val Activity.iv_del: android.widget.ImageView
    get() = (this as ViewContainer).iv_del

val Fragment.iv_del: android.widget.ImageView
    get() = (this as ViewContainer).iv_del

private val ViewContainer.iv_del: android.widget.ImageView
    inline get() = this.findViewByIdCached(this, R.id.iv_del, android.widget.ImageView::class.java)

val Activity.tv_cancel: android.widget.TextView
    get() = (this as ViewContainer).tv_cancel

val Fragment.tv_cancel: android.widget.TextView
    get() = (this as ViewContainer).tv_cancel

private val ViewContainer.tv_cancel: android.widget.TextView
    inline get() = this.findViewByIdCached(this, R.id.tv_cancel, android.widget.TextView::class.java)

val Activity.cl_history: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_history

val Fragment.cl_history: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_history

/**
 * cl_history and cl_result are both ConstraintLayout, so swapping them still compiles.
 */
private val ViewContainer.cl_history: androidx.constraintlayout.widget.ConstraintLayout
    inline get() = this.findViewByIdCached(this, R.id.cl_history, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val Activity.iv_search_his_del: android.widget.ImageView
    get() = (this as ViewContainer).iv_search_his_del

val Fragment.iv_search_his_del: android.widget.ImageView
    get() = (this as ViewContainer).iv_search_his_del

private val ViewContainer.iv_search_his_del: android.widget.ImageView
    inline get() = this.findViewByIdCached(this, R.id.iv_search_his_del, android.widget.ImageView::class.java)

/**
 * TagFlowLayout comes from the flowlayout library; its tag adapter is set by the code that reads
 * this property.
 */
val Activity.tfl_tag: com.zhy.view.flowlayout.TagFlowLayout
    get() = (this as ViewContainer).tfl_tag

val Fragment.tfl_tag: com.zhy.view.flowlayout.TagFlowLayout
    get() = (this as ViewContainer).tfl_tag

/**
 * Like the other private getters, this one has no cast of its own; it runs only on a receiver
 * already typed as ViewContainer.
 */
private val ViewContainer.tfl_tag: com.zhy.view.flowlayout.TagFlowLayout
    inline get() = this.findViewByIdCached(this, R.id.tfl_tag, com.zhy.view.flowlayout.TagFlowLayout::class.java)

val Activity.cl_result: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_result

val Fragment.cl_result: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_result

private val ViewContainer.cl_result: androidx.constraintlayout.widget.ConstraintLayout
    inline get() = this.findViewByIdCached(this, R.id.cl_result, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val Activity.frame_search_tp: android.widget.FrameLayout
    get() = (this as ViewContainer).frame_search_tp

val Fragment.frame_search_tp: android.widget.FrameLayout
    get() = (this as ViewContainer).frame_search_tp

private val ViewContainer.frame_search_tp: android.widget.FrameLayout
    inline get() = this.findViewByIdCached(this, R.id.frame_search_tp, android.widget.FrameLayout::class.java)

/**
 * state_search is a ProgressFrameLayout from tool_core, the same class that the mock order layout
 * exposes as loading_layout.
 */
val Activity.state_search: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = (this as ViewContainer).state_search

val Fragment.state_search: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = (this as ViewContainer).state_search

private val ViewContainer.state_search: com.evdanix.tool_core.view.ProgressFrameLayout
    inline get() = this.findViewByIdCached(this, R.id.state_search, com.evdanix.tool_core.view.ProgressFrameLayout::class.java)
