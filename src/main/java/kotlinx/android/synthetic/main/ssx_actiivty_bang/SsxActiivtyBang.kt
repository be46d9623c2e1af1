/*
 * Gives an Activity or androidx Fragment typed access to this screen's page container and skip
 * label. It casts the receiver to AndroidExtensions and delegates to a private inline getter that
 * calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ssx_actiivty_bang

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.AndroidExtensions

public val Activity.fl_page: FrameLayout
    get() = (this as AndroidExtensions).fl_page

public val Fragment.fl_page: FrameLayout
    get() = (this as AndroidExtensions).fl_page

// Cached lookup through the host's AndroidExtensions implementation
private val AndroidExtensions.fl_page: FrameLayout
  inline get() = findViewByIdCached(this, R.id.fl_page, FrameLayout::class.java)

/**
 * As with fl_page, a host that does not implement AndroidExtensions fails here with
 * ClassCastException.
 */
public val Activity.tv_skip: TextView
    get() = (this as AndroidExtensions).tv_skip

public val Fragment.tv_skip: TextView
    get() = (this as AndroidExtensions).tv_skip

private val AndroidExtensions.tv_skip: TextView
  inline get() = findViewByIdCached(this, R.id.tv_skip, TextView::class.java)
