package kotlinx.android.synthetic.main.sc_home_hot_topic_view.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Lookups go through ViewExtensions.findViewByIdCached on the receiver view. Calling this on a view outside this layout has no
 * compile-time check.
 */
public inline val View.tv_shrink: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_shrink, TextView::class.java)

public inline val View.tv_hot_topic: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_hot_topic, TextView::class.java)

/**
 * rv_hot_topic is declared as a RecyclerView, so the view with this id is requested as that class.
 */
public inline val View.rv_hot_topic: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rv_hot_topic, RecyclerView::class.java)
