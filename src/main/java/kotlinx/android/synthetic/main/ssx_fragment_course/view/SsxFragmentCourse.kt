/*
 * View-receiver versions of the course layout lookups. Each property hands the receiver view, an
 * R.id constant and a widget class to ViewExtensions.findViewByIdCached, so no Activity or
 * Fragment cast is involved and any View can be the search root.
 */
package kotlinx.android.synthetic.main.ssx_fragment_course.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

public val View.ssx_fl_content: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_fl_content, FrameLayout::class.java)

public val View.ssx_footer: ClassicsFooter
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_footer, ClassicsFooter::class.java)

public val View.ssx_rv_course: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_rv_course, RecyclerView::class.java)

/**
 * Typed as the library's SmartRefreshLayout, so refresh settings can be changed on the result
 * without another cast.
 */
public val View.ssx_srl_course: SmartRefreshLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_srl_course, SmartRefreshLayout::class.java)

public val View.ssx_tv_course: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_course, TextView::class.java)
