/*
 * Extension properties on any View for three ids of the qualification-certificate layout. Each
 * read passes the receiver, the resource id and the expected class to
 * ViewExtensions.findViewByIdCached, so unlike the Activity and Fragment accessors no cast is
 * involved.
 */
package kotlinx.android.synthetic.main.recruit_view_resume_qualicert_layout.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

public val View.rl_certificate: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_certificate, RelativeLayout::class.java)

public val View.tv_certificate: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_certificate, TextView::class.java)

public val View.view_bottom_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_bottom_line, View::class.java)
