/*
 * Exposes the tv_selector_demand TextView on an Activity or Fragment. The receiver is cast to
 * AndroidExtensions, and findViewByIdCached is called on each read.
 */
package kotlinx.android.synthetic.main.recruit_item_recruit_demand

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.recruit.R
import com.cytavel.kace.AndroidExtensions

/**
 * The cast fails with ClassCastException if the Activity does not implement AndroidExtensions.
 */
public val Activity.tv_selector_demand: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_selector_demand, TextView::class.java)

public val Fragment.tv_selector_demand: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_selector_demand, TextView::class.java)

private val AndroidExtensions.tv_selector_demand: TextView
  get() = findViewByIdCached(this, R.id.tv_selector_demand, TextView::class.java)
