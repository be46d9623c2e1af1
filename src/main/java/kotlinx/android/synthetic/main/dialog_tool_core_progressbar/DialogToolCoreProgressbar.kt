/*
 * Exposes the progress bar and text label of a progress dialog layout as extension properties on
 * Activity and Fragment, using ids from the imported R class. Each public getter casts its
 * receiver to AndroidExtensions and hands it to findViewByIdCached together with the id and the
 * expected class.
 */
package kotlinx.android.synthetic.main.dialog_tool_core_progressbar

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.AndroidExtensions

public val Activity.progressBar: ProgressBar
    get() {
        // If this Activity does not implement AndroidExtensions, the cast throws
        // ClassCastException on every read of progressBar.
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.progressBar, ProgressBar::class.java)
    }

public val Fragment.progressBar: ProgressBar
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.progressBar, ProgressBar::class.java)
    }

/**
 * This private form skips the cast because its receiver is already an AndroidExtensions.
 */
private val AndroidExtensions.progressBar: ProgressBar
    get() = findViewByIdCached(this, R.id.progressBar, ProgressBar::class.java)

public val Activity.tv_show: TextView
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.tv_show, TextView::class.java)
    }

public val Fragment.tv_show: TextView
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.tv_show, TextView::class.java)
    }

private val AndroidExtensions.tv_show: TextView
    get() = findViewByIdCached(this, R.id.tv_show, TextView::class.java)
