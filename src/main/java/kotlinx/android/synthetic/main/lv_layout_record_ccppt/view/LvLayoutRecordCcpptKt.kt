/*
 * Exposes the replay document view on any View, looked up through
 * ViewExtensions.findViewByIdCached as a DocView.
 */
package kotlinx.android.synthetic.main.lv_layout_record_ccppt.view

import android.view.View

import com.bokecc.sdk.mobile.live.widget.DocView
import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

val View.replay_docView: DocView
    get() = ViewExtensions.findViewByIdCached(this, R.id.replay_docView, DocView::class.java)
