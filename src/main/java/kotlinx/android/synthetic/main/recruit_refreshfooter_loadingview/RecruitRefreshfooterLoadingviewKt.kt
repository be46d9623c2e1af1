package kotlinx.android.synthetic.main.recruit_refreshfooter_loadingview

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.AndroidExtensions

/**
 * Returns the cached view [R.id.loadingview] as [ImageView]
 *
 * You can use this property only in Activity
 */
val Activity.loadingview
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.loadingview, ImageView::class.java)

/**
 * Returns the cached view [R.id.loadingview] as [ImageView]
 *
 * You can use this property only in Fragment
 */
val Fragment.loadingview
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.loadingview, ImageView::class.java)

/**
 * Returns the cached view [R.id.loadingview] as [ImageView]
 */
private val AndroidExtensions.loadingview
    get() = findViewByIdCached(this, R.id.loadingview, ImageView::class.java)
