/*
 * Gives any View the same typed video-list lookups as the Activity and Fragment getters. Each id
 * is resolved from the receiver view itself with ViewExtensions.findViewByIdCached, so no
 * ViewContainer cast is involved.
 */
package kotlinx.android.synthetic.main.ssx_activity_video_list.view

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Each getter here resolves its id from the receiver view through ViewExtensions.findViewByIdCached, passing the class it
 * expects back.
 */
public val View.rv_video_list: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rv_video_list, RecyclerView::class.java)

public val View.ssx_video_list_content_fl: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_video_list_content_fl, FrameLayout::class.java)

public val View.ssx_video_list_srl_list: SmartRefreshLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_video_list_srl_list, SmartRefreshLayout::class.java)

/**
 * Typed as plain View, matching the View class passed as the expected type.
 */
public val View.tb_video_list: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.tb_video_list, View::class.java)
