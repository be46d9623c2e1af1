package kotlinx.android.synthetic.main.ssx_layout_home_functions.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.c_2

/**
 * The View form goes through c_2 instead of the owner's cache, so no a_2 host is needed.
 */
public inline val View.ssx_rv_home_functions: RecyclerView
    get() = c_2.a(this, R.id.ssx_rv_home_functions, RecyclerView::class.java)
