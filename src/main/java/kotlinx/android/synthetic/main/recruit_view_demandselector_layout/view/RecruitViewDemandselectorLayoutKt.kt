package kotlinx.android.synthetic.main.recruit_view_demandselector_layout.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.recruit.R
import com.cytavel.kace.findViewByIdCached

/**
 * Returns the cached view [R.id.rv_demand_salary] as [RecyclerView]
 *
 * You can use this property only in View
 */
val View.rv_demand_salary
    get() = findViewByIdCached(this, R.id.rv_demand_salary, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.rv_demand_scale] as [RecyclerView]
 *
 * You can use this property only in View
 */
val View.rv_demand_scale
    get() = findViewByIdCached(this, R.id.rv_demand_scale, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.tv_demand_cancel] as [TextView]
 *
 * You can use this property only in View
 */
val View.tv_demand_cancel
    get() = findViewByIdCached(this, R.id.tv_demand_cancel, TextView::class.java)

/**
 * Returns the cached view [R.id.tv_demand_ensure] as [TextView]
 *
 * You can use this property only in View
 */
val View.tv_demand_ensure
    get() = findViewByIdCached(this, R.id.tv_demand_ensure, TextView::class.java)
