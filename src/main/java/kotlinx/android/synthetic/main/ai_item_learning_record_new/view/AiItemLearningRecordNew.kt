/*
 * Exposes the same twelve ids of ai_item_learning_record_new as extension properties on any View.
 * No cast to ViewContainer is involved: each getter passes its receiver straight to
 * ViewExtensions.findViewByIdCached along with the id and the expected class.
 */
package kotlinx.android.synthetic.main.ai_item_learning_record_new.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Same ids as the Activity and Fragment accessors, but these are resolved under an item View
 * through ViewExtensions.findViewByIdCached, as the view accessors of the older layout are.
 */
public val View.iv_left: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_left, ImageView::class.java)

/**
 * This has the same name and receiver as View.ll_content in the older view package, but it returns
 * a RelativeLayout. Wildcard imports of both packages make the name ambiguous.
 */
public val View.ll_content: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_content, RelativeLayout::class.java)

public val View.ll_left: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_left, LinearLayout::class.java)

public val View.rl_date: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_date, RelativeLayout::class.java)

public val View.rl_right: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_right, RelativeLayout::class.java)

public val View.tv_bottom: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bottom, TextView::class.java)

public val View.tv_date: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_date, TextView::class.java)

public val View.tv_middle: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_middle, TextView::class.java)

/**
 * tv_time, like view_top, has no accessor in the older view package.
 */
public val View.tv_time: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_time, TextView::class.java)

public val View.tv_top: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_top, TextView::class.java)

public val View.view_bottom: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_bottom, View::class.java)

/**
 * Keep these ids and types the same as the Activity and Fragment accessors, so both ways of
 * reaching the layout return the same widget types.
 */
public val View.view_top: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_top, View::class.java)
