/*
 * Extension properties that let any View holding the rank item layout fetch its child views by
 * resource id. Each getter passes the receiver, one R.id constant and the expected widget class to
 * ViewExtensions.findViewByIdCached, so the lookup call runs on every property read and returns
 * the declared property type.
 */
package kotlinx.android.synthetic.main.ai_view_learnrank_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

public val View.ai_rank_item_beat: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_rank_item_beat, TextView::class.java)

/**
 * The head image and sdv_level_biaoshi are typed as SimpleDraweeView, the Fresco image view,
 * rather than a plain ImageView, and the class argument must name the same type.
 */
public val View.ai_rank_item_head: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_rank_item_head, SimpleDraweeView::class.java)

public val View.ai_rank_item_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_rank_item_name, TextView::class.java)

public val View.ai_rank_item_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_rank_item_num, TextView::class.java)

public val View.ai_rank_item_numimg: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_rank_item_numimg, ImageView::class.java)

public val View.ai_rank_item_studytime: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_rank_item_studytime, TextView::class.java)

public val View.ai_rank_item_zan: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_rank_item_zan, ImageView::class.java)

public val View.sdv_level_biaoshi: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_level_biaoshi, SimpleDraweeView::class.java)
