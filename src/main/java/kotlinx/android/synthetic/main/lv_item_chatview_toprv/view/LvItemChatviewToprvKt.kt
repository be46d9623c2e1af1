/*
 * Exposes the tv_warntoprv TextView as an extension property on any View, found by
 * R.id.tv_warntoprv through ViewExtensions.
 */
package kotlinx.android.synthetic.main.lv_item_chatview_toprv.view

import android.view.View
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

public val View.tv_warntoprv: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_warntoprv,
      TextView::class.java)
