/*
 * Extension properties on any View that look up three child views by resource id, each getter
 * passing the receiver, the id and the expected class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ai_item_course_home_banner.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.evdanix.posters.ui.PosterBannerView
import com.cytavel.kace.ViewExtensions

public val View.banner_course_home: PosterBannerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.banner_course_home, PosterBannerView::class.java)

public val View.banner_list_root: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.banner_list_root,
      ConstraintLayout::class.java)

/**
 * viewtop is typed as plain View, so callers get only View members unless they cast.
 */
public val View.viewtop: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.viewtop, View::class.java)
