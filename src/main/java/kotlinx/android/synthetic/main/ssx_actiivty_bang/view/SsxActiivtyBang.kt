/*
 * Provides fl_page and tv_skip as properties on View. Because they are inline, each access expands
 * at the call site into a findViewByIdCached call on the receiver view.
 */
package kotlinx.android.synthetic.main.ssx_actiivty_bang.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.findViewByIdCached

public inline val View.fl_page: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_page, FrameLayout::class.java)

public inline val View.tv_skip: TextView
    get() = findViewByIdCached(this, R.id.tv_skip, TextView::class.java)
