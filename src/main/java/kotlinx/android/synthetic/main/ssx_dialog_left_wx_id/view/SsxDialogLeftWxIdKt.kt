/*
 * Exposes six widgets of an inflated view tree as extension properties on View, each typed to its
 * widget class. Every getter is inline and keeps no backing field, so each read calls
 * ViewExtensions.findViewByIdCached again with the receiver, the R.id constant and the expected
 * Class. The JvmName annotation fixes the name of the Java facade class through which Java code
 * reaches these properties.
 */
@file:JvmName("SsxDialogLeftWxIdKt")

package kotlinx.android.synthetic.main.ssx_dialog_left_wx_id.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

public val View.cl_ssx_pop_left_wx: ConstraintLayout
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.cl_ssx_pop_left_wx, ConstraintLayout::class.java)

public val View.et_ssx_pop_left_wx: EditText
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.et_ssx_pop_left_wx, EditText::class.java)

public val View.fl_ssx_pop_left_wx_id: FrameLayout
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.fl_ssx_pop_left_wx_id, FrameLayout::class.java)

public val View.tv_ssx_pop_commit_wx: TextView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_ssx_pop_commit_wx, TextView::class.java)

public val View.tv_ssx_pop_guidtext: TextView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_ssx_pop_guidtext, TextView::class.java)

public val View.tv_ssx_pop_left_wx_id: TextView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_ssx_pop_left_wx_id, TextView::class.java)
