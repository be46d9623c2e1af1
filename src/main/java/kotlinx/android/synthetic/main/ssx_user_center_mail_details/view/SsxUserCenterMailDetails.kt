/*
 * Offers the same four ids as the host-based properties, but on any View receiver, so no
 * AndroidExtensions cast is involved; each getter inlines a findViewByIdCached call with the
 * expected class.
 */
package kotlinx.android.synthetic.main.ssx_user_center_mail_details.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.findViewByIdCached

public val View.rv_list: RecyclerView
  inline get() = findViewByIdCached(this, R.id.rv_list, RecyclerView::class.java)

public val View.tv_expressChoose: TextView
  inline get() = findViewByIdCached(this, R.id.tv_expressChoose, TextView::class.java)

public val View.tv_payNum: TextView
  inline get() = findViewByIdCached(this, R.id.tv_payNum, TextView::class.java)

public val View.tv_status: TextView
  inline get() = findViewByIdCached(this, R.id.tv_status, TextView::class.java)
