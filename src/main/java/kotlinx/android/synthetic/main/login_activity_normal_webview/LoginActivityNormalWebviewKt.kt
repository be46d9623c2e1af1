package kotlinx.android.synthetic.main.login_activity_normal_webview

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

/**
 * The cast to ViewContainer throws ClassCastException when this Activity does not implement ViewContainer, so only
 * activities that do may read these properties.
 */
public val Activity.rl_back: android.widget.RelativeLayout
    get() { return (this as ViewContainer).findViewByIdCached(this, R.id.rl_back, android.widget.RelativeLayout::class.java) }

/**
 * The getter is inline, so its body is copied into each caller. A change here, such as the id or
 * the type, reaches callers only when they are recompiled.
 */
public val Fragment.rl_back: RelativeLayout
    inline get() { return (this as ViewContainer).findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java) }

/**
 * This is the private ViewContainer-receiver form of the same lookup. It has no cast, because the receiver
 * is already typed as ViewContainer.
 */
private val ViewContainer.rl_back: RelativeLayout
    inline get() { return this.findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java) }

/**
 * The id and the class passed here must match the layout, because the declared type is the
 * non-null RelativeLayout.
 */
public val Activity.rl_content: android.widget.RelativeLayout
    get() { return (this as ViewContainer).findViewByIdCached(this, R.id.rl_content, android.widget.RelativeLayout::class.java) }

public val Fragment.rl_content: RelativeLayout
    inline get() { return (this as ViewContainer).findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java) }

private val ViewContainer.rl_content: RelativeLayout
    inline get() { return this.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java) }

public val Activity.rl_content_layout: android.widget.RelativeLayout
    get() { return (this as ViewContainer).findViewByIdCached(this, R.id.rl_content_layout, android.widget.RelativeLayout::class.java) }

public val Fragment.rl_content_layout: RelativeLayout
    inline get() { return (this as ViewContainer).findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java) }

private val ViewContainer.rl_content_layout: RelativeLayout
    inline get() { return this.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java) }

public val Activity.rl_title_layout: android.widget.RelativeLayout
    get() { return (this as ViewContainer).findViewByIdCached(this, R.id.rl_title_layout, android.widget.RelativeLayout::class.java) }

public val Fragment.rl_title_layout: RelativeLayout
    inline get() { return (this as ViewContainer).findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java) }

private val ViewContainer.rl_title_layout: RelativeLayout
    inline get() { return this.findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java) }

/**
 * Each view gets three getters: one for Activity, one for Fragment and one private for ViewContainer. Keep
 * the id and type in step across all three.
 */
public val Activity.tv_jpush_zx: android.widget.TextView
    get() { return (this as ViewContainer).findViewByIdCached(this, R.id.tv_jpush_zx, android.widget.TextView::class.java) }

public val Fragment.tv_jpush_zx: TextView
    inline get() { return (this as ViewContainer).findViewByIdCached(this, R.id.tv_jpush_zx, TextView::class.java) }

private val ViewContainer.tv_jpush_zx: TextView
    inline get() { return this.findViewByIdCached(this, R.id.tv_jpush_zx, TextView::class.java) }

public val Activity.tv_title: android.widget.TextView
    get() { return (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, android.widget.TextView::class.java) }

/**
 * A Fragment that does not implement ViewContainer fails the cast at runtime, not at compile time.
 */
public val Fragment.tv_title: TextView
    inline get() { return (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java) }

private val ViewContainer.tv_title: TextView
    inline get() { return this.findViewByIdCached(this, R.id.tv_title, TextView::class.java) }

public val Activity.tv_title_right: android.widget.TextView
    get() { return (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_right, android.widget.TextView::class.java) }

public val Fragment.tv_title_right: TextView
    inline get() { return (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_right, TextView::class.java) }

private val ViewContainer.tv_title_right: TextView
    inline get() { return this.findViewByIdCached(this, R.id.tv_title_right, TextView::class.java) }
