package kotlinx.android.synthetic.main.sc_home_forum.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter resolves its id against the receiver view through ViewExtensions.findViewByIdCached on every access, so a
 * receiver whose layout lacks the id can still reach this property at compile time.
 */
public inline val View.ssx_home_tv_forum_certificate_label: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_tv_forum_certificate_label, TextView::class.java)

public inline val View.rv_home_bbs_module: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rv_home_bbs_module, RecyclerView::class.java)

/**
 * The label and list getters are independent lookups. Reading one never resolves or checks the
 * other.
 */
public inline val View.ssx_home_tv_forum_tops_label: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_tv_forum_tops_label, TextView::class.java)

public inline val View.rv_home_bbs_tops: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rv_home_bbs_tops, RecyclerView::class.java)

public inline val View.rv_home_bbs_certificate: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rv_home_bbs_certificate, RecyclerView::class.java)

public inline val View.ssx_home_tv_forum_community_label: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_tv_forum_community_label, TextView::class.java)

public inline val View.ssx_tv_home_forum_more: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_home_forum_more, TextView::class.java)
