/*
 * Gives any View a typed rv_home_content property, resolved by ViewExtensions.findViewByIdCached
 * from that view.
 */
package kotlinx.android.synthetic.main.ssx_fragment_home_content.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

public val View.rv_home_content: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rv_home_content, RecyclerView::class.java)
