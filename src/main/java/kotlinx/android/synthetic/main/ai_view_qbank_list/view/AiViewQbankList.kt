/*
 * Offers the same four ids as View extensions, so any view holding them can be read without an
 * Activity or Fragment. Each read calls findViewByIdCached on that view.
 */
package kotlinx.android.synthetic.main.ai_view_qbank_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdanix.ai_class.R
import com.cytavel.kace.findViewByIdCached

val View.ai_view_qbank_img: ImageView
    get() = findViewByIdCached(R.id.ai_view_qbank_img, ImageView::class.java)

val View.ai_view_qbank_state: TextView
    get() = findViewByIdCached(R.id.ai_view_qbank_state, TextView::class.java)

val View.ai_view_qbank_tv_content: TextView
    get() = findViewByIdCached(R.id.ai_view_qbank_tv_content, TextView::class.java)

val View.ai_view_qbank_tv_title: TextView
    get() = findViewByIdCached(R.id.ai_view_qbank_tv_title, TextView::class.java)
