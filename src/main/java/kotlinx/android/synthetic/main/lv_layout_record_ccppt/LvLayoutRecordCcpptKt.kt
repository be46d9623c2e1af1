package kotlinx.android.synthetic.main.lv_layout_record_ccppt

import android.app.Activity

import androidx.fragment.app.Fragment

import com.bokecc.sdk.mobile.live.widget.DocView
import com.cytavel.kace.a_2

import duia.living.sdk.R.id as ViewIds

/**
 * The Activity must implement a_2 or the cast fails; the result is typed as the live SDK's
 * DocView.
 */
val Activity.replay_docView: DocView?
    get() = (this as a_2).replay_docView

val Fragment.replay_docView: DocView?
    get() = (this as a_2).replay_docView

/**
 * The DocView class literal ties this lookup to the live SDK widget in the layout.
 */
private inline val a_2.replay_docView: DocView
    get() = findViewByIdCached(this, ViewIds.replay_docView, DocView::class.java)
