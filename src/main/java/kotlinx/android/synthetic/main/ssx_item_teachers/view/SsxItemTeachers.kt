package kotlinx.android.synthetic.main.ssx_item_teachers.view

import android.view.View
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import com.cytavel.kace.c_2

/**
 * Each read looks the view up again through c_2.a on the given item view, which suits list rows
 * that are rebound.
 */
public val View.ssx_teachers_avatar: CircleImageView
    get() = c_2.a(this,
            R.id.ssx_teachers_avatar, CircleImageView::class.java)

/**
 * The name field must be a TextView in the layout, or this getter fails when it is read.
 */
public val View.ssx_teachers_name: TextView
    get() = c_2.a(this,
            R.id.ssx_teachers_name, TextView::class.java)
