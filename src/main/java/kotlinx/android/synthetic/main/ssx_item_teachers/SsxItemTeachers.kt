package kotlinx.android.synthetic.main.ssx_item_teachers

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import com.cytavel.kace.a_2

/**
 * The avatar getters need the host to implement a_2 and the layout view under this id to be a
 * CircleImageView; otherwise the cast in the getter fails.
 */
public val Activity.ssx_teachers_avatar: CircleImageView
    get() = (this as a_2).let { it.findViewByIdCached<CircleImageView>(it,
            R.id.ssx_teachers_avatar, CircleImageView::class.java) }

public val Fragment.ssx_teachers_avatar: CircleImageView
    get() = (this as a_2).let { it.findViewByIdCached<CircleImageView>(it,
            R.id.ssx_teachers_avatar, CircleImageView::class.java) }

private val a_2.ssx_teachers_avatar: CircleImageView
    get() = findViewByIdCached<CircleImageView>(this,
            R.id.ssx_teachers_avatar, CircleImageView::class.java)

/**
 * Activity and Fragment copies of this name getter share one id, so renaming it in the layout
 * means changing all three getters.
 */
public val Activity.ssx_teachers_name: TextView
    get() = (this as a_2).let { it.findViewByIdCached<TextView>(it,
            R.id.ssx_teachers_name, TextView::class.java) }

public val Fragment.ssx_teachers_name: TextView
    get() = (this as a_2).let { it.findViewByIdCached<TextView>(it,
            R.id.ssx_teachers_name, TextView::class.java) }

private val a_2.ssx_teachers_name: TextView
    get() = findViewByIdCached<TextView>(this,
            R.id.ssx_teachers_name, TextView::class.java)
