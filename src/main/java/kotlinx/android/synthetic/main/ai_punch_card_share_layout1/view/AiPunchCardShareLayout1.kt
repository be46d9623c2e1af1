/*
 * Gives any View the same nine layout1 ids as extension properties, each resolved by
 * ViewExtensions.findViewByIdCached with the receiver, the id and the expected class. Because the
 * receiver is a plain View, no cast happens, and the caller must read these from a view tree that
 * contains the ids. The names match the Activity and Fragment accessors in the parent package, so
 * the import chooses between them.
 */
package kotlinx.android.synthetic.main.ai_punch_card_share_layout1.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.CircleImageView
import com.evdanix.tool_core.view.PunchCardAlignTextView
import com.cytavel.kace.ViewExtensions

/**
 * View accessors go through ViewExtensions.findViewByIdCached instead of a cast, so they work on any inflated view tree that
 * holds these ids, such as a share layout inflated off screen.
 */
val View.ll_user: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_user, LinearLayout::class.java)

val View.punch_card_content: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.punch_card_content, RelativeLayout::class.java)

val View.punch_card_head: CircleImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.punch_card_head, CircleImageView::class.java)

val View.rl_punch_time: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_punch_time, RelativeLayout::class.java)

val View.tv_punch_card_content: PunchCardAlignTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_punch_card_content, PunchCardAlignTextView::class.java)

val View.tv_punch_card_nick: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_punch_card_nick, TextView::class.java)

val View.tv_punch_card_num: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_punch_card_num, TextView::class.java)

val View.tv_punch_card_time: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_punch_card_time, TextView::class.java)

/**
 * Keep this list in step with the parent package, which declares the same nine ids.
 */
val View.tv_year: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_year, TextView::class.java)
