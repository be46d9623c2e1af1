package kotlinx.android.synthetic.main.recruit_view_jobselector_layout.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.recruit.R
import com.cytavel.kace.findViewByIdCached

/**
 * Returns the cached view [R.id.rv_job_main] as [RecyclerView]
 *
 * You can use this property only in View
 */
val View.rv_job_main
    get() = findViewByIdCached(this, R.id.rv_job_main, RecyclerView::class.java)

/**
 * Returns the cached view [R.id.rv_job_sub] as [RecyclerView]
 *
 * You can use this property only in View
 */
val View.rv_job_sub
    get() = findViewByIdCached(this, R.id.rv_job_sub, RecyclerView::class.java)
