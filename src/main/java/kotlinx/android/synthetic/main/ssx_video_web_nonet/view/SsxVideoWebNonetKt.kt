package kotlinx.android.synthetic.main.ssx_video_web_nonet.view

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.c_2

/**
 * Lookup runs under the receiver view rather than a whole Activity.
 */
val View.againbutton: Button
	get() = c_2.a(this, R.id.againbutton, Button::class.java)

val View.nonetwork_layout: RelativeLayout
	get() = c_2.a(this, R.id.nonetwork_layout, RelativeLayout::class.java)
