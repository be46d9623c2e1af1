/*
 * Gives View receivers the same six ids that the Activity and Fragment accessors of
 * ai_pop_tbook_read expose, with no ViewContainer needed. Each getter hands its receiver, an R.id
 * and a class literal to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ai_pop_tbook_read.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

public val View.iv_arrow: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_arrow, ImageView::class.java)

/**
 * Despite the tv_ prefix, this id is typed LinearLayout, and the type must match the layout's
 * widget.
 */
public val View.tv_text_hasread: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_text_hasread, LinearLayout::class.java)

public val View.tv_text_unread: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_text_unread, LinearLayout::class.java)

public val View.v_content: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_content, View::class.java)

public val View.v_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

public val View.v_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
