/*
 * Exposes the widgets of one speech item layout as extension properties on View. Each property
 * resolves its widget from that View by R.id through ViewExtensions.findViewByIdCached, passing
 * the expected widget class. No state is kept in this file; anything the helper caches is held
 * there. Callers only need a View whose inflated hierarchy contains these ids.
 */
package kotlinx.android.synthetic.main.recruit_item_recruit_speech.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.recruit.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Each getter looks the view up on every access through ViewExtensions.findViewByIdCached with this receiver; the layout id
 * and the declared class must match the widget in the inflated layout.
 */
val View.cl_speech: ConstraintLayout
    get()  = ViewExtensions.findViewByIdCached(this, R.id.cl_speech, ConstraintLayout::class.java)

/**
 * This is a separate id from cl_speech, so the two ConstraintLayout getters reach different
 * containers even though they share a type.
 */
val View.cl_speech_item: ConstraintLayout
    get()  = ViewExtensions.findViewByIdCached(this, R.id.cl_speech_item, ConstraintLayout::class.java)

val View.iv_speech_good_img: ImageView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.iv_speech_good_img, ImageView::class.java)

val View.ll_speech_good: LinearLayout
    get()  = ViewExtensions.findViewByIdCached(this, R.id.ll_speech_good, LinearLayout::class.java)

val View.speech_item_content: TextView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.speech_item_content, TextView::class.java)

/**
 * Declared as Fresco's SimpleDraweeView, so callers can load this slot's image through the drawee
 * API, such as setImageURI, instead of plain ImageView calls.
 */
val View.speech_item_head: SimpleDraweeView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.speech_item_head, SimpleDraweeView::class.java)

val View.speech_item_img: ImageView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.speech_item_img, ImageView::class.java)

val View.speech_item_name: TextView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.speech_item_name, TextView::class.java)

val View.speech_item_title: TextView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.speech_item_title, TextView::class.java)

/**
 * The property name, the R.id and the class argument are kept in step by hand: renaming
 * tv_speech_more in the layout means changing this getter too.
 */
val View.tv_speech_more: TextView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.tv_speech_more, TextView::class.java)

val View.tv_speech_num: TextView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.tv_speech_num, TextView::class.java)

val View.tv_speech_time: TextView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.tv_speech_time, TextView::class.java)

val View.tv_speech_title: TextView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.tv_speech_title, TextView::class.java)
