/*
 * Gives any View typed access to the six views of the permission notice dialog layout. Each
 * property passes an id and a class token to ViewExtensions.findViewByIdCached. The properties are
 * computed on every read, and none of them has to be read before another.
 */
package kotlinx.android.synthetic.main.ssx_dialog_notice_permission.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * The View variant needs no cast. Any View can be the receiver, and ViewExtensions.findViewByIdCached does the lookup from it.
 */
public val View.notice_container: ConstraintLayout
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.notice_container, ConstraintLayout::class.java)

public val View.notice_top_bg: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.notice_top_bg, ImageView::class.java)

/**
 * This property is declared as an ImageView, even though its name has a tv prefix. The class token
 * follows the declared type, not the name.
 */
public val View.ssx_tv_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_close, ImageView::class.java)

/**
 * Reading this property returns a TextView that is typed for text access.
 */
public val View.ssx_tv_open_permission: TextView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_open_permission, TextView::class.java)

public val View.tv_notice_sub_title: TextView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.tv_notice_sub_title, TextView::class.java)

public val View.tv_notice_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_notice_title, TextView::class.java)
