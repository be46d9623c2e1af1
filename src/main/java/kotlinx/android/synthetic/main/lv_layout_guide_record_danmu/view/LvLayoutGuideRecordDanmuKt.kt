package kotlinx.android.synthetic.main.lv_layout_guide_record_danmu.view

import android.view.View
import android.widget.ImageView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

/**
 * View-scoped variant: searches beneath the receiver view instead of going through a ViewContainer host.
 */
public inline val View.iv_guide_anim: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_guide_anim, ImageView::class.java)
