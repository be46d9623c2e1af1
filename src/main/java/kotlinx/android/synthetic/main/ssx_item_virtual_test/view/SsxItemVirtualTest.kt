/*
 * Typed View getters for three item widgets; each hands the receiver, an R.id and the expected
 * class to ViewExtensions.findViewByIdCached, and, being inline, that call is copied into every
 * caller.
 */
package kotlinx.android.synthetic.main.ssx_item_virtual_test.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

public val View.ssx_home_iv_qbank_test_bg: ImageView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_iv_qbank_test_bg, ImageView::class.java)

public val View.ssx_home_tv_qbank_test_rate: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_tv_qbank_test_rate, TextView::class.java)

public val View.ssx_home_tv_qbank_test_title: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_tv_qbank_test_title, TextView::class.java)
