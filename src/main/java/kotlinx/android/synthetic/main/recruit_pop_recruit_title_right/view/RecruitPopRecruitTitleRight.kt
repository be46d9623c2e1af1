package kotlinx.android.synthetic.main.recruit_pop_recruit_title_right.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter delegates to ViewExtensions.findViewByIdCached with the receiver, a layout id and the expected class, so the id
 * must name a view of that class inside this view's layout. The property is inline, so the lookup
 * runs at every read rather than being stored here.
 */
public inline val View.iv_arrow: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_arrow, ImageView::class.java)

public inline val View.iv_title_pop_red: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_title_pop_red, ImageView::class.java)

public inline val View.ll_job_recommend: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_job_recommend, LinearLayout::class.java)

public inline val View.ll_record: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_record, LinearLayout::class.java)

public inline val View.ll_resume: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_resume, LinearLayout::class.java)

public inline val View.tv_recruit_resume_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_recruit_resume_title, TextView::class.java)

public inline val View.v_content: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_content, View::class.java)

public inline val View.v_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

public inline val View.v_line1: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line1, View::class.java)

public inline val View.v_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
