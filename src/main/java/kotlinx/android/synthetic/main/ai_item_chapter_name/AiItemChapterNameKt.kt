/*
 * Gives Activity and Fragment hosts typed access to the chapter name TextView by casting the host
 * to ViewContainer and looking up R.id.tv_chapter_name through it.
 */
package kotlinx.android.synthetic.main.ai_item_chapter_name

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Requires the receiver to implement ViewContainer; otherwise the cast throws before any lookup.
 */
public val Activity.tv_chapter_name: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_chapter_name, TextView::class.java)

public val Fragment.tv_chapter_name: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_chapter_name, TextView::class.java)

/**
 * Takes the container directly, so no cast is needed.
 */
private val ViewContainer.tv_chapter_name: TextView
  get() = findViewByIdCached(this, R.id.tv_chapter_name, TextView::class.java)
