/*
 * Exposes rl_buy on any View by passing the View itself, without a cast, to findViewByIdCached
 * with R.id.rl_buy.
 */
package kotlinx.android.synthetic.main.ai_item_lesson_header_layout.view

import android.view.View
import android.widget.RelativeLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.findViewByIdCached

public val View.rl_buy: RelativeLayout
	inline get() = findViewByIdCached(this, R.id.rl_buy, android.widget.RelativeLayout::class.java)
