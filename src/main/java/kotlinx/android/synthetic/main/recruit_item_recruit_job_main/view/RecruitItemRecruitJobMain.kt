package kotlinx.android.synthetic.main.recruit_item_recruit_job_main.view

import android.view.View
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.c_2

/**
 * This looks up the id under the receiver view through c_2.a.
 */
val View.tv_job_main: TextView get() = c_2.a(this, R.id.tv_job_main, TextView::class.java)
