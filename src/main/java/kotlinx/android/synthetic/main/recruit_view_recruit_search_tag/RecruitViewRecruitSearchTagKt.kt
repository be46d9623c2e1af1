/*
 * Gives Activity and Fragment the same tv_search_tag property, and both route into one private
 * AndroidExtensions getter that does the lookup.
 */
package kotlinx.android.synthetic.main.recruit_view_recruit_search_tag

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.AndroidExtensions

private val AndroidExtensions.tv_search_tag: TextView
  get() = findViewByIdCached(this, R.id.tv_search_tag, TextView::class.java)
/**
 * This cast throws ClassCastException on first access if the Activity does not implement
 * AndroidExtensions.
 */
val Activity.tv_search_tag: TextView
  get() = (this as AndroidExtensions).tv_search_tag
val Fragment.tv_search_tag: TextView
  get() = (this as AndroidExtensions).tv_search_tag
