/*
 * Gives the same three home user-info views as properties on any View, with no host cast. Each
 * inline getter passes the receiver view itself, the id and the class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.sc_home_user_info.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.findViewByIdCached

public inline val View.iv_home_study_rank: ImageView
    get() = findViewByIdCached(this, R.id.iv_home_study_rank, ImageView::class.java)

public inline val View.tv_home_greet: TextView
    get() = findViewByIdCached(this, R.id.tv_home_greet, TextView::class.java)

public inline val View.tv_home_learned_days: TextView
    get() = findViewByIdCached(this, R.id.tv_home_learned_days, TextView::class.java)
