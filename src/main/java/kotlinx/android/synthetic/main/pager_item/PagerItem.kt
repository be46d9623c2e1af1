package kotlinx.android.synthetic.main.pager_item

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Same pattern as the dialog accessors: the receiver must implement ViewContainer or the cast throws.
 */
inline val Activity.item_subtitle: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_subtitle, TextView::class.java)

inline val Fragment.item_subtitle: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_subtitle, TextView::class.java)

private inline val ViewContainer.item_subtitle: TextView
    get() = findViewByIdCached(this, R.id.item_subtitle, TextView::class.java)

/**
 * Each id has an Activity, a Fragment and a private ViewContainer accessor; change all three together.
 */
inline val Activity.item_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_title, TextView::class.java)

inline val Fragment.item_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_title, TextView::class.java)

private inline val ViewContainer.item_title: TextView
    get() = findViewByIdCached(this, R.id.item_title, TextView::class.java)
