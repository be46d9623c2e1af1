package kotlinx.android.synthetic.main.lv_layout_guide_record_danmu.view

import android.view.View
import android.widget.ImageView
import com.cytavel.kace.c_2
import duia.living.sdk.R

/**
 * View-scoped variant: searches beneath the receiver view instead of going through an a_2 host.
 */
public inline val View.iv_guide_anim: ImageView
    get() = c_2.a(this, R.id.iv_guide_anim, ImageView::class.java)
