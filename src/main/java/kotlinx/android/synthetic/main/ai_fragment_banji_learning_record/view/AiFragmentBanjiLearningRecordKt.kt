package kotlinx.android.synthetic.main.ai_fragment_banji_learning_record.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * View variants need no cast, since ViewExtensions.findViewByIdCached accepts any View together with the id and the expected
 * class.
 */
public val View.loading_layout: ProgressFrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.loading_layout, ProgressFrameLayout::class.java)

public val View.rv_learning_record: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rv_learning_record, RecyclerView::class.java)

public val View.smartrl: SmartRefreshLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.smartrl, SmartRefreshLayout::class.java)
