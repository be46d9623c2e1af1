package kotlinx.android.synthetic.main.ssx_layout_toast.view

import android.view.View
import android.widget.TextView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * The lookup goes through ViewExtensions with this View as the root, so it needs no Activity or Fragment and
 * no ViewContainer.
 */
val View.ssx_tv_toast
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_toast, TextView::class.java)
