/*
 * Exposes views of one layout as extension properties on any View, so code holding a root view can
 * reach each child by name. Every getter passes its receiver as the search root, together with an
 * id from R.id and a class token, to ViewExtensions.findViewByIdCached, and returns the result
 * under the declared type. Because the getters are inline, their bodies are copied into each
 * caller, so a changed id or type takes effect only where callers are recompiled.
 */
package kotlinx.android.synthetic.main.ai_activity_search_classes.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewExtensions
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Each read goes through ViewExtensions.findViewByIdCached with this view as root, so the lookup runs again on every access;
 * keep a local reference when a view is used several times.
 */
public inline val View.cl_history: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_history, ConstraintLayout::class.java)

public inline val View.cl_result: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_result, ConstraintLayout::class.java)

/**
 * The class token always matches the declared type (EditText here), so a widget with this id in
 * the layout must be an EditText or a subclass of it.
 */
public inline val View.et_search: EditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.et_search, EditText::class.java)

public inline val View.iv_del: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_del, ImageView::class.java)

public inline val View.iv_search: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_search, ImageView::class.java)

public inline val View.iv_search_his_del: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_search_his_del, ImageView::class.java)

public inline val View.rlv_search_classes: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rlv_search_classes, RecyclerView::class.java)

/**
 * ProgressFrameLayout comes from the tool_core module, so the layout must declare that class at
 * state_search for the declared type to hold.
 */
public inline val View.state_search: ProgressFrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.state_search, ProgressFrameLayout::class.java)

/**
 * TagFlowLayout is a type from the com.zhy flow-layout library, so callers get its tag API
 * directly without casting.
 */
public inline val View.tfl_tag: TagFlowLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.tfl_tag, TagFlowLayout::class.java)

public inline val View.tv_cancel: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

public inline val View.tv_search_his: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_search_his, TextView::class.java)

/**
 * Typed as plain View with View::class.java, so any widget at this id fits, but callers only get
 * the base View API.
 */
public inline val View.v_title_place: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_title_place, View::class.java)
