/*
 * Exposes the chapter name TextView on any View by calling ViewExtensions.findViewByIdCached with
 * its id.
 */
package kotlinx.android.synthetic.main.ai_item_chapter_name.view

import android.view.View
import android.widget.TextView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

public val View.tv_chapter_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_chapter_name, TextView::class.java)
