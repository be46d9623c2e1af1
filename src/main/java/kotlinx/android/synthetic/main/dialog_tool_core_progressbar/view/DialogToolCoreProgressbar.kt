/*
 * Gives any View access to the progress bar and text label by id, delegating to the top-level
 * findViewByIdCached with the matching class.
 */
package kotlinx.android.synthetic.main.dialog_tool_core_progressbar.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.evdanix.tool_core.R
import com.cytavel.kace.findViewByIdCached

public val View.progressBar: ProgressBar
    get() = findViewByIdCached(R.id.progressBar, ProgressBar::class.java)

public val View.tv_show: TextView
    get() = findViewByIdCached(R.id.tv_show, TextView::class.java)
