/*
 * Looks up the same nine ids as the parent package, but starting from any View receiver rather
 * than from an Activity or Fragment. Each inline getter calls the top-level findViewByIdCached
 * with the receiver, the R.id constant and the widget class. No cast to AndroidExtensionsBase is
 * needed, and no field holds the result. The property names repeat those of the parent package, so
 * the caller's import decides which set applies.
 */
package kotlinx.android.synthetic.main.ai_class_wrong_more_popupwindow.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.findViewByIdCached

public inline val View.imageView: ImageView
    get() = findViewByIdCached(this, R.id.imageView, ImageView::class.java)

public inline val View.imageView2: ImageView
    get() = findViewByIdCached(this, R.id.imageView2, ImageView::class.java)

public inline val View.qbank_cl_more_wrong_clear: ConstraintLayout
    get() = findViewByIdCached(this, R.id.qbank_cl_more_wrong_clear, ConstraintLayout::class.java)

public inline val View.qbank_cl_more_wrong_export: ConstraintLayout
    get() = findViewByIdCached(this, R.id.qbank_cl_more_wrong_export, ConstraintLayout::class.java)

public inline val View.qbank_cl_more_wrong_right_remove: ConstraintLayout
    get() = findViewByIdCached(this, R.id.qbank_cl_more_wrong_right_remove, ConstraintLayout::class.java)

public inline val View.qbank_iv_more_wrong_right_remove_state: ImageView
    get() = findViewByIdCached(this, R.id.qbank_iv_more_wrong_right_remove_state, ImageView::class.java)

public inline val View.textView: TextView
    get() = findViewByIdCached(this, R.id.textView, TextView::class.java)

public inline val View.textView1: TextView
    get() = findViewByIdCached(this, R.id.textView1, TextView::class.java)

public inline val View.textView2: TextView
    get() = findViewByIdCached(this, R.id.textView2, TextView::class.java)
