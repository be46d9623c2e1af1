package kotlinx.android.synthetic.main.ssx_material_fragment.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

//generate code
public val View.fcv_teach_material_sub: FragmentContainerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.fcv_teach_material_sub, FragmentContainerView::class.java)

/**
 * The View receiver works for any inflated view, with no ViewContainer cast, because lookup goes through
 * ViewExtensions.findViewByIdCached.
 */
public val View.tvmaterialName: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tvmaterialName, TextView::class.java)
