/*
 * View-rooted versions of the retry button and no-network layout getters, resolved through
 * ViewExtensions.findViewByIdCached with no cast.
 */
package kotlinx.android.synthetic.main.ssx_video_web_nonet.view

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

val View.againbutton: Button
	get() = ViewExtensions.findViewByIdCached(this, R.id.againbutton, Button::class.java)

val View.nonetwork_layout: RelativeLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.nonetwork_layout, RelativeLayout::class.java)
