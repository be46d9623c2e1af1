package kotlinx.android.synthetic.main.ssx_dialog_notice_permission

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * This getter casts the Activity to ViewContainer and passes that same instance as the first argument. An
 * Activity that does not implement ViewContainer throws ClassCastException here, before any view lookup
 * happens.
 */
public val Activity.notice_container: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer,
            R.id.notice_container, ConstraintLayout::class.java)

/**
 * This private overload on ViewContainer uses the same id and class as the public Activity and Fragment
 * getters. Keep all three in step.
 */
private val ViewContainer.notice_container: ConstraintLayout
    get() = findViewByIdCached(this, R.id.notice_container, ConstraintLayout::class.java)

/**
 * The Fragment itself must implement ViewContainer, since the cast is on the Fragment and not on its host
 * Activity. Otherwise the access throws ClassCastException.
 */
public val Fragment.notice_container: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer,
            R.id.notice_container, ConstraintLayout::class.java)


/**
 * This getter uses the same cast-then-lookup pattern as notice_container. It has the same ViewContainer
 * requirement on the receiver.
 */
public val Activity.notice_top_bg: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer,
            R.id.notice_top_bg, ImageView::class.java)

private val ViewContainer.notice_top_bg: ImageView
    get() = findViewByIdCached(this, R.id.notice_top_bg, ImageView::class.java)

public val Fragment.notice_top_bg: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer,
            R.id.notice_top_bg, ImageView::class.java)


/**
 * Despite the tv_ prefix, this view is typed as ImageView. The class token must match the layout's
 * actual widget, or the typed lookup will not agree.
 */
public val Activity.ssx_tv_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer,
            R.id.ssx_tv_close, ImageView::class.java)

private val ViewContainer.ssx_tv_close: ImageView
    get() = findViewByIdCached(this, R.id.ssx_tv_close, ImageView::class.java)

public val Fragment.ssx_tv_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer,
            R.id.ssx_tv_close, ImageView::class.java)


/**
 * This getter casts the receiver to ViewContainer like the others. Calling it on a non-ViewContainer Activity fails at
 * the cast.
 */
public val Activity.ssx_tv_open_permission: TextView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer,
            R.id.ssx_tv_open_permission, TextView::class.java)

private val ViewContainer.ssx_tv_open_permission: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_open_permission, TextView::class.java)

public val Fragment.ssx_tv_open_permission: TextView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer,
            R.id.ssx_tv_open_permission, TextView::class.java)


public val Activity.tv_notice_sub_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer,
            R.id.tv_notice_sub_title, TextView::class.java)

private val ViewContainer.tv_notice_sub_title: TextView
    get() = findViewByIdCached(this, R.id.tv_notice_sub_title, TextView::class.java)

public val Fragment.tv_notice_sub_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer,
            R.id.tv_notice_sub_title, TextView::class.java)


public val Activity.tv_notice_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer,
            R.id.tv_notice_title, TextView::class.java)

private val ViewContainer.tv_notice_title: TextView
    get() = findViewByIdCached(this, R.id.tv_notice_title, TextView::class.java)

public val Fragment.tv_notice_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer,
            R.id.tv_notice_title, TextView::class.java)
