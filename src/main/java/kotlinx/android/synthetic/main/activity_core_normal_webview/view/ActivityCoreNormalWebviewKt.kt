/*
 * Gives any View a getter for each of these layout ids in com.evdanix.tool_core.R. Each getter
 * hands the receiver, the id and the expected widget class to ViewExtensions.findViewByIdCached
 * and returns the result as that class. The getters keep no state of their own and can be called
 * in any order.
 */
package kotlinx.android.synthetic.main.activity_core_normal_webview.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * The layout id and the expected view class go together to ViewExtensions.findViewByIdCached, so the id and the return type
 * must change together.
 */
public inline fun View.getRl_back(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java)

public inline fun View.getRl_content(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

public inline fun View.getRl_content_layout(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

public inline fun View.getRl_title_layout(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java)

public inline fun View.getTv_jpush_zx(): TextView = ViewExtensions.findViewByIdCached(this, R.id.tv_jpush_zx, TextView::class.java)

public inline fun View.getTv_title(): TextView = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * These are public inline functions, so each call site gets its own copy of the id and class, and
 * callers must be recompiled to pick up a change.
 */
public inline fun View.getTv_title_right(): TextView = ViewExtensions.findViewByIdCached(this, R.id.tv_title_right, TextView::class.java)
