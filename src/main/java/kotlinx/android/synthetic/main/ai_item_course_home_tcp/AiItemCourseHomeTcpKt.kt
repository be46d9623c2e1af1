/*
 * Exposes seven views of the course-home item layout to Activities and Fragments through extension
 * properties, three per id. The public Activity and Fragment getters cast the host to
 * ViewContainer and call its findViewByIdCached. They pass the host itself, an id from
 * com.evdanix.ai_class.R and a Class object. The private ViewContainer getters make the same call
 * without a cast. No state is held here, and each read repeats the call.
 */
@file:JvmName("AiItemCourseHomeTcpKt")

package kotlinx.android.synthetic.main.ai_item_course_home_tcp

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Every Activity and Fragment getter in this file casts its receiver to ViewContainer, and that cast throws
 * ClassCastException for any host of another type.
 */
public val Activity.ctl_item_tcp_root: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ctl_item_tcp_root, ConstraintLayout::class.java)

/**
 * The Fragment itself, not its root view, is passed as the first argument, matching the Activity
 * form.
 */
public val Fragment.ctl_item_tcp_root: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ctl_item_tcp_root, ConstraintLayout::class.java)

/**
 * Being private, this receiver form can only be reached from inside this file, so code elsewhere
 * must go through the Activity or Fragment getters.
 */
private val ViewContainer.ctl_item_tcp_root: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ctl_item_tcp_root, ConstraintLayout::class.java)

/**
 * The Class argument must match the declared ImageView type, and the two must be changed together.
 */
public val Activity.iv_mock_tip_no: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_mock_tip_no, ImageView::class.java)

public val Fragment.iv_mock_tip_no: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_mock_tip_no, ImageView::class.java)

private val ViewContainer.iv_mock_tip_no: ImageView
    get() = findViewByIdCached(this, R.id.iv_mock_tip_no, ImageView::class.java)

public val Activity.iv_mock_tip_yes: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_mock_tip_yes, ImageView::class.java)

public val Fragment.iv_mock_tip_yes: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_mock_tip_yes, ImageView::class.java)

private val ViewContainer.iv_mock_tip_yes: ImageView
    get() = findViewByIdCached(this, R.id.iv_mock_tip_yes, ImageView::class.java)

public val Activity.tv_tcp_info: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_tcp_info, TextView::class.java)

public val Fragment.tv_tcp_info: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_tcp_info, TextView::class.java)

private val ViewContainer.tv_tcp_info: TextView
    get() = findViewByIdCached(this, R.id.tv_tcp_info, TextView::class.java)

/**
 * Each id has matching Activity, Fragment and ViewContainer getters, so renaming or retyping one
 * view means editing all three.
 */
public val Activity.tv_tcp_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_tcp_name, TextView::class.java)

public val Fragment.tv_tcp_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_tcp_name, TextView::class.java)

private val ViewContainer.tv_tcp_name: TextView
    get() = findViewByIdCached(this, R.id.tv_tcp_name, TextView::class.java)

public val Activity.tv_tcp_state: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_tcp_state, TextView::class.java)

public val Fragment.tv_tcp_state: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_tcp_state, TextView::class.java)

private val ViewContainer.tv_tcp_state: TextView
    get() = findViewByIdCached(this, R.id.tv_tcp_state, TextView::class.java)

/**
 * v_item_tip asks for plain View, so callers get only View members from it.
 */
public val Activity.v_item_tip: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_item_tip, View::class.java)

public val Fragment.v_item_tip: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_item_tip, View::class.java)

private val ViewContainer.v_item_tip: View
    get() = findViewByIdCached(this, R.id.v_item_tip, View::class.java)
