package kotlinx.android.synthetic.main.ssx_activity_teacher_says.view

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Resolves R.id.parentView from the receiver view through ViewExtensions.findViewByIdCached, with no Activity or Fragment cast
 * needed.
 */
public val View.parentView: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.parentView, ConstraintLayout::class.java)

public val View.tp_fl: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.tp_fl, FrameLayout::class.java)
