package kotlinx.android.synthetic.main.lv_view_dg.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

/**
 * The getter returns a view typed as RelativeLayout, looked up by id on this View through ViewExtensions.findViewByIdCached;
 * the id must name a RelativeLayout in the layout this view holds.
 */
public val View.dg_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.dg_layout, RelativeLayout::class.java)

public val View.iv_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val View.rv_dg_content: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.rv_dg_content, RecyclerView::class.java)

public val View.tv_record_dg_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_dg_title, TextView::class.java)

public val View.v_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)
