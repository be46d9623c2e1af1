/*
 * Gives typed access to the same ten online update dialog views starting from any View receiver.
 * Each getter passes the receiver, the R.id constant and the widget class to
 * ViewExtensions.findViewByIdCached. Because extension properties keep no field, every read
 * repeats that call.
 */
package kotlinx.android.synthetic.main.online_update_dialog.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity and Fragment accessors, this form does no cast; any View may be the
 * receiver, and the lookup goes through ViewExtensions.findViewByIdCached with the same id and class.
 */
inline val View.ff: ScrollView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ff, ScrollView::class.java)

/**
 * The lookup starts from whichever View the property is read on, so the same name can resolve
 * differently on two receivers.
 */
inline val View.fl_update: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_update, FrameLayout::class.java)

inline val View.iv_top_bg: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_top_bg, ImageView::class.java)

inline val View.lv_button: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.lv_button, LinearLayout::class.java)

/**
 * The receiver and the result are both plain View here, so reading this on one View hands back
 * another View with no subclass API.
 */
inline val View.online_horizontal_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.online_horizontal_line, View::class.java)

inline val View.online_tv_cancel: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.online_tv_cancel, TextView::class.java)

inline val View.online_tv_download: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.online_tv_download, TextView::class.java)

inline val View.online_tv_message: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.online_tv_message, TextView::class.java)

inline val View.online_tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.online_tv_title, TextView::class.java)

/**
 * As with online_horizontal_line, callers needing more than the View API must cast the result
 * themselves.
 */
inline val View.online_vertical_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.online_vertical_line, View::class.java)
