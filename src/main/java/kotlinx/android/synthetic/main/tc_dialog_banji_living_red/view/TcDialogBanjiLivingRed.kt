package kotlinx.android.synthetic.main.tc_dialog_banji_living_red.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter looks the view up under the receiver by layout id and type, so the receiver must
 * contain that id; ViewExtensions is used here only as shown, with no caching stated.
 */
val View.cl_root: ConstraintLayout
   get() = ViewExtensions.findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

val View.ll_anim_root: LinearLayout
   get() = ViewExtensions.findViewByIdCached(this, R.id.ll_anim_root, LinearLayout::class.java)

val View.tv_content: TextView
   get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val View.v_click: View
   get() = ViewExtensions.findViewByIdCached(this, R.id.v_click, View::class.java)
