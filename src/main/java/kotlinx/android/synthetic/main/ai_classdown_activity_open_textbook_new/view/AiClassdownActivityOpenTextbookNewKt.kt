/*
 * Gives any View typed, read-only properties for the child views of the open-textbook layout, one
 * per resource id, including a PDFView and the download panel's title, link and copy views. Every
 * getter passes the receiver, the id and the expected class to findViewByIdCached and returns its
 * result, so each lookup starts from whichever View the property is read on.
 */
package kotlinx.android.synthetic.main.ai_classdown_activity_open_textbook_new.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.github.barteksc.pdfviewer.PDFView
import com.cytavel.kace.findViewByIdCached

val View.ib_pdf_back: ImageButton
     get() = findViewByIdCached(this, R.id.ib_pdf_back, ImageButton::class.java)
val View.iv_share: ImageView
     get() = findViewByIdCached(this, R.id.iv_share, ImageView::class.java)
/**
 * This property is read as a ConstraintLayout, so callers get that type back rather than an
 * ImageView.
 */
val View.iv_tip: ConstraintLayout
     get() = findViewByIdCached(this, R.id.iv_tip, ConstraintLayout::class.java)
val View.iv_turn: ImageView
     get() = findViewByIdCached(this, R.id.iv_turn, ImageView::class.java)
val View.pdfView: PDFView
     get() = findViewByIdCached(this, R.id.pdfView, PDFView::class.java)
val View.rl_down_layout: RelativeLayout
     get() = findViewByIdCached(this, R.id.rl_down_layout, RelativeLayout::class.java)
val View.tv_copy: TextView
     get() = findViewByIdCached(this, R.id.tv_copy, TextView::class.java)
val View.tv_downtitle: TextView
     get() = findViewByIdCached(this, R.id.tv_downtitle, TextView::class.java)
val View.tv_downurl: TextView
     get() = findViewByIdCached(this, R.id.tv_downurl, TextView::class.java)
val View.v_down_shadow: View
     get() = findViewByIdCached(this, R.id.v_down_shadow, View::class.java)
