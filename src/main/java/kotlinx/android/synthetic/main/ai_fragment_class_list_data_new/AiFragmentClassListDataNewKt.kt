/*
 * Exposes the class-list layout's children as properties on Activity and Fragment. Each public
 * getter casts its receiver to ViewContainer and reads a private inline ViewContainer property of
 * the same name. That property calls findViewByIdCached with the container itself, an R.id and the
 * expected class. Because the lookup lives only in the private form, each id and class pair is
 * written once and shared by both public forms.
 */
package kotlinx.android.synthetic.main.ai_fragment_class_list_data_new

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity and Fragment forms share one private ViewContainer getter. Both depend on the cast succeeding
 * first.
 */
public val Activity.fl_class_list_data: FrameLayout
	get() = (this as ViewContainer).fl_class_list_data

public val Fragment.fl_class_list_data: FrameLayout
	get() = (this as ViewContainer).fl_class_list_data

/**
 * Being private, this form is reachable only inside this file. Code elsewhere reads the Activity
 * or Fragment property, which lands here after the cast.
 */
private val ViewContainer.fl_class_list_data: FrameLayout
	inline get() = findViewByIdCached(this, R.id.fl_class_list_data, FrameLayout::class.java)

public val Activity.fl_list_data: FrameLayout
	get() = (this as ViewContainer).fl_list_data

public val Fragment.fl_list_data: FrameLayout
	get() = (this as ViewContainer).fl_list_data

/**
 * fl_list_data and fl_class_list_data are separate ids with the same FrameLayout type. Each getter
 * reads only its own id, so swapping one for the other would compile but return a different view.
 */
private val ViewContainer.fl_list_data: FrameLayout
	inline get() = findViewByIdCached(this, R.id.fl_list_data, FrameLayout::class.java)

public val Activity.iv_tip: ImageView
	get() = (this as ViewContainer).iv_tip

public val Fragment.iv_tip: ImageView
	get() = (this as ViewContainer).iv_tip

private val ViewContainer.iv_tip: ImageView
	inline get() = findViewByIdCached(this, R.id.iv_tip, ImageView::class.java)

public val Activity.nsv_class_list_data: NestedScrollView
	get() = (this as ViewContainer).nsv_class_list_data

public val Fragment.nsv_class_list_data: NestedScrollView
	get() = (this as ViewContainer).nsv_class_list_data

/**
 * If the layout element's type changes, the NestedScrollView class literal and the declared return
 * type must change together.
 */
private val ViewContainer.nsv_class_list_data: NestedScrollView
	inline get() = findViewByIdCached(this, R.id.nsv_class_list_data, NestedScrollView::class.java)

public val Activity.rlv_class_list_data: RecyclerView
	get() = (this as ViewContainer).rlv_class_list_data

public val Fragment.rlv_class_list_data: RecyclerView
	get() = (this as ViewContainer).rlv_class_list_data

/**
 * This id differs from recycle_view in the chapter layout, so the two RecyclerView properties
 * refer to different elements.
 */
private val ViewContainer.rlv_class_list_data: RecyclerView
	inline get() = findViewByIdCached(this, R.id.rlv_class_list_data, RecyclerView::class.java)

public val Activity.tv_past_course_no: TextView
	get() = (this as ViewContainer).tv_past_course_no

public val Fragment.tv_past_course_no: TextView
	get() = (this as ViewContainer).tv_past_course_no

private val ViewContainer.tv_past_course_no: TextView
	inline get() = findViewByIdCached(this, R.id.tv_past_course_no, TextView::class.java)

public val Activity.tv_tip: TextView
	get() = (this as ViewContainer).tv_tip

public val Fragment.tv_tip: TextView
	get() = (this as ViewContainer).tv_tip

private val ViewContainer.tv_tip: TextView
	inline get() = findViewByIdCached(this, R.id.tv_tip, TextView::class.java)
