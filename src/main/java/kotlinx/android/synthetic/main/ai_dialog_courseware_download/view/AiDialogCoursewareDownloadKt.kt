/*
 * Offers the same two ids as View extensions, so any View receiver works and no ViewContainer cast
 * is needed.
 */
@file:JvmName("AiDialogCoursewareDownloadKt")

package kotlinx.android.synthetic.main.ai_dialog_courseware_download.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

val View.rcv_mid: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rcv_mid, RecyclerView::class.java)

val View.tv_cancel: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)
