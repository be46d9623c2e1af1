package kotlinx.android.synthetic.main.recruit_view_jobselector_layout

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.recruit.R
import com.cytavel.kace.AndroidExtensions

/**
 * Returns the cached view [R.id.rv_job_main] as [RecyclerView]
 *
 * You can use this property only in Activity
 */
val Activity.rv_job_main
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rv_job_main, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.rv_job_main] as [RecyclerView]
 *
 * You can use this property only in Fragment
 */
val Fragment.rv_job_main
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rv_job_main, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.rv_job_main] as [RecyclerView]
 */
private val AndroidExtensions.rv_job_main
    get() = findViewByIdCached(this, R.id.rv_job_main, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.rv_job_sub] as [RecyclerView]
 *
 * You can use this property only in Activity
 */
val Activity.rv_job_sub
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rv_job_sub, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.rv_job_sub] as [RecyclerView]
 *
 * You can use this property only in Fragment
 */
val Fragment.rv_job_sub
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rv_job_sub, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.rv_job_sub] as [RecyclerView]
 */
private val AndroidExtensions.rv_job_sub
    get() = findViewByIdCached(this, R.id.rv_job_sub, RecyclerView::class.java)
