package kotlinx.android.synthetic.main.recruit_item_recruit_address_main

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * As with the job item file, the Activity must implement ViewContainer or this cast throws
 * ClassCastException.
 */
val Activity.tv_address_main: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_address_main, TextView::class.java)
val Fragment.tv_address_main: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_address_main, TextView::class.java)

/**
 * A private ViewContainer form of the same lookup, called without a cast when the receiver is already ViewContainer.
 */
private val ViewContainer.tv_address_main: TextView
    get() = findViewByIdCached(this, R.id.tv_address_main, TextView::class.java)
