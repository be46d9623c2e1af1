package kotlinx.android.synthetic.main.layout_short_video_cover_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.duiavideomiddle.R
import com.cytavel.kace.c_2

val View.thumbImage: ImageView
    get() = c_2.a(this@thumbImage, R.id.thumbImage, ImageView::class.java)

val View.tv_cover_time: TextView
    get() = c_2.a(this@tv_cover_time, R.id.tv_cover_time, TextView::class.java)
