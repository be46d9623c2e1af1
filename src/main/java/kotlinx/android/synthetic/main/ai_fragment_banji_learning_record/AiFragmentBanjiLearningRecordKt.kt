/*
 * Gives typed access to the three views of the learning-record layout (a progress container, a
 * record list and a refresh wrapper) from an Activity, a Fragment or a ViewContainer. Every getter
 * calls findViewByIdCached on the receiver as a ViewContainer, passing the receiver again, an R.id
 * value and the expected class, so each property type must match the widget under that id. Nothing
 * is stored in this file, and each property read repeats the lookup call.
 */
package kotlinx.android.synthetic.main.ai_fragment_banji_learning_record

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Activity and Fragment variants cast the receiver to ViewContainer first. A receiver that does not
 * implement ViewContainer throws ClassCastException before any lookup happens.
 */
public val Activity.loading_layout: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout, ProgressFrameLayout::class.java)

/**
 * The Fragment is both the ViewContainer whose method runs and the first argument, as in the
 * Activity form.
 */
public val Fragment.loading_layout: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout, ProgressFrameLayout::class.java)

/**
 * This variant has no cast because the receiver is already typed as ViewContainer.
 */
private val ViewContainer.loading_layout: ProgressFrameLayout
  get() = this.findViewByIdCached(this, R.id.loading_layout, ProgressFrameLayout::class.java)

/**
 * The compiler cannot check that R.id.rv_learning_record names a RecyclerView; that agreement
 * rests on the layout.
 */
public val Activity.rv_learning_record: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_learning_record, RecyclerView::class.java)

/**
 * Fragment form of the record list, with the same cast and lookup path.
 */
public val Fragment.rv_learning_record: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_learning_record, RecyclerView::class.java)

/**
 * Being private, this form is usable only inside this file; other callers go through the Activity
 * or Fragment forms.
 */
private val ViewContainer.rv_learning_record: RecyclerView
  get() = this.findViewByIdCached(this, R.id.rv_learning_record, RecyclerView::class.java)

/**
 * smartrl is also declared for View receivers in the .view package, so the import decides which
 * form a call binds to.
 */
public val Activity.smartrl: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.smartrl, SmartRefreshLayout::class.java)

public val Fragment.smartrl: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.smartrl, SmartRefreshLayout::class.java)

private val ViewContainer.smartrl: SmartRefreshLayout
  get() = this.findViewByIdCached(this, R.id.smartrl, SmartRefreshLayout::class.java)
