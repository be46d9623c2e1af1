package kotlinx.android.synthetic.main.recruit_recruit_view_resume_work_experience_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * These View receivers use ViewExtensions.findViewByIdCached instead of the ViewContainer cache path, so any View can call them without
 * casting; the ids duplicate the Activity and Fragment properties in the sibling package, and only
 * the import chooses which set applies.
 */
public inline val View.iv_quan: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_quan, ImageView::class.java)

public inline val View.rl_item_work_content: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_item_work_content, RelativeLayout::class.java)

public inline val View.tv_company_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

public inline val View.tv_date: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_date, TextView::class.java)

public inline val View.tv_gznr: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_gznr, TextView::class.java)

public inline val View.tv_job_content: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_content, TextView::class.java)

public inline val View.tv_job_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)

public inline val View.tv_work_type: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_work_type, TextView::class.java)

/**
 * Line views are typed View; changing the class argument here must match the element type in the
 * layout.
 */
public inline val View.view_bottom_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_bottom_line, View::class.java)

public inline val View.view_middle_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_middle_line, View::class.java)

public inline val View.view_top_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_top_line, View::class.java)
