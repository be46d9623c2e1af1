package kotlinx.android.synthetic.main.recruit_item_recruit_speech.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.recruit.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.c_2

/**
 * Each getter looks the view up on every access through c_2.a with this receiver; the layout id
 * and the declared class must match the widget in the inflated layout.
 */
val View.cl_speech: ConstraintLayout
    get()  = c_2.a(this, R.id.cl_speech, ConstraintLayout::class.java)

val View.cl_speech_item: ConstraintLayout
    get()  = c_2.a(this, R.id.cl_speech_item, ConstraintLayout::class.java)

val View.iv_speech_good_img: ImageView
    get()  = c_2.a(this, R.id.iv_speech_good_img, ImageView::class.java)

val View.ll_speech_good: LinearLayout
    get()  = c_2.a(this, R.id.ll_speech_good, LinearLayout::class.java)

val View.speech_item_content: TextView
    get()  = c_2.a(this, R.id.speech_item_content, TextView::class.java)

/**
 * Declared as SimpleDraweeView, so the view with this id must be that type or a subclass for the
 * cast to hold.
 */
val View.speech_item_head: SimpleDraweeView
    get()  = c_2.a(this, R.id.speech_item_head, SimpleDraweeView::class.java)

val View.speech_item_img: ImageView
    get()  = c_2.a(this, R.id.speech_item_img, ImageView::class.java)

val View.speech_item_name: TextView
    get()  = c_2.a(this, R.id.speech_item_name, TextView::class.java)

val View.speech_item_title: TextView
    get()  = c_2.a(this, R.id.speech_item_title, TextView::class.java)

val View.tv_speech_more: TextView
    get()  = c_2.a(this, R.id.tv_speech_more, TextView::class.java)

val View.tv_speech_num: TextView
    get()  = c_2.a(this, R.id.tv_speech_num, TextView::class.java)

val View.tv_speech_time: TextView
    get()  = c_2.a(this, R.id.tv_speech_time, TextView::class.java)

val View.tv_speech_title: TextView
    get()  = c_2.a(this, R.id.tv_speech_title, TextView::class.java)
