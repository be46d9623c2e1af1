package kotlinx.android.synthetic.main.ssx_material_fragment.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.c_2

//generate code
public val View.fcv_teach_material_sub: FragmentContainerView
    get() = c_2.a(this, R.id.fcv_teach_material_sub, FragmentContainerView::class.java)

/**
 * The View receiver works for any inflated view, with no a_2 cast, because lookup goes through
 * c_2.a.
 */
public val View.tvmaterialName: TextView
    get() = c_2.a(this, R.id.tvmaterialName, TextView::class.java)
