/*
 * Gives any View access to its tv_recruit_job_main TextView through
 * ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.recruit_item_recruit_job_dialogmain.view

import android.view.View
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

val View.tv_recruit_job_main: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_recruit_job_main, TextView::class.java)
