/*
 * Exposes rl_buy on Activity and Fragment by casting each to AndroidExtensions and fetching
 * R.id.rl_buy as a RelativeLayout.
 */
package kotlinx.android.synthetic.main.ai_item_lesson_header_layout

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.AndroidExtensions

public val Activity.rl_buy: RelativeLayout
	get() {
		 // Fails with ClassCastException if the Activity does not implement AndroidExtensions.
		 val receiver = this as AndroidExtensions
		return receiver.rl_buy
}
public val Fragment.rl_buy: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_buy
}
private inline val AndroidExtensions.rl_buy:RelativeLayout
	get() = findViewByIdCached(this, R.id.rl_buy, android.widget.RelativeLayout::class.java)
