package kotlinx.android.synthetic.main.ai_activity_teacher_dialogue_list.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * This view-scoped form finds ids inside any inflated View, such as a list item, with no ViewContainer cast.
 */
public val View.rlv_tdl_list: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rlv_tdl_list, RecyclerView::class.java)

/**
 * The same state_layout name exists for Activity and Fragment; the import picks which one applies.
 */
public val View.state_layout: ProgressFrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)

public val View.tdl_title: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tdl_title, TitleView::class.java)
