/*
 * Looks up the same textbook list item views from any View receiver, such as an inflated row,
 * instead of from an Activity or Fragment. Each function passes the receiver, the layout id and
 * the expected class to ViewExtensions.findViewByIdCached, so no ViewContainer cast is involved.
 */
package kotlinx.android.synthetic.main.ai_classdown_view_textbook_listview_item.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Ids and classes here must agree with the container-based getters in the parent package, since
 * both read the same layout.
 */
public fun View.getIv_textbook_readstate(): SimpleDraweeView = ViewExtensions.findViewByIdCached(this, R.id.iv_textbook_readstate, SimpleDraweeView::class.java)

public fun View.getPb_text_readprogress(): ProgressBar = ViewExtensions.findViewByIdCached(this, R.id.pb_text_readprogress, ProgressBar::class.java)

public fun View.getSdv_textbook_img(): SimpleDraweeView = ViewExtensions.findViewByIdCached(this, R.id.sdv_textbook_img, SimpleDraweeView::class.java)

public fun View.getTv_textbook_name(): TextView = ViewExtensions.findViewByIdCached(this, R.id.tv_textbook_name, TextView::class.java)

public fun View.getTv_textbook_readpage(): TextView = ViewExtensions.findViewByIdCached(this, R.id.tv_textbook_readpage, TextView::class.java)

public fun View.getTv_textbook_readstate(): TextView = ViewExtensions.findViewByIdCached(this, R.id.tv_textbook_readstate, TextView::class.java)

/**
 * Requesting View::class.java places no widget type on view_image.
 */
public fun View.getView_image(): View = ViewExtensions.findViewByIdCached(this, R.id.view_image, View::class.java)
