package kotlinx.android.synthetic.main.recruit_item_recruit_address_main.view

import android.view.View
import android.widget.TextView

import com.evdanix.recruit.R
import com.cytavel.kace.c_2

/**
 * Looks up tv_address_main inside this view by its resource id and returns it as a TextView; the
 * lookup itself is delegated to c_2.a.
 */
public val View.tv_address_main: TextView
  get() = c_2.a(this, R.id.tv_address_main, TextView::class.java)
