package kotlinx.android.synthetic.main.ai_dialog_work_report.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each accessor passes its receiver, a layout id and the expected class to ViewExtensions.findViewByIdCached, so the declared
 * type must match the widget declared under that id in the layout. The call runs on every property
 * read, so code that reads the same view repeatedly can keep it in a local.
 */
public val View.work_report_close: AppCompatImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_close, AppCompatImageView::class.java)

public val View.work_report_guide: AppCompatImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_guide, AppCompatImageView::class.java)

public val View.work_report_item_bg_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_item_bg_cl, ConstraintLayout::class.java)

public val View.work_report_item_icon: AppCompatImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_item_icon, AppCompatImageView::class.java)

public val View.work_report_item_no_topic_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_item_no_topic_cl, ConstraintLayout::class.java)

public val View.work_report_item_no_topic_tv: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_item_no_topic_tv, AppCompatTextView::class.java)

public val View.work_report_item_right_num: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_item_right_num, AppCompatTextView::class.java)

public val View.work_report_item_total_right: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_item_total_right, AppCompatTextView::class.java)

public val View.work_report_item_total_topic: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_item_total_topic, AppCompatTextView::class.java)

public val View.work_report_page_num: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_page_num, AppCompatTextView::class.java)

public val View.work_report_title: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_title, AppCompatTextView::class.java)

/**
 * The class passed here is ViewPager2, so the view with this id must be a ViewPager2 or a subclass
 * of it.
 */
public val View.work_report_vp: ViewPager2
    get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_vp, ViewPager2::class.java)
