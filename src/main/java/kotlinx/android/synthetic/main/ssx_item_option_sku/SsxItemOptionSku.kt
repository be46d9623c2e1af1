package kotlinx.android.synthetic.main.ssx_item_option_sku

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.lib_common.R
import com.cytavel.kace.a_2

/**
 * The cast to a_2 throws ClassCastException for any Activity that does not implement a_2, before
 * any lookup is made.
 */
public val Activity.tv_sku_name: TextView
    get() = (this as a_2).let { it.findViewByIdCached<TextView>(it,
            R.id.tv_sku_name, TextView::class.java) }

/**
 * The Fragment version uses the same cast and cached lookup, so the Fragment must implement a_2 as
 * well.
 */
public val Fragment.tv_sku_name: TextView
    get() = (this as a_2).let { it.findViewByIdCached<TextView>(it,
            R.id.tv_sku_name, TextView::class.java) }

/**
 * This private a_2 version looks up the same id without any cast.
 */
private val a_2.tv_sku_name: TextView
    get() = findViewByIdCached<TextView>(this,
            R.id.tv_sku_name, TextView::class.java)
