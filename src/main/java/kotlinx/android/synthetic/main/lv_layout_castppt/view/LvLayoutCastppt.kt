/*
 * Gives any View a nullable cast_docView typed GSDocViewGx, looked up through
 * ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.lv_layout_castppt.view

import android.view.View
import com.gensee.view.GSDocViewGx
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

val View.cast_docView: GSDocViewGx?
    get() = ViewExtensions.findViewByIdCached(this, R.id.cast_docView, GSDocViewGx::class.java)
