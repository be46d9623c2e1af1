package kotlinx.android.synthetic.main.ssx_item_option_sku

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.lib_common.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException for any Activity that does not implement ViewContainer, before
 * any lookup is made.
 */
public val Activity.tv_sku_name: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached<TextView>(it,
            R.id.tv_sku_name, TextView::class.java) }

/**
 * The Fragment version uses the same cast and cached lookup, so the Fragment must implement ViewContainer as
 * well.
 */
public val Fragment.tv_sku_name: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached<TextView>(it,
            R.id.tv_sku_name, TextView::class.java) }

/**
 * This private ViewContainer version looks up the same id without any cast.
 */
private val ViewContainer.tv_sku_name: TextView
    get() = findViewByIdCached<TextView>(this,
            R.id.tv_sku_name, TextView::class.java)
