package kotlinx.android.synthetic.main.sc_home_fun_center.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.ui.home.HomeFunctionsView
import com.evdanix.ssx.app_ssx.ui.home.HomeHotTopicView
import com.evdanix.three_in_one.ui.ThreeInOneView
import com.cytavel.kace.ViewExtensions

/**
 * View receivers go through ViewExtensions.findViewByIdCached rather than a ViewContainer owner. That makes these getters usable on
 * inflated views such as list rows, with no cast.
 */
public inline val View.cl_home_fun_center: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_home_fun_center, ConstraintLayout::class.java)

/**
 * This shares the property name with the Activity and Fragment versions, which live in a different
 * package. The import chooses which one is used.
 */
public inline val View.home_three_in_one_view: ThreeInOneView
    get() = ViewExtensions.findViewByIdCached(this, R.id.home_three_in_one_view, ThreeInOneView::class.java)

public inline val View.home_hot_topic_view: HomeHotTopicView
    get() = ViewExtensions.findViewByIdCached(this, R.id.home_hot_topic_view, HomeHotTopicView::class.java)

public inline val View.home_functions_view: HomeFunctionsView
    get() = ViewExtensions.findViewByIdCached(this, R.id.home_functions_view, HomeFunctionsView::class.java)
