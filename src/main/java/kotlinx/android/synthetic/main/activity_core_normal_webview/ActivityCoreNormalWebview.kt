/*
 * Exposes seven views, four RelativeLayouts and three TextViews, on Activity and Fragment. Unlike
 * the other files, the ids come from com.evdanix.tool_core.R rather than the login module's R.
 * Each public getter casts its receiver to AndroidExtensions, which throws ClassCastException when
 * the receiver does not implement it. It then forwards to a private inline property that calls
 * findViewByIdCached with the id and the expected class.
 */
package kotlinx.android.synthetic.main.activity_core_normal_webview

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.AndroidExtensions

public val Activity.rl_back: RelativeLayout
    get() = (this as AndroidExtensions).rl_back

public val Fragment.rl_back: RelativeLayout
    get() = (this as AndroidExtensions).rl_back

/**
 * The cast in the public getters fixes the static type to AndroidExtensions. That is what routes
 * their calls here instead of back into themselves.
 */
private inline val AndroidExtensions.rl_back: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java)

public val Activity.rl_content: RelativeLayout
    get() = (this as AndroidExtensions).rl_content

public val Fragment.rl_content: RelativeLayout
    get() = (this as AndroidExtensions).rl_content

private inline val AndroidExtensions.rl_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

public val Activity.rl_content_layout: RelativeLayout
    get() = (this as AndroidExtensions).rl_content_layout

public val Fragment.rl_content_layout: RelativeLayout
    get() = (this as AndroidExtensions).rl_content_layout

private inline val AndroidExtensions.rl_content_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

public val Activity.rl_title_layout: RelativeLayout
    get() = (this as AndroidExtensions).rl_title_layout

public val Fragment.rl_title_layout: RelativeLayout
    get() = (this as AndroidExtensions).rl_title_layout

private inline val AndroidExtensions.rl_title_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java)

public val Activity.tv_jpush_zx: TextView
    get() = (this as AndroidExtensions).tv_jpush_zx

public val Fragment.tv_jpush_zx: TextView
    get() = (this as AndroidExtensions).tv_jpush_zx

private inline val AndroidExtensions.tv_jpush_zx: TextView
    get() = findViewByIdCached(this, R.id.tv_jpush_zx, TextView::class.java)

public val Activity.tv_title: TextView
    get() = (this as AndroidExtensions).tv_title

public val Fragment.tv_title: TextView
    get() = (this as AndroidExtensions).tv_title

private inline val AndroidExtensions.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title_right: TextView
    get() = (this as AndroidExtensions).tv_title_right

public val Fragment.tv_title_right: TextView
    get() = (this as AndroidExtensions).tv_title_right

/**
 * Like every property here, this one has no backing field, so each read of tv_title_right makes a
 * fresh findViewByIdCached call.
 */
private inline val AndroidExtensions.tv_title_right: TextView
    get() = findViewByIdCached(this, R.id.tv_title_right, TextView::class.java)
