/*
 * Gives typed access to the five views of the class-report layout (list, footer, progress
 * container, refresh wrapper and divider line), each through an Activity, a Fragment and a private
 * ViewContainer form. Every form resolves through ViewContainer.findViewByIdCached with an id and
 * a class literal, so each property read repeats the lookup call. No state lives in this file.
 */
package kotlinx.android.synthetic.main.ai_fragment_banji_report

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/**
 * The cast to ViewContainer throws ClassCastException for an Activity that does not implement ViewContainer. The id
 * and class literal must match the RecyclerView in this layout.
 */
public val Activity.ai_report_rc_list: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_report_rc_list, RecyclerView::class.java)

/**
 * Same cast and lookup as the Activity form, with the Fragment itself as the first argument.
 */
public val Fragment.ai_report_rc_list: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_report_rc_list, RecyclerView::class.java)

/**
 * Private, so only code in this file can use the ViewContainer form.
 */
private val ViewContainer.ai_report_rc_list: RecyclerView
  get() = this.findViewByIdCached(this, R.id.ai_report_rc_list, RecyclerView::class.java)

/**
 * Requested as ClassicsFooter, so the widget under footer_classes must be a ClassicsFooter for the
 * typed result to hold.
 */
public val Activity.footer_classes: ClassicsFooter
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.footer_classes, ClassicsFooter::class.java)

public val Fragment.footer_classes: ClassicsFooter
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.footer_classes, ClassicsFooter::class.java)

private val ViewContainer.footer_classes: ClassicsFooter
  get() = this.findViewByIdCached(this, R.id.footer_classes, ClassicsFooter::class.java)

/**
 * Same ProgressFrameLayout type that the learning-record layout exposes as loading_layout, but
 * under the separate id progressLoading.
 */
public val Activity.progressLoading: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.progressLoading, ProgressFrameLayout::class.java)

public val Fragment.progressLoading: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.progressLoading, ProgressFrameLayout::class.java)

private val ViewContainer.progressLoading: ProgressFrameLayout
  get() = this.findViewByIdCached(this, R.id.progressLoading, ProgressFrameLayout::class.java)

/**
 * The property name repeats the layout id verbatim, so renaming the id means renaming this
 * property and its two siblings.
 */
public val Activity.srl_refesh_classrecord: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.srl_refesh_classrecord, SmartRefreshLayout::class.java)

public val Fragment.srl_refesh_classrecord: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.srl_refesh_classrecord, SmartRefreshLayout::class.java)

private val ViewContainer.srl_refesh_classrecord: SmartRefreshLayout
  get() = this.findViewByIdCached(this, R.id.srl_refesh_classrecord, SmartRefreshLayout::class.java)

/**
 * Typed as plain View, so callers get only View members, whatever widget the layout places under
 * v_line.
 */
public val Activity.v_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

public val Fragment.v_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

/**
 * Like every private form here, it calls findViewByIdCached on itself and passes itself as the
 * first argument.
 */
private val ViewContainer.v_line: View
  get() = this.findViewByIdCached(this, R.id.v_line, View::class.java)
