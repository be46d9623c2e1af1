package kotlinx.android.synthetic.main.recruit_item_recruit_job_sub.view

import android.view.View
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * This looks up the id under the receiver view through ViewExtensions.findViewByIdCached.
 */
val View.tv_job_sub: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_sub, TextView::class.java)
