package kotlinx.android.synthetic.main.recruit_item_recruit_address_sub.view

import android.view.View
import android.widget.TextView

import com.evdanix.recruit.R
import com.cytavel.kace.c_2

/**
 * Searches the subtree of the receiver view, so it needs to be called on the inflated item view
 * that contains tv_address_sub.
 */
public val View.tv_address_sub: TextView
  get() = c_2.a(this, R.id.tv_address_sub, TextView::class.java)
