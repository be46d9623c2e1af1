/*
 * Gives any View two typed accessors for the ssx_net_error image and message, each resolved by
 * resource id through ViewExtensions.findViewByIdCached without casting the receiver.
 */
package kotlinx.android.synthetic.main.ssx_load_net_error_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

//generate code
public val View.ssx_net_error_img: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_net_error_img, ImageView::class.java)

public val View.ssx_net_error_msg: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_net_error_msg, TextView::class.java)
