package kotlinx.android.synthetic.main.ai_fragment_otherclass.view

import android.view.View
import android.widget.LinearLayout
import android.widget.ListView

import com.evdanix.ai_class.R
import com.cytavel.kace.c_2

/**
 * Looks up listView under this View through c_2.a, with no a_2 cast, so any View works as the
 * root.
 */
val View.listView: android.widget.ListView get() = c_2.a(this, R.id.listView, ListView::class.java)

/**
 * The id must resolve to a LinearLayout under this View.
 */
val View.ll_empty_layout: android.widget.LinearLayout get() = c_2.a(this, R.id.ll_empty_layout, LinearLayout::class.java)
