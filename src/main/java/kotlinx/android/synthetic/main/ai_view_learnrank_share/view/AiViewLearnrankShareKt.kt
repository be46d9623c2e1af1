/*
 * Mirrors the share layout's host properties for a plain View receiver, with one getter per id.
 * Each getter calls ViewExtensions.findViewByIdCached directly with the receiver, the R.id
 * constant and the widget class, without the ViewContainer cast that the Activity and Fragment
 * forms use. The ids and types here match the host file one for one, so an edit to either file
 * should be repeated in the other.
 */
package kotlinx.android.synthetic.main.ai_view_learnrank_share.view

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * This is the View-receiver form for the share layout. It works on any View containing these ids,
 * including one that is not attached to a ViewContainer host.
 */
public val View.ai_rankshare_studytime: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_rankshare_studytime, TextView::class.java)

public val View.ai_rankshare_zan: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_rankshare_zan, ImageView::class.java)

public val View.ai_rankshare_znum: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_rankshare_znum, TextView::class.java)

public val View.ai_sdv_level_biaoshi: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_sdv_level_biaoshi, SimpleDraweeView::class.java)

public val View.ai_v_cl_info: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_v_cl_info, ConstraintLayout::class.java)

public val View.ai_v_iv_bj: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_v_iv_bj, ImageView::class.java)

public val View.ai_v_rv_list: ListView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_v_rv_list, ListView::class.java)

public val View.ai_v_sd_head: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_v_sd_head, SimpleDraweeView::class.java)

public val View.ai_v_tv_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_v_tv_name, TextView::class.java)

/**
 * These names match the Activity and Fragment forms but live in a different package, so the
 * caller's import decides which receiver form is used.
 */
public val View.ai_v_tv_rank: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_v_tv_rank, TextView::class.java)
