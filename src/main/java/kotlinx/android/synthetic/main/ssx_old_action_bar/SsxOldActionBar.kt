/*
 * Gives typed access to the widgets of the old action bar layout by id, with one property per id
 * for each of three receivers: Activity, Fragment and ViewContainer. The Activity and Fragment
 * forms cast the receiver to ViewContainer and call its findViewByIdCached, passing the receiver
 * as owner, the R.id value and the expected widget class. Every property read runs that lookup
 * again, and the class argument sets the returned type. No state is held in this file.
 */
package kotlinx.android.synthetic.main.ssx_old_action_bar

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The cast runs before any lookup, so an Activity that does not implement ViewContainer throws
 * ClassCastException on first read instead of yielding null.
 */
public val Activity.action_bar_back: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.action_bar_back, LinearLayout::class.java)

/**
 * The Fragment form casts to ViewContainer just like the Activity form, so the hosting Fragment must
 * implement ViewContainer or this access throws.
 */
public val Fragment.action_bar_back: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.action_bar_back, LinearLayout::class.java)

/**
 * Private ViewContainer form for callers that are already ViewContainer; it skips the cast and passes this as both
 * receiver and owner.
 */
private val ViewContainer.action_bar_back: LinearLayout
    get() = findViewByIdCached(this, R.id.action_bar_back, LinearLayout::class.java)

/**
 * back_title follows the same three-form pattern. The TextView class argument fixes the returned
 * type, so if the widget under this id changes type, all three forms must change with it.
 */
public val Activity.back_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.back_title, TextView::class.java)

public val Fragment.back_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.back_title, TextView::class.java)

/**
 * A private top-level property is visible only inside this file, so code elsewhere cannot reach
 * this ViewContainer form and must use the Activity or Fragment forms.
 */
private val ViewContainer.back_title: TextView
    get() = findViewByIdCached(this, R.id.back_title, TextView::class.java)

public val Activity.bar_back: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bar_back, ImageView::class.java)

public val Fragment.bar_back: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bar_back, ImageView::class.java)

private val ViewContainer.bar_back: ImageView
    get() = findViewByIdCached(this, R.id.bar_back, ImageView::class.java)

/**
 * The id and class here must match the Fragment and ViewContainer forms below, or the three
 * receivers would return different widgets or types for the same name.
 */
public val Activity.bar_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bar_title, TextView::class.java)

public val Fragment.bar_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bar_title, TextView::class.java)

private val ViewContainer.bar_title: TextView
    get() = findViewByIdCached(this, R.id.bar_title, TextView::class.java)

/**
 * The right slot is reached through separate ids: iv_bar_right for an ImageView, tv_bar_right for
 * a TextView, and rl_right for the RelativeLayout, each with its own lookup.
 */
public val Activity.iv_bar_right: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_bar_right, ImageView::class.java)

public val Fragment.iv_bar_right: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_bar_right, ImageView::class.java)

private val ViewContainer.iv_bar_right: ImageView
    get() = findViewByIdCached(this, R.id.iv_bar_right, ImageView::class.java)

public val Activity.iv_qq: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_qq, ImageView::class.java)

public val Fragment.iv_qq: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_qq, ImageView::class.java)

private val ViewContainer.iv_qq: ImageView
    get() = findViewByIdCached(this, R.id.iv_qq, ImageView::class.java)

/**
 * rl_message is typed as a RelativeLayout, so callers get container methods rather than TextView
 * ones.
 */
public val Activity.rl_message: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_message, RelativeLayout::class.java)

public val Fragment.rl_message: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_message, RelativeLayout::class.java)

private val ViewContainer.rl_message: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_message, RelativeLayout::class.java)

public val Activity.rl_right: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_right, RelativeLayout::class.java)

public val Fragment.rl_right: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_right, RelativeLayout::class.java)

private val ViewContainer.rl_right: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_right, RelativeLayout::class.java)

/**
 * Like every Fragment form here, the Fragment version of rl_titledivider needs the Fragment to
 * implement ViewContainer.
 */
public val Activity.rl_titledivider: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_titledivider, RelativeLayout::class.java)

public val Fragment.rl_titledivider: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_titledivider, RelativeLayout::class.java)

private val ViewContainer.rl_titledivider: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_titledivider, RelativeLayout::class.java)

/**
 * tv_bar_right completes the set. Adding another widget means adding the same three-form group
 * with a matching id and class.
 */
public val Activity.tv_bar_right: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_bar_right, TextView::class.java)

public val Fragment.tv_bar_right: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_bar_right, TextView::class.java)

private val ViewContainer.tv_bar_right: TextView
    get() = findViewByIdCached(this, R.id.tv_bar_right, TextView::class.java)
