package kotlinx.android.synthetic.main.ssx_item_teachers.view

import android.view.View
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import com.cytavel.kace.ViewExtensions

/**
 * Each read looks the view up again through ViewExtensions.findViewByIdCached on the given item view, which suits list rows
 * that are rebound.
 */
public val View.ssx_teachers_avatar: CircleImageView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_teachers_avatar, CircleImageView::class.java)

/**
 * The name field must be a TextView in the layout, or this getter fails when it is read.
 */
public val View.ssx_teachers_name: TextView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_teachers_name, TextView::class.java)
