package kotlinx.android.synthetic.main.ssx_item_tops

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer is unchecked, so a host Activity that does not implement ViewContainer throws on first
 * access.
 */
public val Activity.ssx_home_tv_bbs_title: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached<TextView>(it,
            R.id.ssx_home_tv_bbs_title, TextView::class.java) }

/**
 * The Fragment getter also depends on ViewContainer, so plain Fragments cannot use this property.
 */
public val Fragment.ssx_home_tv_bbs_title: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached<TextView>(it,
            R.id.ssx_home_tv_bbs_title, TextView::class.java) }

private val ViewContainer.ssx_home_tv_bbs_title: TextView
    get() = findViewByIdCached<TextView>(this,
            R.id.ssx_home_tv_bbs_title, TextView::class.java)

/**
 * The tops label shares this lookup pattern; each read is served through the host's
 * findViewByIdCached for that id.
 */
public val Activity.ssx_home_tv_bbs_tops_label: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached<TextView>(it,
            R.id.ssx_home_tv_bbs_tops_label, TextView::class.java) }

public val Fragment.ssx_home_tv_bbs_tops_label: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached<TextView>(it,
            R.id.ssx_home_tv_bbs_tops_label, TextView::class.java) }

private val ViewContainer.ssx_home_tv_bbs_tops_label: TextView
    get() = findViewByIdCached<TextView>(this,
            R.id.ssx_home_tv_bbs_tops_label, TextView::class.java)
