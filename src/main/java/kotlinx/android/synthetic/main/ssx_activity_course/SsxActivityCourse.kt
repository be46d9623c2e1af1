package kotlinx.android.synthetic.main.ssx_activity_course

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

/**
 * Each Activity property casts the receiver to a_2, so an Activity that does not implement a_2
 * throws ClassCastException on first access instead of returning null.
 */
public val Activity.ssx_fragment_content
    get() = (this as a_2).let { owner -> owner.findViewByIdCached(owner, R.id.ssx_fragment_content, FrameLayout::class.java) }

/**
 * The id and class passed here must match the layout entry, since the result is typed as
 * ConstraintLayout without a further check.
 */
public val Activity.cl_title
    get() = (this as a_2).let { owner -> owner.findViewByIdCached(owner, R.id.cl_title, ConstraintLayout::class.java) }

public val Activity.ssx_bar_back
    get() = (this as a_2).let { owner -> owner.findViewByIdCached(owner, R.id.ssx_bar_back, ImageView::class.java) }

public val Activity.ss_bar_title
    get() = (this as a_2).let { owner -> owner.findViewByIdCached(owner, R.id.ss_bar_title, TextView::class.java) }

/**
 * The class argument sets the static type of the property; changing the view type in the layout
 * needs the same change here.
 */
public val Activity.ll_root
    get() = (this as a_2).let { owner -> owner.findViewByIdCached(owner, R.id.ll_root, LinearLayout::class.java) }

/**
 * Fragment properties use the same cast as the Activity ones, so a Fragment not implementing a_2
 * fails with ClassCastException.
 */
public val Fragment.ssx_fragment_content
    get() = (this as a_2).let { owner -> owner.findViewByIdCached(owner, R.id.ssx_fragment_content, FrameLayout::class.java) }

public val Fragment.cl_title
    get() = (this as a_2).let { owner -> owner.findViewByIdCached(owner, R.id.cl_title, ConstraintLayout::class.java) }

public val Fragment.ssx_bar_back
    get() = (this as a_2).let { owner -> owner.findViewByIdCached(owner, R.id.ssx_bar_back, ImageView::class.java) }

public val Fragment.ss_bar_title
    get() = (this as a_2).let { owner -> owner.findViewByIdCached(owner, R.id.ss_bar_title, TextView::class.java) }

public val Fragment.ll_root
    get() = (this as a_2).let { owner -> owner.findViewByIdCached(owner, R.id.ll_root, LinearLayout::class.java) }

/**
 * These private variants take a_2 directly and skip the cast, but still pass the receiver as the
 * owner argument.
 */
private val a_2.ssx_fragment_content
    get() = findViewByIdCached(this, R.id.ssx_fragment_content, FrameLayout::class.java)

private val a_2.cl_title
    get() = findViewByIdCached(this, R.id.cl_title, ConstraintLayout::class.java)

private val a_2.ssx_bar_back
    get() = findViewByIdCached(this, R.id.ssx_bar_back, ImageView::class.java)

private val a_2.ss_bar_title
    get() = findViewByIdCached(this, R.id.ss_bar_title, TextView::class.java)

private val a_2.ll_root
    get() = findViewByIdCached(this, R.id.ll_root, LinearLayout::class.java)
