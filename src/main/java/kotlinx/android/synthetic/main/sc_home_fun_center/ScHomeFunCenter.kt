package kotlinx.android.synthetic.main.sc_home_fun_center

import android.app.Activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.ui.home.HomeFunctionsView
import com.evdanix.ssx.app_ssx.ui.home.HomeHotTopicView
import com.evdanix.three_in_one.ui.ThreeInOneView
import com.cytavel.kace.ViewContainer

public inline val Activity.home_three_in_one_view: ThreeInOneView
    get() {
        // The cast throws ClassCastException when the Activity does not implement ViewContainer. The Kotlin
        // type gives no compile-time guarantee that a caller satisfies this.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.home_three_in_one_view, ThreeInOneView::class.java)
    }

public inline val Fragment.home_three_in_one_view: ThreeInOneView
    get() {
        // A Fragment receiver must itself implement ViewContainer. The cast fails at run time otherwise,
        // even when the Fragment's view holds this id.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.home_three_in_one_view, ThreeInOneView::class.java)
    }

/**
 * This private overload lets code that already holds a ViewContainer skip the cast. Being private, it is
 * only reachable inside this file.
 */
private inline val ViewContainer.home_three_in_one_view: ThreeInOneView
    get() = findViewByIdCached(this, R.id.home_three_in_one_view, ThreeInOneView::class.java)

/**
 * Activity, Fragment and ViewContainer each get the same property name, so which getter runs depends on the
 * receiver's static type.
 */
public inline val Activity.home_hot_topic_view: HomeHotTopicView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.home_hot_topic_view, HomeHotTopicView::class.java)
    }

public inline val Fragment.home_hot_topic_view: HomeHotTopicView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.home_hot_topic_view, HomeHotTopicView::class.java)
    }

private inline val ViewContainer.home_hot_topic_view: HomeHotTopicView
    get() = findViewByIdCached(this, R.id.home_hot_topic_view, HomeHotTopicView::class.java)

/**
 * All three variants pass the same owner twice: as the receiver and as the first argument to
 * findViewByIdCached.
 */
public inline val Activity.cl_home_fun_center: ConstraintLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.cl_home_fun_center, ConstraintLayout::class.java)
    }

public inline val Fragment.cl_home_fun_center: ConstraintLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.cl_home_fun_center, ConstraintLayout::class.java)
    }

private inline val ViewContainer.cl_home_fun_center: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_home_fun_center, ConstraintLayout::class.java)

public inline val Activity.home_functions_view: HomeFunctionsView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.home_functions_view, HomeFunctionsView::class.java)
    }

public inline val Fragment.home_functions_view: HomeFunctionsView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.home_functions_view, HomeFunctionsView::class.java)
    }

private inline val ViewContainer.home_functions_view: HomeFunctionsView
    get() = findViewByIdCached(this, R.id.home_functions_view, HomeFunctionsView::class.java)
