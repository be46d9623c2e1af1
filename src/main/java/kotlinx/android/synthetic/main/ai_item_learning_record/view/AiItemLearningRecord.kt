package kotlinx.android.synthetic.main.ai_item_learning_record.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each accessor looks up its id under the receiver View through ViewExtensions.findViewByIdCached and returns it as the given
 * class, so it only resolves once this item layout has been inflated into the receiver.
 */
public val View.iv_left: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_left, ImageView::class.java)

public val View.ll_content: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_content, LinearLayout::class.java)

public val View.ll_more: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_more, LinearLayout::class.java)

public val View.tv_bottom: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bottom, TextView::class.java)

public val View.tv_date: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_date, TextView::class.java)

public val View.tv_middle: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_middle, TextView::class.java)

public val View.tv_top: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_top, TextView::class.java)

public val View.view_bottom: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_bottom, View::class.java)
