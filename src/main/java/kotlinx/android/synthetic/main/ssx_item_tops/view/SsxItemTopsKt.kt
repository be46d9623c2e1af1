/*
 * Gives any View two TextView properties, each looking up its R.id through
 * ViewExtensions.findViewByIdCached with TextView as the expected class.
 */
@file:JvmName("SsxItemTopsKt")

package kotlinx.android.synthetic.main.ssx_item_tops.view

import android.view.View
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

public val View.ssx_home_tv_bbs_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_tv_bbs_title, TextView::class.java)

/**
 * Uses the same expected class as the title property but resolves its own id.
 */
public val View.ssx_home_tv_bbs_tops_label: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_tv_bbs_tops_label,
  TextView::class.java)
