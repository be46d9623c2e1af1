/*
 * Exposes the tv_address_sub TextView as a property on an Activity or a Fragment. Each read of the
 * getter runs AndroidExtensions.findViewByIdCached with the resource id and TextView class, so
 * nothing is stored in this file.
 */
package kotlinx.android.synthetic.main.recruit_item_recruit_address_sub

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.recruit.R
import com.cytavel.kace.AndroidExtensions

/**
 * The Activity must implement AndroidExtensions, or the cast throws ClassCastException before any
 * lookup.
 */
public val Activity.tv_address_sub: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_address_sub, TextView::class.java)

public val Fragment.tv_address_sub: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_address_sub, TextView::class.java)

private val AndroidExtensions.tv_address_sub: TextView
  get() = findViewByIdCached(this, R.id.tv_address_sub, TextView::class.java)
