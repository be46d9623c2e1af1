/*
 * Seven inline View extension properties give typed access to the title bar, back button, title
 * texts and content containers of the login webview layout, starting from any View that holds
 * them. Each getter hands the view id and the expected widget class to
 * ViewExtensions.findViewByIdCached, and that class fixes the returned type.
 */
package kotlinx.android.synthetic.main.login_activity_normal_webview.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

/**
 * Because the getter is inline, its body is copied into each call site, so a changed id or class
 * reaches callers only when they are recompiled.
 */
public inline val View.rl_back: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java)

/**
 * The lookup goes through ViewExtensions.findViewByIdCached with the receiver View as the root, so only views under this
 * receiver are in scope.
 */
public inline val View.rl_content: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

public inline val View.rl_content_layout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

public inline val View.rl_title_layout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java)

public inline val View.tv_jpush_zx: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_jpush_zx, TextView::class.java)

public inline val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * The class passed here must match the widget that the layout declares under this id.
 */
public inline val View.tv_title_right: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title_right, TextView::class.java)
