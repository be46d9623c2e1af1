package kotlinx.android.synthetic.main.recruit_item_recruit_address_main

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.a_2

/**
 * As with the job item file, the Activity must implement a_2 or this cast throws
 * ClassCastException.
 */
val Activity.tv_address_main: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.tv_address_main, TextView::class.java)
val Fragment.tv_address_main: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.tv_address_main, TextView::class.java)

/**
 * A private a_2 form of the same lookup, called without a cast when the receiver is already a_2.
 */
private val a_2.tv_address_main: TextView
    get() = findViewByIdCached(this, R.id.tv_address_main, TextView::class.java)
