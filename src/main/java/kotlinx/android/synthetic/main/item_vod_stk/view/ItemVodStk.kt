/*
 * Gives View receivers typed properties for the four item_vod_stk ids. Each read calls the
 * top-level findViewByIdCached on the view with the id and its class.
 */
package kotlinx.android.synthetic.main.item_vod_stk.view

import android.view.View
import android.widget.TextView
import com.cytavel.kace.findViewByIdCached
import duia.living.sdk.R

public val View.tv_stkvod: TextView
  get() = findViewByIdCached(R.id.tv_stkvod, TextView::class.java)

public val View.tv_time: TextView
  get() = findViewByIdCached(R.id.tv_time, TextView::class.java)

public val View.v_stkvod_line: View
  get() = findViewByIdCached(R.id.v_stkvod_line, View::class.java)

public val View.v_stkvod_round: TextView
  get() = findViewByIdCached(R.id.v_stkvod_round, TextView::class.java)
