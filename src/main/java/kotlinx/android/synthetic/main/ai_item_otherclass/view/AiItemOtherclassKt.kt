/*
 * Exposes five child views of an item layout as properties on any View; each getter passes the
 * receiver, a resource id and the expected widget class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ai_item_otherclass.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * The type is nullable, so callers must handle a receiver view that does not contain this id.
 */
val View.c_content_layout: ConstraintLayout?
    get() = ViewExtensions.findViewByIdCached(this, R.id.c_content_layout, ConstraintLayout::class.java)

val View.tv_classname: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_classname, TextView::class.java)

val View.tv_date: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_date, TextView::class.java)

val View.tv_line: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_line, TextView::class.java)

val View.tv_teacher_name: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)
