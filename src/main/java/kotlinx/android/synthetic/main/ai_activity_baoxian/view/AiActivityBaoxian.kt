package kotlinx.android.synthetic.main.ai_activity_baoxian.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.ai_class.R.id as ViewIds
import com.cytavel.kace.c_2

/**
 * The receiver view itself is passed to c_2.a along with the id, so the lookup is tied to this
 * view rather than to an Activity or Fragment.
 */
public val View.fl_flutter: FrameLayout
  get() = c_2.a(this, ViewIds.fl_flutter, FrameLayout::class.java)
