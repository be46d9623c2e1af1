/*
 * Exposes the title-popup layout's widgets as extension properties on Activity, Fragment and
 * ViewContainer: two ImageViews, six LinearLayouts, v_content and five line views. The public
 * getters cast their receiver to ViewContainer and call its findViewByIdCached, passing that same
 * object together with the id and the expected class. The private getters make the identical call
 * without a cast. No result is stored, so each read repeats the call, and the properties can be
 * read in any order.
 */
package kotlinx.android.synthetic.main.ai_pop_class_title_right

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Every accessor here casts its receiver to ViewContainer before looking up the view, so the host must
 * implement ViewContainer, or the cast throws ClassCastException.
 */
public val Activity.iv_arrow: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_arrow, ImageView::class.java) }

/**
 * The Fragment receiver is cast directly, so the cast succeeds only when the Fragment itself
 * implements ViewContainer.
 */
public val Fragment.iv_arrow: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_arrow, ImageView::class.java) }

/**
 * Each id has a private ViewContainer overload next to the public pair, passing the receiver itself as the
 * first argument.
 */
private val ViewContainer.iv_arrow: ImageView
    get() = findViewByIdCached(this, R.id.iv_arrow, ImageView::class.java)


/**
 * The getter returns the call's result typed as ImageView, so the class literal must name the
 * widget actually declared for iv_title_pop_red in the layout.
 */
public val Activity.iv_title_pop_red: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_title_pop_red, ImageView::class.java) }

/**
 * let binds the cast Fragment to it, which is used both as the call's receiver and as its first
 * argument.
 */
public val Fragment.iv_title_pop_red: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_title_pop_red, ImageView::class.java) }

/**
 * Because the receiver already has the ViewContainer type, no cast is needed here. Being private,
 * this getter is visible only inside this file.
 */
private val ViewContainer.iv_title_pop_red: ImageView
    get() = findViewByIdCached(this, R.id.iv_title_pop_red, ImageView::class.java)


/**
 * ll_admin and the five LinearLayout properties after it differ only in their id, so renaming an
 * id in the layout means editing all three getters for it.
 */
public val Activity.ll_admin: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_admin, LinearLayout::class.java) }

public val Fragment.ll_admin: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_admin, LinearLayout::class.java) }

/**
 * The private form asks for the same LinearLayout class as the public pair, which keeps all three
 * returning the same type.
 */
private val ViewContainer.ll_admin: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_admin, LinearLayout::class.java)


public val Activity.ll_class_activity: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_class_activity, LinearLayout::class.java) }

/**
 * A Fragment that does not implement ViewContainer fails on this cast the first time the property
 * is read.
 */
public val Fragment.ll_class_activity: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_class_activity, LinearLayout::class.java) }

private val ViewContainer.ll_class_activity: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_class_activity, LinearLayout::class.java)


public val Activity.ll_class_course: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_class_course, LinearLayout::class.java) }

/**
 * ll_class_course and ll_class_activity are distinct ids, so one never returns the other's view.
 */
public val Fragment.ll_class_course: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_class_course, LinearLayout::class.java) }

private val ViewContainer.ll_class_course: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_class_course, LinearLayout::class.java)


public val Activity.ll_guide: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_guide, LinearLayout::class.java) }

/**
 * This getter has the same call shape as the Activity form above it, and only the receiver's
 * static type differs.
 */
public val Fragment.ll_guide: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_guide, LinearLayout::class.java) }

private val ViewContainer.ll_guide: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_guide, LinearLayout::class.java)


public val Activity.ll_message: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_message, LinearLayout::class.java) }

public val Fragment.ll_message: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_message, LinearLayout::class.java) }

private val ViewContainer.ll_message: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_message, LinearLayout::class.java)


/**
 * ll_zhengshu follows the same pattern and carries no special handling.
 */
public val Activity.ll_zhengshu: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_zhengshu, LinearLayout::class.java) }

public val Fragment.ll_zhengshu: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_zhengshu, LinearLayout::class.java) }

private val ViewContainer.ll_zhengshu: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_zhengshu, LinearLayout::class.java)


/**
 * v_content is declared as plain View, so the class literal is View::class.java and callers see
 * only View members.
 */
public val Activity.v_content: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_content, View::class.java) }

public val Fragment.v_content: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_content, View::class.java) }

private val ViewContainer.v_content: View
    get() = findViewByIdCached(this, R.id.v_content, View::class.java)


/**
 * v_line0 to v_line4 are five separate ids, each with its own Activity, Fragment and ViewContainer accessor.
 * Adding or removing a line in the layout needs a matching triple here.
 */
public val Activity.v_line0: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line0, View::class.java) }

/**
 * Each line view gets its own Fragment getter, and none of them reads through another.
 */
public val Fragment.v_line0: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line0, View::class.java) }

private val ViewContainer.v_line0: View
    get() = findViewByIdCached(this, R.id.v_line0, View::class.java)


public val Activity.v_line1: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line1, View::class.java) }

/**
 * Only the id changes between the v_line getters, while the class argument stays View::class.java.
 */
public val Fragment.v_line1: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line1, View::class.java) }

private val ViewContainer.v_line1: View
    get() = findViewByIdCached(this, R.id.v_line1, View::class.java)


public val Activity.v_line2: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line2, View::class.java) }

public val Fragment.v_line2: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line2, View::class.java) }

/**
 * The private v_line2 form skips the cast that its public pair performs.
 */
private val ViewContainer.v_line2: View
    get() = findViewByIdCached(this, R.id.v_line2, View::class.java)


public val Activity.v_line3: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line3, View::class.java) }

public val Fragment.v_line3: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line3, View::class.java) }

/**
 * This getter keeps the same id as the v_line3 Activity and Fragment forms above it.
 */
private val ViewContainer.v_line3: View
    get() = findViewByIdCached(this, R.id.v_line3, View::class.java)


public val Activity.v_line4: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line4, View::class.java) }

public val Fragment.v_line4: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line4, View::class.java) }

/**
 * The last private getter closes the v_line4 triple, and the file defines nothing else after it.
 */
private val ViewContainer.v_line4: View
    get() = findViewByIdCached(this, R.id.v_line4, View::class.java)
