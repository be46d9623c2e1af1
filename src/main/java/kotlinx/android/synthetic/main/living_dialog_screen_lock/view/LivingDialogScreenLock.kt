package kotlinx.android.synthetic.main.living_dialog_screen_lock.view

import android.view.View
import android.widget.ImageView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

/**
 * Lookup starts from the receiver View, so use this where there is no ViewContainer Activity or Fragment,
 * such as an inflated dialog view.
 */
val View.iv_dialog_screen_lock: android.widget.ImageView
	get() = ViewExtensions.findViewByIdCached(this, R.id.iv_dialog_screen_lock, ImageView::class.java)
