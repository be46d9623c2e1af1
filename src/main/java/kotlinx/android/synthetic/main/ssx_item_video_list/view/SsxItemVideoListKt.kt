/*
 * Gives any View the same seven properties as the Activity and Fragment accessors, passing the
 * View straight to ViewExtensions.findViewByIdCached with the R.id constant and expected class,
 * with no ViewContainer cast.
 */
@file:JvmName("SsxItemVideoListKt")

package kotlinx.android.synthetic.main.ssx_item_video_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * The ConstraintLayout class argument has to agree with the Activity version for the same id.
 */
public val View.cl_ssx_video_list: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_ssx_video_list,
  ConstraintLayout::class.java)

public val View.iv_identity: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_identity, ImageView::class.java)

public val View.iv_ssx_video_item_cover: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_ssx_video_item_cover, ImageView::class.java)

/**
 * Keeps the mixed-case id tv_playNum as R.id spells it.
 */
public val View.tv_playNum: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_playNum, TextView::class.java)

public val View.tv_ssx_video_list_learning_count: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_ssx_video_list_learning_count,
  TextView::class.java)

public val View.tv_ssx_video_list_progress: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_ssx_video_list_progress, TextView::class.java)

/**
 * Resolved from whatever View is the receiver, such as an item's root view.
 */
public val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)
