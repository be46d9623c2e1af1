/*
 * Adds five device-check dialog views as properties on Activity and Fragment. Each public pair
 * casts its receiver to ViewContainer and reads the private ViewContainer extension with the same
 * name. Only that private layer calls findViewByIdCached, handing it the container twice along
 * with the R.id and the class. Nothing is stored in this file, so each read repeats the call.
 */
@file:JvmName("AiDialogDeviceCheckKt")

package kotlinx.android.synthetic.main.ai_dialog_device_check

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The cast throws ClassCastException unless the Activity implements ViewContainer.
 */
public val Activity.rl_content_layout: RelativeLayout
    get() = (this as ViewContainer).rl_content_layout

/**
 * Same rule for Fragments: a Fragment that is not a ViewContainer fails here instead of returning a view.
 */
public val Fragment.rl_content_layout: RelativeLayout
    get() = (this as ViewContainer).rl_content_layout

/**
 * Because it is private, code outside this file reaches it only through the Activity or Fragment
 * forms, which do the cast first.
 */
private val ViewContainer.rl_content_layout: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

public val Activity.tv_cancel: TextView
    get() = (this as ViewContainer).tv_cancel

public val Fragment.tv_cancel: TextView
    get() = (this as ViewContainer).tv_cancel

private val ViewContainer.tv_cancel: TextView
    get() = this.findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

public val Activity.tv_ok: TextView
    get() = (this as ViewContainer).tv_ok

public val Fragment.tv_ok: TextView
    get() = (this as ViewContainer).tv_ok

private val ViewContainer.tv_ok: TextView
    get() = this.findViewByIdCached(this, R.id.tv_ok, TextView::class.java)

public val Activity.tv_title: TextView
    get() = (this as ViewContainer).tv_title

public val Fragment.tv_title: TextView
    get() = (this as ViewContainer).tv_title

private val ViewContainer.tv_title: TextView
    get() = this.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * The middle line is typed as a plain View, so no widget-specific API is exposed for it.
 */
public val Activity.view_middle_line: View
    get() = (this as ViewContainer).view_middle_line

public val Fragment.view_middle_line: View
    get() = (this as ViewContainer).view_middle_line

private val ViewContainer.view_middle_line: View
    get() = this.findViewByIdCached(this, R.id.view_middle_line, View::class.java)
