/*
 * Typed getters for the retry button and the no-network container of one layout. Each Activity or
 * Fragment getter casts its receiver to ViewContainer before a findViewByIdCached lookup keyed by
 * id and class.
 */
package kotlinx.android.synthetic.main.ssx_video_web_nonet

import android.app.Activity
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The cast requires the receiver Activity to implement ViewContainer.
 */
val Activity.againbutton: Button
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.againbutton, Button::class.java)

/**
 * A Fragment that does not implement ViewContainer throws ClassCastException on first read.
 */
val Fragment.againbutton: Button
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.againbutton, Button::class.java)

private val ViewContainer.againbutton: Button
	get() = findViewByIdCached(this, R.id.againbutton, Button::class.java)

/**
 * Each read repeats the lookup, because an extension property cannot store its result.
 */
val Activity.nonetwork_layout: RelativeLayout
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.nonetwork_layout, RelativeLayout::class.java)

val Fragment.nonetwork_layout: RelativeLayout
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.nonetwork_layout, RelativeLayout::class.java)

private val ViewContainer.nonetwork_layout: RelativeLayout
	get() = findViewByIdCached(this, R.id.nonetwork_layout, RelativeLayout::class.java)
