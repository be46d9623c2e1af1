package kotlinx.android.synthetic.main.ai_punch_card_share_layout2.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Each getter looks the view up by id under the receiver through ViewExtensions.findViewByIdCached on every access, typed by
 * the class passed, so repeated use in a loop repeats the lookup.
 */
val View.v_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line,View::class.java)

val View.bt_daka_share: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.bt_daka_share,TextView::class.java)

val View.punch_card_content: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.punch_card_content,RelativeLayout::class.java)

val View.iv_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close,ImageView::class.java)

/**
 * Typed as SimpleDraweeView, so the layout's view with this id must be that class or a subclass
 * for the typed result to hold.
 */
val View.sdv_center_img: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_center_img,SimpleDraweeView::class.java)

val View.tv_activity_str: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_activity_str,TextView::class.java)

val View.tv_punch_card_num: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_punch_card_num,TextView::class.java)
