package kotlinx.android.synthetic.main.ai_dialog_two_bt_title.view

import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Lookup runs through ViewExtensions.findViewByIdCached on this View alone, so the id must lie in this view's own tree. Names
 * match the Activity and Fragment properties, but this package reaches views inflated from the
 * layout outside an Activity or Fragment.
 */
public val View.tv_action_left: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

public val View.tv_action_right: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

public val View.tv_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val View.v_def: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_def, View::class.java)

public val View.v_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

public val View.v_line_two: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_two, View::class.java)

/**
 * The caller must import only one of the view or Activity packages for these names.
 */
public val View.v_replace: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
