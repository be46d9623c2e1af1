package kotlinx.android.synthetic.main.recruit_item_recruit_job_main

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.a_2

/**
 * This casts the Activity to a_2, so an Activity without a_2 throws ClassCastException on access.
 */
val Activity.tv_job_main: TextView
	get() = (this as a_2).tv_job_main

val Fragment.tv_job_main: TextView
	get() = (this as a_2).tv_job_main

/**
 * The view is resolved through findViewByIdCached on the a_2 receiver.
 */
private inline val a_2.tv_job_main: TextView
	get() = this.findViewByIdCached(this, R.id.tv_job_main, TextView::class.java)
