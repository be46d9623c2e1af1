/*
 * Gives the invitation screen's host typed access to its back image, content frame, switch-title
 * row and two text views. Each Activity or Fragment getter casts its receiver to ViewContainer. It
 * then calls findViewByIdCached with itself as owner, the resource id and the expected widget
 * class. The private ViewContainer variants make the same call without a cast. Reading any public
 * getter from a host that is not a ViewContainer throws ClassCastException.
 */
package kotlinx.android.synthetic.main.ssx_my_invitation_activity

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

//generate code
public val Activity.ssx_bar_back: ImageView
    get() {
        // A host Activity that is not a ViewContainer throws ClassCastException here, before any
        // lookup runs.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_bar_back, ImageView::class.java)
    }

public val Fragment.ssx_bar_back: ImageView
    get() {
        // Fragments follow the same rule, and the failure shows only when this property is read,
        // not at compile time.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_bar_back, ImageView::class.java)
    }

/**
 * The receiver is already typed as ViewContainer, so this variant needs no cast and cannot fail on
 * one.
 */
private val ViewContainer.ssx_bar_back: ImageView
    get() = findViewByIdCached(this, R.id.ssx_bar_back, ImageView::class.java)


public val Activity.ssx_invitation_content: FrameLayout
    get() {
        val owner = this as ViewContainer
        // The class argument fixes the returned type to FrameLayout, matching the property's
        // declared type.
        return owner.findViewByIdCached(owner, R.id.ssx_invitation_content, FrameLayout::class.java)
    }

public val Fragment.ssx_invitation_content: FrameLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_invitation_content, FrameLayout::class.java)
    }

private val ViewContainer.ssx_invitation_content: FrameLayout
    get() = findViewByIdCached(this, R.id.ssx_invitation_content, FrameLayout::class.java)


/**
 * Only hosts implementing ViewContainer can read this row. For any other Activity the cast fails with
 * ClassCastException.
 */
public val Activity.ssx_ll_switch_title: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_ll_switch_title, LinearLayout::class.java)
    }

public val Fragment.ssx_ll_switch_title: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_ll_switch_title, LinearLayout::class.java)
    }

private val ViewContainer.ssx_ll_switch_title: LinearLayout
    get() = findViewByIdCached(this, R.id.ssx_ll_switch_title, LinearLayout::class.java)


public val Activity.ssx_my_collect: TextView
    get() {
        val owner = this as ViewContainer
        // The expected class here is TextView, and the ssx_my_collect and ssx_my_post_invitation
        // getters differ only in their resource id.
        return owner.findViewByIdCached(owner, R.id.ssx_my_collect, TextView::class.java)
    }

public val Fragment.ssx_my_collect: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_my_collect, TextView::class.java)
    }

private val ViewContainer.ssx_my_collect: TextView
    get() = findViewByIdCached(this, R.id.ssx_my_collect, TextView::class.java)


public val Activity.ssx_my_post_invitation: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_my_post_invitation, TextView::class.java)
    }

/**
 * As with every Fragment getter here, the Fragment must be a ViewContainer or this throws.
 */
public val Fragment.ssx_my_post_invitation: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_my_post_invitation, TextView::class.java)
    }

/**
 * This is the last private variant, using the same id and TextView class as the public getters
 * with no cast.
 */
private val ViewContainer.ssx_my_post_invitation: TextView
    get() = findViewByIdCached(this, R.id.ssx_my_post_invitation, TextView::class.java)
