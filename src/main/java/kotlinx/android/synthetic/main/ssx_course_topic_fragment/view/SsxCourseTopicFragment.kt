/*
 * Gives typed access to the same five topic-layout views from any View. Each getter calls the
 * static ViewExtensions.findViewByIdCached with the receiver, a fixed id and the expected class.
 * Unlike the Activity and Fragment getters, these need no cast, so any View receiver compiles.
 */
package kotlinx.android.synthetic.main.ssx_course_topic_fragment.view

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * Lookups go through ViewExtensions.findViewByIdCached from this View; the ids come from the app_ssx module's R.
 */
val View.ssx_rv_topic_course: RecyclerView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_rv_topic_course, RecyclerView::class.java)

val View.ssx_fl_content: FrameLayout get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_fl_content, FrameLayout::class.java)

/**
 * The refresh layout, header and footer are each looked up separately by id, and every read
 * repeats the lookup.
 */
val View.ssx_srl_topic_course: SmartRefreshLayout get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_srl_topic_course, SmartRefreshLayout::class.java)

val View.ssx_header: ClassicsHeader get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_header, ClassicsHeader::class.java)

val View.ssx_footer: ClassicsFooter get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_footer, ClassicsFooter::class.java)
