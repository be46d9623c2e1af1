/*
 * Exposes the rlv_tcp RecyclerView as a View extension, looked up under the receiver view instead
 * of through an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.ai_item_course_home_tcp_rlv.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

val View.rlv_tcp
    get() = ViewExtensions.findViewByIdCached(this, R.id.rlv_tcp, RecyclerView::class.java)
