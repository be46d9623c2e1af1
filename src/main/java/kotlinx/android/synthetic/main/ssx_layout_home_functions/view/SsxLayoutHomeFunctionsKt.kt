package kotlinx.android.synthetic.main.ssx_layout_home_functions.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * The View form goes through ViewExtensions instead of the owner's cache, so no ViewContainer host is needed.
 */
public inline val View.ssx_rv_home_functions: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_rv_home_functions, RecyclerView::class.java)
