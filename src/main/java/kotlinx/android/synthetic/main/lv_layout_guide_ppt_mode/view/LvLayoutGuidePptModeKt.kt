package kotlinx.android.synthetic.main.lv_layout_guide_ppt_mode.view

import android.view.View
import android.widget.ImageView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

/**
 * Looks up the view with this id under the receiver view and returns it typed as ImageView; the
 * lookup is delegated to ViewExtensions.findViewByIdCached.
 */
public inline val View.iv_guide_ppt: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_guide_ppt, ImageView::class.java)

public inline val View.iv_guide_ppt_view_show: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_guide_ppt_view_show, ImageView::class.java)
