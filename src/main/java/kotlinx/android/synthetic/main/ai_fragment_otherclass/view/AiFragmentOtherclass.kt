package kotlinx.android.synthetic.main.ai_fragment_otherclass.view

import android.view.View
import android.widget.LinearLayout
import android.widget.ListView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Looks up listView under this View through ViewExtensions.findViewByIdCached, with no ViewContainer cast, so any View works as the
 * root.
 */
val View.listView: android.widget.ListView get() = ViewExtensions.findViewByIdCached(this, R.id.listView, ListView::class.java)

/**
 * The id must resolve to a LinearLayout under this View.
 */
val View.ll_empty_layout: android.widget.LinearLayout get() = ViewExtensions.findViewByIdCached(this, R.id.ll_empty_layout, LinearLayout::class.java)
