package kotlinx.android.synthetic.main.recruit_view_demandselector_layout

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.recruit.R
import com.cytavel.kace.AndroidExtensions

/**
 * Returns the cached view [R.id.rv_demand_salary] as [RecyclerView]
 *
 * You can use this property only in Activity
 */
val Activity.rv_demand_salary
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rv_demand_salary, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.rv_demand_salary] as [RecyclerView]
 *
 * You can use this property only in Fragment
 */
val Fragment.rv_demand_salary
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rv_demand_salary, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.rv_demand_salary] as [RecyclerView]
 */
private val AndroidExtensions.rv_demand_salary
    get() = findViewByIdCached(this, R.id.rv_demand_salary, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.rv_demand_scale] as [RecyclerView]
 *
 * You can use this property only in Activity
 */
val Activity.rv_demand_scale
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rv_demand_scale, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.rv_demand_scale] as [RecyclerView]
 *
 * You can use this property only in Fragment
 */
val Fragment.rv_demand_scale
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rv_demand_scale, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.rv_demand_scale] as [RecyclerView]
 */
private val AndroidExtensions.rv_demand_scale
    get() = findViewByIdCached(this, R.id.rv_demand_scale, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.tv_demand_cancel] as [TextView]
 *
 * You can use this property only in Activity
 */
val Activity.tv_demand_cancel
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_demand_cancel, TextView::class.java)

/**
 * Returns the cached view [R.id.tv_demand_cancel] as [TextView]
 *
 * You can use this property only in Fragment
 */
val Fragment.tv_demand_cancel
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_demand_cancel, TextView::class.java)

/**
 * Returns the cached view [R.id.tv_demand_cancel] as [TextView]
 */
private val AndroidExtensions.tv_demand_cancel
    get() = findViewByIdCached(this, R.id.tv_demand_cancel, TextView::class.java)

/**
 * Returns the cached view [R.id.tv_demand_ensure] as [TextView]
 *
 * You can use this property only in Activity
 */
val Activity.tv_demand_ensure
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_demand_ensure, TextView::class.java)

/**
 * Returns the cached view [R.id.tv_demand_ensure] as [TextView]
 *
 * You can use this property only in Fragment
 */
val Fragment.tv_demand_ensure
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_demand_ensure, TextView::class.java)

/**
 * Returns the cached view [R.id.tv_demand_ensure] as [TextView]
 */
private val AndroidExtensions.tv_demand_ensure
    get() = findViewByIdCached(this, R.id.tv_demand_ensure, TextView::class.java)
