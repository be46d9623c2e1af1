/*
 * Exposes the tc_dialog_one_bt_title_content layout's ids as typed, nullable properties on any
 * View. Each getter passes the receiver, an R.id constant and a Class object to
 * ViewExtensions.findViewByIdCached on every read. The Class argument fixes the declared result
 * type, so callers never cast.
 */
package kotlinx.android.synthetic.main.tc_dialog_one_bt_title_content.view

import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * This resolves against this view's own subtree through ViewExtensions.findViewByIdCached and needs no ViewContainer host.
 */
public val android.view.View.tv_action: android.widget.TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action, android.widget.TextView::class.java)

public val android.view.View.tv_content: android.widget.TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, android.widget.TextView::class.java)

public val android.view.View.tv_title: android.widget.TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, android.widget.TextView::class.java)

/**
 * v_def and v_line ask for android.view.View, so callers get only the base View API.
 */
public val android.view.View.v_def: android.view.View?
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_def, android.view.View::class.java)

public val android.view.View.v_line: android.view.View?
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, android.view.View::class.java)
