package kotlinx.android.synthetic.main.tp_activity_search_video

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cytavel.kace.a_2
import duia.duiaapp.wulivideo.R

/**
 * The views of layout tp_activity_search_video (the teacher-says search screen); the host must
 * implement a_2 (AndroidExtensions) or the cast throws.
 */

val Activity.v_t_bar: android.view.View
    get() = (this as a_2).v_t_bar

val Fragment.v_t_bar: android.view.View
    get() = (this as a_2).v_t_bar

private val a_2.v_t_bar: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_t_bar, android.view.View::class.java)

val Activity.con_search_top: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as a_2).con_search_top

val Fragment.con_search_top: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as a_2).con_search_top

private val a_2.con_search_top: androidx.constraintlayout.widget.ConstraintLayout
    inline get() = this.findViewByIdCached(this, R.id.con_search_top, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val Activity.et_search: android.widget.EditText
    get() = (this as a_2).et_search

val Fragment.et_search: android.widget.EditText
    get() = (this as a_2).et_search

private val a_2.et_search: android.widget.EditText
    inline get() = this.findViewByIdCached(this, R.id.et_search, android.widget.EditText::class.java)

val Activity.iv_del: android.widget.ImageView
    get() = (this as a_2).iv_del

val Fragment.iv_del: android.widget.ImageView
    get() = (this as a_2).iv_del

private val a_2.iv_del: android.widget.ImageView
    inline get() = this.findViewByIdCached(this, R.id.iv_del, android.widget.ImageView::class.java)

val Activity.tv_cancel: android.widget.TextView
    get() = (this as a_2).tv_cancel

val Fragment.tv_cancel: android.widget.TextView
    get() = (this as a_2).tv_cancel

private val a_2.tv_cancel: android.widget.TextView
    inline get() = this.findViewByIdCached(this, R.id.tv_cancel, android.widget.TextView::class.java)

val Activity.cl_history: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as a_2).cl_history

val Fragment.cl_history: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as a_2).cl_history

private val a_2.cl_history: androidx.constraintlayout.widget.ConstraintLayout
    inline get() = this.findViewByIdCached(this, R.id.cl_history, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val Activity.iv_search_his_del: android.widget.ImageView
    get() = (this as a_2).iv_search_his_del

val Fragment.iv_search_his_del: android.widget.ImageView
    get() = (this as a_2).iv_search_his_del

private val a_2.iv_search_his_del: android.widget.ImageView
    inline get() = this.findViewByIdCached(this, R.id.iv_search_his_del, android.widget.ImageView::class.java)

val Activity.tfl_tag: com.zhy.view.flowlayout.TagFlowLayout
    get() = (this as a_2).tfl_tag

val Fragment.tfl_tag: com.zhy.view.flowlayout.TagFlowLayout
    get() = (this as a_2).tfl_tag

private val a_2.tfl_tag: com.zhy.view.flowlayout.TagFlowLayout
    inline get() = this.findViewByIdCached(this, R.id.tfl_tag, com.zhy.view.flowlayout.TagFlowLayout::class.java)

val Activity.cl_result: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as a_2).cl_result

val Fragment.cl_result: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as a_2).cl_result

private val a_2.cl_result: androidx.constraintlayout.widget.ConstraintLayout
    inline get() = this.findViewByIdCached(this, R.id.cl_result, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val Activity.frame_search_tp: android.widget.FrameLayout
    get() = (this as a_2).frame_search_tp

val Fragment.frame_search_tp: android.widget.FrameLayout
    get() = (this as a_2).frame_search_tp

private val a_2.frame_search_tp: android.widget.FrameLayout
    inline get() = this.findViewByIdCached(this, R.id.frame_search_tp, android.widget.FrameLayout::class.java)

val Activity.state_search: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = (this as a_2).state_search

val Fragment.state_search: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = (this as a_2).state_search

private val a_2.state_search: com.evdanix.tool_core.view.ProgressFrameLayout
    inline get() = this.findViewByIdCached(this, R.id.state_search, com.evdanix.tool_core.view.ProgressFrameLayout::class.java)
