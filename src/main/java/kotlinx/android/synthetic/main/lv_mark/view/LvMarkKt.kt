/*
 * Gives any View a getter that looks up the f_markLayout FrameLayout through ViewExtensions, with
 * no cast.
 */
package kotlinx.android.synthetic.main.lv_mark.view

import android.view.View
import android.widget.FrameLayout
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

public val View.f_markLayout: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.f_markLayout, FrameLayout::class.java)
