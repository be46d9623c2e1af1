package kotlinx.android.synthetic.main.recruit_item_recruit_job_dialogmain

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.a_2

/**
 * The cast means this only works on an Activity that also implements a_2; any other Activity fails
 * with ClassCastException.
 */
val Activity.tv_recruit_job_main: TextView
	get() = (this as a_2).tv_recruit_job_main

val Fragment.tv_recruit_job_main: TextView
	get() = (this as a_2).tv_recruit_job_main

/**
 * Lookups go through findViewByIdCached on the a_2 receiver, so repeated reads share its cache.
 */
private inline val a_2.tv_recruit_job_main: TextView
	get() = this.findViewByIdCached(this, R.id.tv_recruit_job_main, TextView::class.java)
