@file:JvmName("AiActivityNormalWebviewKt")

package kotlinx.android.synthetic.main.ai_activity_normal_webview.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each access runs the getter again, since an extension property has no backing field. It looks
 * the id up under this View through ViewExtensions.findViewByIdCached, so the view must be inside this View's hierarchy.
 */
public val View.line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.line, View::class.java)

public val View.rl_back: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java)

public val View.rl_content: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

public val View.rl_content_layout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

public val View.rl_title_layout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java)

/**
 * The view type is fixed by the class argument here. If the layout declares a different widget for
 * this id, the call will not produce a TextView.
 */
public val View.tv_jpush_zx: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_jpush_zx, TextView::class.java)

public val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val View.tv_title_right: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title_right, TextView::class.java)
