package kotlinx.android.synthetic.main.recruit_item_recruit_job_sub

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * This casts the Activity to ViewContainer, so an Activity without ViewContainer throws ClassCastException.
 */
val Activity.tv_job_sub: TextView
	get() = (this as ViewContainer).tv_job_sub

val Fragment.tv_job_sub: TextView
	get() = (this as ViewContainer).tv_job_sub

/**
 * The view is resolved through findViewByIdCached on the ViewContainer receiver.
 */
private inline val ViewContainer.tv_job_sub: TextView
	get() = this.findViewByIdCached(this, R.id.tv_job_sub, TextView::class.java)
