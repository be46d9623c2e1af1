/*
 * Gives any View a getter for its item_place_view child, looked up on each read.
 */
package kotlinx.android.synthetic.main.ai_item_course_home_last_replace.view

import android.view.View
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

public val View.item_place_view: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.item_place_view, View::class.java)
