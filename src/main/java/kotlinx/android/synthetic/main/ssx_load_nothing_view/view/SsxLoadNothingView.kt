/*
 * Gives any View typed accessors for the ssx_nothing image and message, each looked up by resource
 * id through ViewExtensions.findViewByIdCached, so the host needs no ViewContainer type.
 */
package kotlinx.android.synthetic.main.ssx_load_nothing_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

//generate code
public val View.ssx_nothing_img: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_nothing_img, ImageView::class.java)

public val View.ssx_nothing_msg: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_nothing_msg, TextView::class.java)
