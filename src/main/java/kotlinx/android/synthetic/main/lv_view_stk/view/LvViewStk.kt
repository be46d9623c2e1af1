package kotlinx.android.synthetic.main.lv_view_stk.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

/**
 * These View forms mirror the Activity/Fragment getters for the same layout ids but go through
 * ViewExtensions.findViewByIdCached instead of a cache tied to a ViewContainer. They work on any View whose hierarchy holds the id,
 * such as an inflated item or included layout.
 */
public inline val View.iv_leftbotton: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_leftbotton, ImageView::class.java)

public inline val View.iv_rightbotton: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_rightbotton, ImageView::class.java)

public inline val View.iv_skt_title: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_skt_title, ImageView::class.java)

public inline val View.lin_content: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.lin_content, LinearLayout::class.java)

/**
 * The name matches the Activity/Fragment getter in the sibling package. Importing both packages
 * together makes the call ambiguous.
 */
public inline val View.parent_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.parent_layout, RelativeLayout::class.java)

public inline val View.pro: ProgressBar
  get() = ViewExtensions.findViewByIdCached(this, R.id.pro, ProgressBar::class.java)

public inline val View.r_historys: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.r_historys, RecyclerView::class.java)

/**
 * Only View is promised here, so there is no narrower type to rely on without a cast.
 */
public inline val View.r_progress: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.r_progress, View::class.java)

public inline val View.rv_stk_selector: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.rv_stk_selector, RecyclerView::class.java)

public inline val View.tv_submit: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_submit, TextView::class.java)
