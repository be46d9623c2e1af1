/*
 * Exposes two views of the courseware download dialog on Activity and Fragment receivers. Each
 * public getter casts its receiver to ViewContainer and forwards to a private ViewContainer
 * extension with the same name, which performs the lookup.
 */
@file:JvmName("AiDialogCoursewareDownloadKt")

package kotlinx.android.synthetic.main.ai_dialog_courseware_download

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The cast throws ClassCastException when the Activity is not a ViewContainer, so only such hosts may read
 * these properties.
 */
public val Activity.rcv_mid: RecyclerView
    get() = (this as ViewContainer).rcv_mid

public val Fragment.rcv_mid: RecyclerView
    get() = (this as ViewContainer).rcv_mid

/**
 * The container is passed both as the receiver and as the first argument to findViewByIdCached.
 */
private val ViewContainer.rcv_mid: RecyclerView
    get() = this.findViewByIdCached(this, R.id.rcv_mid, RecyclerView::class.java)

public val Activity.tv_cancel: TextView
    get() = (this as ViewContainer).tv_cancel

public val Fragment.tv_cancel: TextView
    get() = (this as ViewContainer).tv_cancel

private val ViewContainer.tv_cancel: TextView
    get() = this.findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)
