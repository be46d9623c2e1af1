/*
 * Mirrors the common_layout_dailog_two getters as View extension properties, so ids are looked up
 * from any View receiver instead of an Activity or Fragment cast to ViewContainer.
 */
package kotlinx.android.synthetic.main.common_layout_dailog_two.view

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.ssx.lib_common.R
import com.cytavel.kace.ViewExtensions

/**
 * Each call goes through ViewExtensions.findViewByIdCached with this View, the lib_common id and the expected class.
 */
inline val View.comm_dialog_cl: androidx.constraintlayout.widget.ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.comm_dialog_cl, ConstraintLayout::class.java)

/**
 * The getter has no backing field, so each read of comm_dialog_content calls findViewByIdCached
 * again.
 */
inline val View.comm_dialog_content: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.comm_dialog_content, TextView::class.java)

inline val View.comm_dialog_negative: android.widget.Button
    get() = ViewExtensions.findViewByIdCached(this, R.id.comm_dialog_negative, Button::class.java)

inline val View.comm_dialog_positive: android.widget.Button
    get() = ViewExtensions.findViewByIdCached(this, R.id.comm_dialog_positive, Button::class.java)

inline val View.comm_dialog_title: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.comm_dialog_title, TextView::class.java)

/**
 * It is typed as plain View, so callers of line get only View members.
 */
inline val View.line: android.view.View
    get() = ViewExtensions.findViewByIdCached(this, R.id.line, View::class.java)
