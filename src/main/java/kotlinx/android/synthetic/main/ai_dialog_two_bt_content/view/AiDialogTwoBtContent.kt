/*
 * Extension properties on View for the two-button dialog's child views, each passing its R.id
 * constant and expected class to ViewExtensions.findViewByIdCached. The package without .view
 * offers the same names on Activity and Fragment by casting them to ViewContainer.
 */
package kotlinx.android.synthetic.main.ai_dialog_two_bt_content.view

import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

public inline val View.tv_action_left: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

public inline val View.tv_action_right: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

/**
 * The storage-location view package has a LinearLayout tv_content, so only one of the two packages
 * can be star-imported per file.
 */
public inline val View.tv_content: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public inline val View.v_def: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_def, View::class.java)

public inline val View.v_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

public inline val View.v_line_two: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_two, View::class.java)

public inline val View.v_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
