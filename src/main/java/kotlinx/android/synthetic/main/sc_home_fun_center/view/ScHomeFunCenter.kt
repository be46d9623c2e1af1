package kotlinx.android.synthetic.main.sc_home_fun_center.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.ui.home.HomeFunctionsView
import com.evdanix.ssx.app_ssx.ui.home.HomeHotTopicView
import com.evdanix.three_in_one.ui.ThreeInOneView
import com.cytavel.kace.c_2

/**
 * View receivers go through c_2.a rather than an a_2 owner. That makes these getters usable on
 * inflated views such as list rows, with no cast.
 */
public inline val View.cl_home_fun_center: ConstraintLayout
    get() = c_2.a(this, R.id.cl_home_fun_center, ConstraintLayout::class.java)

/**
 * This shares the property name with the Activity and Fragment versions, which live in a different
 * package. The import chooses which one is used.
 */
public inline val View.home_three_in_one_view: ThreeInOneView
    get() = c_2.a(this, R.id.home_three_in_one_view, ThreeInOneView::class.java)

public inline val View.home_hot_topic_view: HomeHotTopicView
    get() = c_2.a(this, R.id.home_hot_topic_view, HomeHotTopicView::class.java)

public inline val View.home_functions_view: HomeFunctionsView
    get() = c_2.a(this, R.id.home_functions_view, HomeFunctionsView::class.java)
