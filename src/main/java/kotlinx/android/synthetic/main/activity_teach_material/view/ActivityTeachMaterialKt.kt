package kotlinx.android.synthetic.main.activity_teach_material.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

import com.evdanix.teach_material.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter looks up by an id in the R class of com.evdanix.teach_material, so the receiver must be
 * a view tree inflated from that module's layout.
 */
public fun View.getCl_title(): ConstraintLayout = ViewExtensions.findViewByIdCached(this, R.id.cl_title, ConstraintLayout::class.java)

public fun View.getFcv_teach_material_sub(): FragmentContainerView = ViewExtensions.findViewByIdCached(this, R.id.fcv_teach_material_sub, FragmentContainerView::class.java)

/**
 * The declared type is the type requested from the lookup; if the id's view in the layout changes
 * type, this getter must change with it.
 */
public fun View.getTeach_material_back(): ImageView = ViewExtensions.findViewByIdCached(this, R.id.teach_material_back, ImageView::class.java)

public fun View.getTeach_material_title(): TextView = ViewExtensions.findViewByIdCached(this, R.id.teach_material_title, TextView::class.java)
