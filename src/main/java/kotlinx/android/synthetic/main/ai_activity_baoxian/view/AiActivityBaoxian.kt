package kotlinx.android.synthetic.main.ai_activity_baoxian.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * The receiver view itself is passed to ViewExtensions.findViewByIdCached along with the id, so the lookup is tied to this
 * view rather than to an Activity or Fragment.
 */
public val View.fl_flutter: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.fl_flutter, FrameLayout::class.java)
