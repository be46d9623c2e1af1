/*
 * Gives any View an ll_container_gooddetail property that resolves R.id.ll_container_gooddetail as
 * a LinearLayout through ViewExtensions.findViewByIdCached, with the View as the search root.
 */
package kotlinx.android.synthetic.main.layout_item_dialog_more.view

import android.view.View
import android.widget.LinearLayout

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

@Suppress(
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNCHECKED_CAST",
    "unused",
    "UnusedImport",
)
public inline val View.ll_container_gooddetail: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_container_gooddetail, LinearLayout::class.java)
