package kotlinx.android.synthetic.main.recruit_item_recruit_job_dialogmain

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * The cast means this only works on an Activity that also implements ViewContainer; any other Activity fails
 * with ClassCastException.
 */
val Activity.tv_recruit_job_main: TextView
	get() = (this as ViewContainer).tv_recruit_job_main

val Fragment.tv_recruit_job_main: TextView
	get() = (this as ViewContainer).tv_recruit_job_main

/**
 * Lookups go through findViewByIdCached on the ViewContainer receiver, so repeated reads share its cache.
 */
private inline val ViewContainer.tv_recruit_job_main: TextView
	get() = this.findViewByIdCached(this, R.id.tv_recruit_job_main, TextView::class.java)
