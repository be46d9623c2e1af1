package kotlinx.android.synthetic.main.ai_pop_tbook_readts.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each read goes through ViewExtensions.findViewByIdCached with this view as the root, so the id must exist under it and the
 * found view must be an ImageView.
 */
public val View.img_top_left: ImageView
	get() = ViewExtensions.findViewByIdCached(this, R.id.img_top_left, ImageView::class.java)

public val View.img_top_right: ImageView
	get() = ViewExtensions.findViewByIdCached(this, R.id.img_top_right, ImageView::class.java)

public val View.rl_content: RelativeLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

public val View.rl_top: RelativeLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

public val View.tv_content: TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)
