/*
 * Exposes one TextView id to Activity and Fragment receivers by casting them to AndroidExtensions,
 * which throws ClassCastException if the receiver does not implement it. A private variant skips
 * the cast.
 */
package kotlinx.android.synthetic.main.ai_view_report_tab

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.AndroidExtensions

val Activity.ai_report_tv_tab: TextView
    get() = (this as AndroidExtensions).let { it.findViewByIdCached(it, R.id.ai_report_tv_tab, TextView::class.java) }

val Fragment.ai_report_tv_tab: TextView
    get() = (this as AndroidExtensions).let { it.findViewByIdCached(it, R.id.ai_report_tv_tab, TextView::class.java) }

private val AndroidExtensions.ai_report_tv_tab: TextView
    get() = findViewByIdCached(this, R.id.ai_report_tv_tab, TextView::class.java)
