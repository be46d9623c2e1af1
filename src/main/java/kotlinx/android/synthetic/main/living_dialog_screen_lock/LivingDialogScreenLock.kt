package kotlinx.android.synthetic.main.living_dialog_screen_lock

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * The receiver is cast to ViewContainer, so calling this on an Activity that is not a ViewContainer throws
 * ClassCastException. The id comes from duia.living.sdk.R.
 */
val Activity.iv_dialog_screen_lock: android.widget.ImageView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_dialog_screen_lock, ImageView::class.java)

/**
 * Same cast as the Activity getter: a Fragment that is not a ViewContainer throws ClassCastException.
 */
val Fragment.iv_dialog_screen_lock: android.widget.ImageView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_dialog_screen_lock, ImageView::class.java)

/**
 * File-private, so only code in this file can use it on a ViewContainer receiver; it needs no cast.
 */
private val ViewContainer.iv_dialog_screen_lock: android.widget.ImageView
	get() = findViewByIdCached(this, R.id.iv_dialog_screen_lock, ImageView::class.java)
