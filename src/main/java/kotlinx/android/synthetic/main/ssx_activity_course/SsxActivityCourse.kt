package kotlinx.android.synthetic.main.ssx_activity_course

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Each Activity property casts the receiver to ViewContainer, so an Activity that does not implement ViewContainer
 * throws ClassCastException on first access instead of returning null.
 */
public val Activity.ssx_fragment_content
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.ssx_fragment_content, FrameLayout::class.java) }

/**
 * The id and class passed here must match the layout entry, since the result is typed as
 * ConstraintLayout without a further check.
 */
public val Activity.cl_title
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.cl_title, ConstraintLayout::class.java) }

public val Activity.ssx_bar_back
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.ssx_bar_back, ImageView::class.java) }

public val Activity.ss_bar_title
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.ss_bar_title, TextView::class.java) }

/**
 * The class argument sets the static type of the property; changing the view type in the layout
 * needs the same change here.
 */
public val Activity.ll_root
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.ll_root, LinearLayout::class.java) }

/**
 * Fragment properties use the same cast as the Activity ones, so a Fragment not implementing ViewContainer
 * fails with ClassCastException.
 */
public val Fragment.ssx_fragment_content
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.ssx_fragment_content, FrameLayout::class.java) }

public val Fragment.cl_title
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.cl_title, ConstraintLayout::class.java) }

public val Fragment.ssx_bar_back
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.ssx_bar_back, ImageView::class.java) }

public val Fragment.ss_bar_title
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.ss_bar_title, TextView::class.java) }

public val Fragment.ll_root
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.ll_root, LinearLayout::class.java) }

/**
 * These private variants take ViewContainer directly and skip the cast, but still pass the receiver as the
 * owner argument.
 */
private val ViewContainer.ssx_fragment_content
    get() = findViewByIdCached(this, R.id.ssx_fragment_content, FrameLayout::class.java)

private val ViewContainer.cl_title
    get() = findViewByIdCached(this, R.id.cl_title, ConstraintLayout::class.java)

private val ViewContainer.ssx_bar_back
    get() = findViewByIdCached(this, R.id.ssx_bar_back, ImageView::class.java)

private val ViewContainer.ss_bar_title
    get() = findViewByIdCached(this, R.id.ss_bar_title, TextView::class.java)

private val ViewContainer.ll_root
    get() = findViewByIdCached(this, R.id.ll_root, LinearLayout::class.java)
