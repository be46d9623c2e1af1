package kotlinx.android.synthetic.main.ai_activity_service_status.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * This View variant uses ViewExtensions.findViewByIdCached rather than the cached lookup, so it also works on views inflated
 * outside an Activity or Fragment, such as list items.
 */
public inline val View.iv_bg: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)

/**
 * The same ids are exposed twice, once for hosts and once for views; a renamed id in the layout
 * must be renamed in both files.
 */
public inline val View.title_view: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

public inline val View.tv_bt: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bt, TextView::class.java)

public inline val View.tv_content: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)
