package kotlinx.android.synthetic.main.recruit_refreshfooter_loadingview.view

import android.view.View
import android.widget.ImageView
import com.evdanix.recruit.R
import com.cytavel.kace.findViewByIdCached

/**
 * Returns the cached view [R.id.loadingview] as [ImageView]
 *
 * You can use this property only in View
 */
val View.loadingview
    get() = findViewByIdCached(this, R.id.loadingview, ImageView::class.java)
