/*
 * Exposes the teacher item layout's avatar and name views as properties on Activity and Fragment
 * hosts. Each getter resolves an id from app_ssx's R through findViewByIdCached on the host cast
 * to ViewContainer. Each id has an Activity getter, a Fragment getter and a file-private
 * ViewContainer getter, all passing the same id and class.
 */
package kotlinx.android.synthetic.main.ssx_item_teachers

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import com.cytavel.kace.ViewContainer

/**
 * The avatar getters need the host to implement ViewContainer and the layout view under this id to be a
 * CircleImageView; otherwise the cast in the getter fails.
 */
public val Activity.ssx_teachers_avatar: CircleImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached<CircleImageView>(it,
            R.id.ssx_teachers_avatar, CircleImageView::class.java) }

/**
 * Fragment counterpart of the Activity avatar getter, with the Fragment passed as both receiver
 * and first argument.
 */
public val Fragment.ssx_teachers_avatar: CircleImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached<CircleImageView>(it,
            R.id.ssx_teachers_avatar, CircleImageView::class.java) }

private val ViewContainer.ssx_teachers_avatar: CircleImageView
    get() = findViewByIdCached<CircleImageView>(this,
            R.id.ssx_teachers_avatar, CircleImageView::class.java)

/**
 * Expects a TextView under R.id.ssx_teachers_name, since TextView::class.java is the class
 * requested.
 */
public val Activity.ssx_teachers_name: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached<TextView>(it,
            R.id.ssx_teachers_name, TextView::class.java) }

public val Fragment.ssx_teachers_name: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached<TextView>(it,
            R.id.ssx_teachers_name, TextView::class.java) }

private val ViewContainer.ssx_teachers_name: TextView
    get() = findViewByIdCached<TextView>(this,
            R.id.ssx_teachers_name, TextView::class.java)
