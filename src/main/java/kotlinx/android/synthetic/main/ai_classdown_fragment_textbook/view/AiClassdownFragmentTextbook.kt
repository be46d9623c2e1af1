package kotlinx.android.synthetic.main.ai_classdown_fragment_textbook.view

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewExtensions

/**
 * Each accessor passes the layout id and expected class to ViewExtensions.findViewByIdCached, so a view whose id exists but
 * whose type differs from the declared return type will not satisfy these signatures; keep the
 * type here in step with the layout.
 */
public fun View.getAddDownNotify(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.addDownNotify, RelativeLayout::class.java)

public fun View.getLv_textbooks_content(): ListView = ViewExtensions.findViewByIdCached(this, R.id.lv_textbooks_content, ListView::class.java)

public fun View.getShowChacheSize(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.showChacheSize, RelativeLayout::class.java)

/**
 * ProgressFrameLayout is a project view, so changing its class in the layout requires changing
 * this return type too.
 */
public fun View.getState_layout(): ProgressFrameLayout = ViewExtensions.findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)

public fun View.getTextdownCachesize(): TextView = ViewExtensions.findViewByIdCached(this, R.id.textdownCachesize, TextView::class.java)

public fun View.getTextdownCachesizetoGo(): TextView = ViewExtensions.findViewByIdCached(this, R.id.textdownCachesizetoGo, TextView::class.java)

public fun View.getTextdownCachesizetoGo1(): ImageView = ViewExtensions.findViewByIdCached(this, R.id.textdownCachesizetoGo1, ImageView::class.java)

public fun View.getTextdownpro(): ProgressBar = ViewExtensions.findViewByIdCached(this, R.id.textdownpro, ProgressBar::class.java)
