package kotlinx.android.synthetic.main.toast_center_message.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * Looks up by id under this View through ViewExtensions.findViewByIdCached; the same id under another root view gives that
 * root's own child.
 */
val View.iv_toast: ImageView get()
	= ViewExtensions.findViewByIdCached(this, R.id.iv_toast, ImageView::class.java)

/**
 * Returns TextView, so the id must name a TextView in whichever layout is inflated under this
 * view.
 */
val View.tv_toast: TextView get()
	= ViewExtensions.findViewByIdCached(this, R.id.tv_toast, TextView::class.java)
