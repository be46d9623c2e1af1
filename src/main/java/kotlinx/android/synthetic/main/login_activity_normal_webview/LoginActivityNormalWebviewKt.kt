package kotlinx.android.synthetic.main.login_activity_normal_webview

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.a_2

import duia.duiaapp.login.R

/**
 * The cast to a_2 throws ClassCastException when this Activity does not implement a_2, so only
 * activities that do may read these properties.
 */
public val Activity.rl_back: android.widget.RelativeLayout
    get() { return (this as a_2).findViewByIdCached(this, R.id.rl_back, android.widget.RelativeLayout::class.java) }

/**
 * The getter is inline, so its body is copied into each caller. A change here, such as the id or
 * the type, reaches callers only when they are recompiled.
 */
public val Fragment.rl_back: RelativeLayout
    inline get() { return (this as a_2).findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java) }

/**
 * This is the private a_2-receiver form of the same lookup. It has no cast, because the receiver
 * is already typed as a_2.
 */
private val a_2.rl_back: RelativeLayout
    inline get() { return this.findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java) }

/**
 * The id and the class passed here must match the layout, because the declared type is the
 * non-null RelativeLayout.
 */
public val Activity.rl_content: android.widget.RelativeLayout
    get() { return (this as a_2).findViewByIdCached(this, R.id.rl_content, android.widget.RelativeLayout::class.java) }

public val Fragment.rl_content: RelativeLayout
    inline get() { return (this as a_2).findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java) }

private val a_2.rl_content: RelativeLayout
    inline get() { return this.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java) }

public val Activity.rl_content_layout: android.widget.RelativeLayout
    get() { return (this as a_2).findViewByIdCached(this, R.id.rl_content_layout, android.widget.RelativeLayout::class.java) }

public val Fragment.rl_content_layout: RelativeLayout
    inline get() { return (this as a_2).findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java) }

private val a_2.rl_content_layout: RelativeLayout
    inline get() { return this.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java) }

public val Activity.rl_title_layout: android.widget.RelativeLayout
    get() { return (this as a_2).findViewByIdCached(this, R.id.rl_title_layout, android.widget.RelativeLayout::class.java) }

public val Fragment.rl_title_layout: RelativeLayout
    inline get() { return (this as a_2).findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java) }

private val a_2.rl_title_layout: RelativeLayout
    inline get() { return this.findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java) }

/**
 * Each view gets three getters: one for Activity, one for Fragment and one private for a_2. Keep
 * the id and type in step across all three.
 */
public val Activity.tv_jpush_zx: android.widget.TextView
    get() { return (this as a_2).findViewByIdCached(this, R.id.tv_jpush_zx, android.widget.TextView::class.java) }

public val Fragment.tv_jpush_zx: TextView
    inline get() { return (this as a_2).findViewByIdCached(this, R.id.tv_jpush_zx, TextView::class.java) }

private val a_2.tv_jpush_zx: TextView
    inline get() { return this.findViewByIdCached(this, R.id.tv_jpush_zx, TextView::class.java) }

public val Activity.tv_title: android.widget.TextView
    get() { return (this as a_2).findViewByIdCached(this, R.id.tv_title, android.widget.TextView::class.java) }

/**
 * A Fragment that does not implement a_2 fails the cast at runtime, not at compile time.
 */
public val Fragment.tv_title: TextView
    inline get() { return (this as a_2).findViewByIdCached(this, R.id.tv_title, TextView::class.java) }

private val a_2.tv_title: TextView
    inline get() { return this.findViewByIdCached(this, R.id.tv_title, TextView::class.java) }

public val Activity.tv_title_right: android.widget.TextView
    get() { return (this as a_2).findViewByIdCached(this, R.id.tv_title_right, android.widget.TextView::class.java) }

public val Fragment.tv_title_right: TextView
    inline get() { return (this as a_2).findViewByIdCached(this, R.id.tv_title_right, TextView::class.java) }

private val a_2.tv_title_right: TextView
    inline get() { return this.findViewByIdCached(this, R.id.tv_title_right, TextView::class.java) }
