package kotlinx.android.synthetic.main.lv_layout_record_ccppt

import android.app.Activity

import androidx.fragment.app.Fragment

import com.bokecc.sdk.mobile.live.widget.DocView
import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The Activity must implement ViewContainer or the cast fails; the result is typed as the live SDK's
 * DocView.
 */
val Activity.replay_docView: DocView?
    get() = (this as ViewContainer).replay_docView

val Fragment.replay_docView: DocView?
    get() = (this as ViewContainer).replay_docView

/**
 * The DocView class literal ties this lookup to the live SDK widget in the layout.
 */
private inline val ViewContainer.replay_docView: DocView
    get() = findViewByIdCached(this, R.id.replay_docView, DocView::class.java)
