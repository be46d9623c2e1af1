/*
 * Exposes five child views of a layout as typed extension properties on View, each resolving its
 * id through ViewExtensions.findViewByIdCached with the expected class.
 */
package kotlinx.android.synthetic.main.ai_dialog_knows.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * The getter is inlined, so every access repeats the lookup call at the call site.
 */
public val View.iv_knows_close: ImageView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_knows_close, ImageView::class.java)

public val View.tv_know_action: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_know_action, TextView::class.java)

public val View.tv_know_content: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_know_content, TextView::class.java)

public val View.tv_know_title: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_know_title, TextView::class.java)

/**
 * Typed as plain View, so callers get no widget-specific methods.
 */
public val View.v_replace: View
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
