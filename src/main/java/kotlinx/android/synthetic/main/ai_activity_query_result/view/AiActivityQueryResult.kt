/*
 * Typed accessors for views of the query result layout, each an extension property on any View
 * that passes the receiver, an R.id constant and the expected widget class to
 * ViewExtensions.findViewByIdCached. The file holds no state of its own. Extension properties
 * cannot have a backing field, so reading a property twice, such as view.tv_title, makes two calls
 * to that helper.
 */
package kotlinx.android.synthetic.main.ai_activity_query_result.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter looks the id up under the receiver view through ViewExtensions.findViewByIdCached; the view must contain that id
 * with the requested widget type.
 */
public val View.ai_ranking_share: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_ranking_share, View::class.java)

/**
 * iv_back is also declared in the roll class accessors with the same View receiver and ImageView
 * type, so a file that imports both packages must alias one of them or the name is ambiguous.
 */
public val View.iv_back: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_back, ImageView::class.java)

public val View.iv_title_share: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_title_share, ImageView::class.java)

public val View.iv_top: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_top, ImageView::class.java)

public val View.iv_warn: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_warn, ImageView::class.java)

public val View.ll_title_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_title_layout, RelativeLayout::class.java)

public val View.rl_content: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

public val View.rl_content_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

public val View.rl_title_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java)

public val View.tv_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val View.view_top: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_top, View::class.java)
