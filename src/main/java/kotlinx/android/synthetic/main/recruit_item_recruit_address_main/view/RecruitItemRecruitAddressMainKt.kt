package kotlinx.android.synthetic.main.recruit_item_recruit_address_main.view

import android.view.View
import android.widget.TextView

import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * Looks up tv_address_main inside this view by its resource id and returns it as a TextView; the
 * lookup itself is delegated to ViewExtensions.findViewByIdCached.
 */
public val View.tv_address_main: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_address_main, TextView::class.java)
