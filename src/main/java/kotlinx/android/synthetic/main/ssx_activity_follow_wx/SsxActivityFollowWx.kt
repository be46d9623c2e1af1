/*
 * Exposes typed view properties for the ids of the ssx_activity_follow_wx layout on Activity,
 * Fragment and ViewContainer receivers. Each getter passes an owner, an R.id value and an expected
 * Java class to findViewByIdCached, and returns whatever that call returns. The Activity and
 * Fragment getters first cast the receiver to ViewContainer, so they work only when the host class
 * implements it. The private ViewContainer set makes the same lookup without any cast. Nothing is
 * stored in this file, so each property access makes its own call.
 */
package kotlinx.android.synthetic.main.ssx_activity_follow_wx

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * layout_action_bar asks for View::class.java rather than a concrete widget class, so callers get
 * only View members unless they cast the result themselves.
 */
public val Activity.layout_action_bar
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.layout_action_bar, View::class.java) }

/**
 * The Activity is cast to ViewContainer before lookup; the cast throws ClassCastException for an Activity
 * that does not implement ViewContainer.
 */
public val Activity.iv_erweima
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.iv_erweima, ImageView::class.java) }

/**
 * rl_wx passes RelativeLayout::class.java as the expected type, so the result is typed as
 * RelativeLayout, and any layout change to this id must keep that widget type in step.
 */
public val Activity.rl_wx
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.rl_wx, RelativeLayout::class.java) }

/**
 * tv_01 through tv_07 differ only in the id they pass. Adding another one means copying this
 * getter with the new R.id, along with its Fragment and ViewContainer counterparts.
 */
public val Activity.tv_01
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_01, TextView::class.java) }

public val Activity.tv_02
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_02, TextView::class.java) }

public val Activity.tv_03
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_03, TextView::class.java) }

public val Activity.tv_04
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_04, TextView::class.java) }

public val Activity.tv_05
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_05, TextView::class.java) }

public val Activity.tv_06
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_06, TextView::class.java) }

public val Activity.tv_07
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_07, TextView::class.java) }

/**
 * Fragment.layout_action_bar mirrors the Activity version and returns the same View type.
 */
public val Fragment.layout_action_bar
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.layout_action_bar, View::class.java) }

/**
 * Fragment receivers are cast to ViewContainer in the same way, so the Fragment must implement ViewContainer or access
 * throws.
 */
public val Fragment.iv_erweima
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.iv_erweima, ImageView::class.java) }

/**
 * The Activity and Fragment properties share names, so Kotlin picks which one applies at compile
 * time from the static type of the receiver.
 */
public val Fragment.rl_wx
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.rl_wx, RelativeLayout::class.java) }

public val Fragment.tv_01
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_01, TextView::class.java) }

public val Fragment.tv_02
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_02, TextView::class.java) }

public val Fragment.tv_03
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_03, TextView::class.java) }

public val Fragment.tv_04
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_04, TextView::class.java) }

public val Fragment.tv_05
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_05, TextView::class.java) }

public val Fragment.tv_06
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_06, TextView::class.java) }

public val Fragment.tv_07
    get() = (this as ViewContainer).let { owner -> owner.findViewByIdCached(owner, R.id.tv_07, TextView::class.java) }

/**
 * The private ViewContainer properties pass the receiver itself as the owner, so no cast can fail on this
 * path.
 */
private val ViewContainer.layout_action_bar
    get() = findViewByIdCached(this, R.id.layout_action_bar, View::class.java)

/**
 * Because these ViewContainer properties are private, code outside this file cannot call them.
 */
private val ViewContainer.iv_erweima
    get() = findViewByIdCached(this, R.id.iv_erweima, ImageView::class.java)

private val ViewContainer.rl_wx
    get() = findViewByIdCached(this, R.id.rl_wx, RelativeLayout::class.java)

/**
 * These private tv_ getters repeat the same per-id pattern as the public Activity and Fragment
 * sets. Keep all three lists in step when an id is added to or removed from the layout.
 */
private val ViewContainer.tv_01
    get() = findViewByIdCached(this, R.id.tv_01, TextView::class.java)

private val ViewContainer.tv_02
    get() = findViewByIdCached(this, R.id.tv_02, TextView::class.java)

private val ViewContainer.tv_03
    get() = findViewByIdCached(this, R.id.tv_03, TextView::class.java)

private val ViewContainer.tv_04
    get() = findViewByIdCached(this, R.id.tv_04, TextView::class.java)

private val ViewContainer.tv_05
    get() = findViewByIdCached(this, R.id.tv_05, TextView::class.java)

private val ViewContainer.tv_06
    get() = findViewByIdCached(this, R.id.tv_06, TextView::class.java)

private val ViewContainer.tv_07
    get() = findViewByIdCached(this, R.id.tv_07, TextView::class.java)
