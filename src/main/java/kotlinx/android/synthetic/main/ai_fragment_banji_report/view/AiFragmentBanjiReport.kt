package kotlinx.android.synthetic.main.ai_fragment_banji_report.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/**
 * Each access calls ViewExtensions.findViewByIdCached again with this View, the id and the expected class. No result is stored
 * here, so hoist the value into a local when it is used repeatedly.
 */
public val View.ai_report_rc_list: RecyclerView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_rc_list, RecyclerView::class.java)

public val View.footer_classes: ClassicsFooter
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.footer_classes, ClassicsFooter::class.java)

public val View.progressLoading: ProgressFrameLayout
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.progressLoading, ProgressFrameLayout::class.java)

public val View.srl_refesh_classrecord: SmartRefreshLayout
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.srl_refesh_classrecord, SmartRefreshLayout::class.java)

public val View.v_line: View
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)
