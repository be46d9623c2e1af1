package kotlinx.android.synthetic.main.kb_dialog_insurance_compensation.view

import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * These accessors are looked up on whatever View they are called on, so the receiver must be a
 * view whose subtree holds these ids.
 */
@Suppress(
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNCHECKED_CAST",
    "unused",
    "UnusedImport",
)
/**
 * Each read repeats the lookup through ViewExtensions.findViewByIdCached; keep the result in a local if it is used several
 * times.
 */
public inline val View.tv_know: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_know, TextView::class.java)

public inline val View.tv_content: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public inline val View.sv_middle: ScrollView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sv_middle, ScrollView::class.java)

public inline val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)
